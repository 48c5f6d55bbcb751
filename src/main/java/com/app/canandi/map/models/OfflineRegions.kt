/*
 * Collects six country entries, each pairing a display name with the regions list of one
 * per-country object.
 */
package com.app.canandi.map.models

import com.app.canandi.map.models.regions.RegionSlovenia
import com.app.canandi.map.models.regions.RegionsBosnia
import com.app.canandi.map.models.regions.RegionsCroatia
import com.app.canandi.map.models.regions.RegionsMontenegro
import com.app.canandi.map.models.regions.RegionsNorthMacedonia
import com.app.canandi.map.models.regions.RegionsSerbia

object OfflineRegions {
    /**
     * Each regions list is passed by reference and stored as is, so these OfflineRegionModel
     * objects are the same instances the country objects hold. A part count or status set through
     * counties is visible there too. Entries keep the order written here.
     */
    val counties: ArrayList<OfflineCountry> = arrayListOf(
        OfflineCountry(
            "Srbija",
            RegionsSerbia.regions
        ),
        OfflineCountry(
            "Crna Gora",
            RegionsMontenegro.regions
        ),
        OfflineCountry(
            "Hrvatska",
            RegionsCroatia.regions
        ),
        OfflineCountry(
            "Severna Makedonija",
            RegionsNorthMacedonia.regions
        ),
        OfflineCountry(
            "Bosna i Hercegovina",
            RegionsBosnia.regions
        ),
        OfflineCountry(
            "Slovenija",
            RegionSlovenia.regions
        )
    )
}
