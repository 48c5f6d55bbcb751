/*
 * Wraps a single region name string in one read-only field.
 */
package com.app.common.models.map.activeHunt

class RegionName(val FIELD_REGION_NAME: String)
