/*
 * Carries only the id of a point to be removed.
 */
package com.app.common.models.map.poi

class RemovePoi(val id: Int)
