/*
 * Holds fixed map data for Montenegro in four areas, built the same way as the Croatian data. Each
 * point array and city list is wrapped in an OfflineRegionModel, and all four models are collected
 * into the regions list. Properties are initialised in declaration order, which is why the models
 * and the list come last.
 */
package com.app.common.models.map.activeHunt.regions

import com.app.common.models.map.activeHunt.OfflineRegionModel
import com.app.common.models.map.activeHunt.Region

/**
 * A single shared instance, whose properties are all filled on first access.
 */
object RegionsMontenegro {


    // Montenegro regions data
    val northWestMontenegro = arrayOf(
        Region(43.4434, 19.0290, 0.1),
        Region(43.4321, 19.1799, 0.1),
        Region(43.3502, 19.3711, 0.1),
        Region(43.2411, 19.1843, 0.1),
        Region(43.1518, 19.3756, 0.1),
        Region(43.2457, 18.9889, 0.1),
        Region(43.2044, 18.7939, 0.1),
        Region(43.0569, 18.7210, 0.1),
        Region(43.0520, 18.9197, 0.1),
        Region(43.0487, 19.1091, 0.1),
        Region(43.0417, 19.3019, 0.1),
        Region(43.0242, 19.4268, 0.1),
        Region(42.9552, 18.5673, 0.1)
    )

    /**
     * Holds 15 points, with first values from 42.5460 to 43.2459 and second values from 19.5141 to
     * 20.2438, listed in no sorted order.
     */
    val northEastMontenegro = arrayOf(
        Region(43.2459, 19.5636, 0.1),
        Region(43.0768, 19.7363, 0.1),
        Region(43.0613, 19.5587, 0.1),
        Region(43.0188, 19.9333, 0.1),
        Region(42.9428, 20.1278, 0.1),
        Region(42.8460, 20.2438, 0.1),
        Region(42.7579, 20.0483, 0.1),
        Region(42.8287, 19.9332, 0.1),
        Region(42.8771, 19.7368, 0.1),
        Region(42.8683, 19.5377, 0.1),
        Region(42.5886, 19.9989, 0.1),
        Region(42.6939, 19.8575, 0.1),
        Region(42.5460, 19.8268, 0.1),
        Region(42.6779, 19.6558, 0.1),
        Region(42.6795, 19.5141, 0.1)
    )

    /**
     * Holds 18 points, with first values from 42.2824 to 43.1205. The last entry, (43.1205,
     * 18.7483), lies farther north than all the others in this set.
     */
    val centralEastMontenegro = arrayOf(
        Region(42.8425, 19.3510, 0.1),
        Region(42.8524, 19.1584, 0.1),
        Region(42.8534, 18.9647, 0.1),
        Region(42.7442, 18.9437, 0.1),
        Region(42.8619, 18.7697, 0.1),
        Region(42.7676, 18.5699, 0.1),
        Region(42.6629, 18.7519, 0.1),
        Region(42.6810, 19.3159, 0.1),
        Region(42.6535, 19.1233, 0.1),
        Region(42.5106, 19.1320, 0.1),
        Region(42.5534, 18.9345, 0.1),
        Region(42.4813, 19.3251, 0.1),
        Region(42.4816, 19.4950, 0.1),
        Region(42.4247, 18.9303, 0.1),
        Region(42.3239, 19.1324, 0.1),
        Region(42.2824, 19.3308, 0.1),
        Region(42.6215, 18.5665, 0.1),
        Region(43.1205, 18.7483, 0.1)
    )

    /**
     * Holds nine points. The second and third entries share the first value 42.4627 and differ
     * only in the second.
     */
    val southMontenegro = arrayOf(
        Region(42.4728, 18.5260, 0.1),
        Region(42.4627, 18.7430, 0.1),
        Region(42.4627, 18.6327, 0.1),
        Region(42.3577, 18.8142, 0.1),
        Region(42.2440, 18.9404, 0.1),
        Region(42.1725, 19.1411, 0.1),
        Region(42.0499, 19.0863, 0.1),
        Region(41.9491, 19.2769, 0.1),
        Region(42.0944, 19.2885, 0.1)
    )


    // Cities lists
    private val citiesNorthWestMontenegro = arrayListOf(
        "Pljevlja",
        "Plužine",
        "Golija",
        "Durmitor",
        "Stolac"
    )

    /**
     * Six names, read only by regionNorthEastMontenegro.
     */
    private val citiesNorthEastMontenegro = arrayListOf(
        "Bijelo Polje",
        "Petnjica",
        "Berane",
        "Kolašin",
        "Mojkovac",
        "Plav"
    )

    /**
     * Five names, passed to regionCentralEastMontenegro.
     */
    private val citiesCentralMontenegro = arrayListOf(
        "Nikšić",
        "Danilovgrad",
        "Podgorica",
        "Cetinje",
        "Tuzi"
    )

    /**
     * Six names, passed to regionSouthMontenegro.
     */
    private val citiesCoastMontenegro = arrayListOf(
        "Herceg Novi",
        "Tivat",
        "Budva",
        "Petrovac",
        "Bar",
        "Ulcinj"
    )


    // Define regions with their geographic boundaries and cities
    val regionNorthWestMontenegro = OfflineRegionModel(
        name = "Severozapadna Crna Gora",
        regions = northWestMontenegro,
        cities = citiesNorthWestMontenegro
    )

    /**
     * Pairs northEastMontenegro with its city list. It must follow both declarations.
     */
    val regionNorthEastMontenegro = OfflineRegionModel(
        name = "Severoistočna Crna Gora",
        regions = northEastMontenegro,
        cities = citiesNorthEastMontenegro
    )

    /**
     * Takes centralEastMontenegro together with citiesCentralMontenegro under the central display
     * name.
     */
    val regionCentralEastMontenegro = OfflineRegionModel(
        name = "Centralna Crna Gora",
        regions = centralEastMontenegro,
        cities = citiesCentralMontenegro
    )

    /**
     * Takes southMontenegro together with citiesCoastMontenegro under the coastal display name.
     */
    val regionSouthMontenegro = OfflineRegionModel(
        name = "Primorje Crna Gora",
        regions = southMontenegro,
        cities = citiesCoastMontenegro
    )

    /**
     * Gathers the four models in north-west, north-east, central, south order. The list holds the
     * same instances as the vals above.
     */
    val regions = arrayListOf(
        regionNorthWestMontenegro,
        regionNorthEastMontenegro,
        regionCentralEastMontenegro,
        regionSouthMontenegro
    )
}
