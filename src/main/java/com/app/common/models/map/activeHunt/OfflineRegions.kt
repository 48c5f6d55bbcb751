/*
 * Fixed catalog of six countries, each wrapping the region list from its own regions object, built
 * once when the object is first accessed.
 */
package com.app.common.models.map.activeHunt

import com.app.common.models.map.activeHunt.regions.RegionSlovenia
import com.app.common.models.map.activeHunt.regions.RegionsBosnia
import com.app.common.models.map.activeHunt.regions.RegionsCroatia
import com.app.common.models.map.activeHunt.regions.RegionsMontenegro
import com.app.common.models.map.activeHunt.regions.RegionsNorthMacedonia
import com.app.common.models.map.activeHunt.regions.RegionsSerbia

object OfflineRegions {
    /**
     * Entry order sets each country's index in the list; Slovenia's regions come from a
     * getRegions() call, the others from a regions property.
     */
    val counties = arrayListOf(
            OfflineCountry("Srbija", RegionsSerbia.regions),
            OfflineCountry("Crna Gora", RegionsMontenegro.regions),
            OfflineCountry("Hrvatska", RegionsCroatia.regions),
            OfflineCountry("Severna Makedonija", RegionsNorthMacedonia.regions),
            OfflineCountry("Bosna i Hercegovina", RegionsBosnia.regions),
            OfflineCountry("Slovenija", RegionSlovenia.getRegions())
    )
}
