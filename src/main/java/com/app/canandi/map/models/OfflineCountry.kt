/*
 * Pairs a country name with a mutable list of its region models.
 */
package com.app.canandi.map.models

class OfflineCountry(val name: String, val regions: ArrayList<OfflineRegionModel>)
