/*
 * Wraps a single read-only string that the constructor sets once.
 */
package com.app.canandi.map.models

class RegionName {

    val FIELD_REGION_NAME: String

    constructor(FIELD_REGION_NAME: String) {
        this.FIELD_REGION_NAME = FIELD_REGION_NAME
    }
}
