/*
 * Groups a list of region models under one country name.
 */
package com.app.common.models.map.activeHunt

import java.util.ArrayList

class OfflineCountry(val name: String, val regions: ArrayList<OfflineRegionModel>)
