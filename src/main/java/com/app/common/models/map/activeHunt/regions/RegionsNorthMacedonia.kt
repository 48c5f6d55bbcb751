/*
 * Holds fixed map data for North Macedonia. Eight groups of Region points and eight lists of place
 * names are paired, each pair with a display name, into an OfflineRegionModel. All eight models
 * are then gathered into one list. Nothing is computed; Kotlin runs the property initializers top
 * to bottom on first access, so each point array and name list must stay above the model that
 * takes it, and every model must stay above the final list.
 */
package com.app.common.models.map.activeHunt.regions

import com.app.common.models.map.activeHunt.OfflineRegionModel
import com.app.common.models.map.activeHunt.Region

/**
 * A singleton, so every caller shares the same instances; the point arrays and the region list are
 * public and mutable, so a change made by one caller is seen by all others.
 */
object RegionsNorthMacedonia {

    /**
     * Each Region takes three numbers. The first two fall inside North Macedonia when read as
     * latitude then longitude in degrees, and the third is 0.1 in every entry of this object.
     * Twelve points, in no sorted order.
     */
    val polos = arrayOf(
        Region(42.1077, 21.1216,0.1),
        Region(42.0587, 20.943,0.1),

        Region(41.9129, 21.1426,0.1),

        Region(41.9875, 20.8504,0.1),

        Region(41.8776, 21.0204,0.1),

        Region(41.833, 20.8294,0.1),

        Region(41.8003, 20.6663,0.1),

        Region(41.6857, 20.6253,0.1),

        Region(41.7449, 20.9617,0.1),

        Region(41.6645, 20.7671,0.1),

        Region(41.5881, 20.7158,0.1),

        Region(41.6503, 20.6339,0.1),
    )
    /**
     * Eight points, the fewest of any group here, spanning latitudes 41.8049 to 42.1694.
     */
    val skopje = arrayOf(
        Region(42.0096, 21.2509,0.1),

        Region(41.8113, 21.3178,0.1),

        Region(42.1694, 21.3954,0.1),

        Region(41.971, 21.4348,0.1),

        Region(41.8049, 21.4983,0.1),

        Region(42.0561, 21.5872,0.1),

        Region(41.9375, 21.7219,0.1),

        Region(41.8596, 21.6341,0.1),
    )
    /**
     * Twelve points between latitudes 42.0573 and 42.2782; the latter is the highest latitude in
     * this object.
     */
    val northEast = arrayOf(
        Region(42.1853, 21.5337,0.1),

        Region(42.1587, 21.6373,0.1),

        Region(42.2246, 21.8135,0.1),

        Region(42.2434, 22.0065,0.1),

        Region(42.2688, 22.1949,0.1),

        Region(42.2782, 22.3397,0.1),

        Region(42.2153, 22.4126,0.1),

        Region(42.1528, 22.279,0.1),

        Region(42.1109, 22.1708,0.1),

        Region(42.0741, 21.9701,0.1),

        Region(42.0573, 21.7813,0.1),

        Region(42.1321, 21.7249,0.1),
    )
    /**
     * Eighteen points; longitude 22.9624 is the largest in this object.
     */
    val east = arrayOf(
        Region(41.8715, 21.9002,0.1),

        Region(41.9292, 21.9297,0.1),

        Region(41.7374, 21.9262,0.1),

        Region(41.9503, 22.1075,0.1),

        Region(41.7653, 22.1093,0.1),

        Region(41.6973, 22.1297,0.1),

        Region(41.9898, 22.3016,0.1),

        Region(42.0532, 22.457,0.1),

        Region(42.0371, 22.6277,0.1),

        Region(41.9737, 22.7946,0.1),

        Region(41.6577, 22.2817,0.1),

        Region(41.7891, 22.2925,0.1),

        Region(41.8594, 22.4894,0.1),

        Region(41.8383, 22.6798,0.1),

        Region(41.7919, 22.8595,0.1),

        Region(41.6617, 22.7238,0.1),

        Region(41.6274, 22.8981,0.1),

        Region(41.715, 22.9624,0.1),
    )
    /**
     * Twelve points; three share latitude 41.2155 and differ only in longitude (22.6613, 22.4605,
     * 22.3072), so a matching latitude alone does not mark a repeated entry.
     */
    val southEast = arrayOf(
        Region(41.4376, 22.8757,0.1),

        Region(41.5948, 22.6968,0.1),

        Region(41.3987, 22.7007,0.1),

        Region(41.2155, 22.6613,0.1),

        Region(41.6871, 22.5548,0.1),

        Region(41.5204, 22.5319,0.1),

        Region(41.2155, 22.4605,0.1),

        Region(41.2155, 22.3072,0.1),

        Region(41.3621, 22.4004,0.1),

        Region(41.3629, 22.537,0.1),

        Region(41.5591, 22.3809,0.1),

        Region(41.6761, 22.4027,0.1),
    )
    /**
     * Sixteen points covering longitudes 21.4689 to 22.2665.
     */
    val vardar = arrayOf(
        Region(41.2185, 22.2009,0.1),

        Region(41.1965, 22.0127,0.1),

        Region(41.2323, 21.91,0.1),

        Region(41.4146, 22.2665,0.1),

        Region(41.3935, 22.0594,0.1),

        Region(41.4249, 21.8551,0.1),

        Region(41.5025, 22.2128,0.1),

        Region(41.5907, 22.0185,0.1),

        Region(41.6424, 21.8205,0.1),

        Region(41.5383, 21.6637,0.1),

        Region(41.6756, 21.4689,0.1),

        Region(41.7313, 21.6673,0.1),

        Region(41.534, 21.83,0.1),

        Region(41.8262, 21.8065,0.1),

        Region(41.7176, 21.9556,0.1),

        Region(41.5656, 21.552,0.1),
    )
    /**
     * Twenty-two points, the largest group here. Three sit on latitude 40.9698 at longitudes
     * 21.6089, 21.4126 and 21.2089, steps of about 0.2 degrees. Latitude 40.941 is the lowest in
     * the object.
     */
    val pelagonian = arrayOf(
        Region(41.0229, 21.8085,0.1),

        Region(40.9698, 21.6089,0.1),

        Region(40.9698, 21.4126,0.1),

        Region(40.9698, 21.2089,0.1),

        Region(40.941, 21.0794,0.1),

        Region(41.0244, 20.9259,0.1),

        Region(41.1252, 21.0017,0.1),

        Region(41.2924, 21.041,0.1),

        Region(41.1611, 21.2034,0.1),

        Region(41.158, 21.3941,0.1),

        Region(41.1687, 21.578,0.1),

        Region(41.1565, 21.7674,0.1),

        Region(41.1706, 21.828,0.1),

        Region(41.3875, 21.6592,0.1),

        Region(41.272, 21.6346,0.1),

        Region(41.3609, 21.8022,0.1),

        Region(41.4394, 21.48,0.1),

        Region(41.5059, 21.4004,0.1),

        Region(41.4206, 21.3114,0.1),

        Region(41.2989, 21.4387,0.1),

        Region(41.2688, 21.2498,0.1),

        Region(41.3362, 21.2064,0.1),
    )
    /**
     * Eighteen points; longitude 20.5481 is the smallest in this object.
     */
    val southWest = arrayOf(
        Region(41.0026, 20.7976,0.1),

        Region(41.1761, 20.6218,0.1),

        Region(41.318, 20.5823,0.1),

        Region(41.4903, 20.5481,0.1),

        Region(41.4476, 20.718,0.1),

        Region(41.5813, 20.8663,0.1),

        Region(41.5737, 21.0646,0.1),

        Region(41.7082, 21.1062,0.1),

        Region(41.7582, 21.1839,0.1),

        Region(41.6793, 21.2933,0.1),

        Region(41.5103, 21.2521,0.1),

        Region(41.42, 21.0526,0.1),

        Region(41.3133, 20.9234,0.1),

        Region(41.1692, 20.8835,0.1),

        Region(41.1952, 20.7404,0.1),

        Region(41.3186, 20.7661,0.1),

        Region(41.4739, 20.8792,0.1),

        Region(41.12, 20.7608,0.1),
    )


    /**
     * Place-name lists are private ArrayLists, so outside code meets them only through the model
     * that receives them.
     */
    private val citiesPolos = arrayListOf(
        "Tetovo",
        "Gostivar",
        "Kamenjane"
    )

    private val citiesSkopje = arrayListOf(
        "Skopje",
        "Kandovo",
        "Bojane"
    )
    private val citiesNorthEast = arrayListOf(
        "Lipkovo",
        "Kumanovo",
        "Kriva Palanka",
        "Kratovo"
    )
    private val citiesEastern = arrayListOf(
        "Shtip",
        "Kochani",
        "Vinica",
        "Delchevo",
        "Berovo"
    )
    private val citiesSouthEast = arrayListOf(
        "Strumica",
        "Radovish",
        "Bogdanci",
        "Gevgelija"
    )
    private val citiesVardarRegion = arrayListOf(
        "Veles",
        "Kavadarci",
        "Negotino",
        "Damir Kapija",
        "Creshnevo"
    )
    /**
     * Six names, the longest list here; a name list's length does not follow its point count, here
     * 6 names against 22 points.
     */
    private val citiesPelagonian = arrayListOf(
        "Prilep",
        "Bitola",
        "Krushevo",
        "Resen",
        "Demir Hisar",
        "Prespa Jezero"
    )
    private val citiesSouthWest = arrayListOf(
        "Ohrid",
        "Struga",
        "Kichevo",
        "Debar",
        "Makedonski Brod"
    )

    /**
     * Arguments go display name, point array, name list. Display names use letters such as š and
     * č, which Kotlin reads correctly under its default UTF-8 source encoding.
     */
    val regionPolos = OfflineRegionModel(
        "Pološka oblast",
        polos,
        citiesPolos
    )
    val regionSkopje = OfflineRegionModel(
        "Skopska oblast",
        skopje,
        citiesSkopje
    )
    val regionNorthEast = OfflineRegionModel(
        "Severo-istočna oblast",
        northEast,
        citiesNorthEast
    )
    val regionEast = OfflineRegionModel(
        "Istočna oblast",
        east,
        citiesEastern
    )
    val regionSouthEast = OfflineRegionModel(
        "Jugo-istočna oblast",
        southEast,
        citiesSouthEast
    )
    val regionVardar = OfflineRegionModel(
        "Vardarska oblast",
        vardar,
        citiesVardarRegion
    )
    val regionPelagonia = OfflineRegionModel(
        "Pelagonijska oblast",
        pelagonian,
        citiesPelagonian
    )
    val regionSouthWest = OfflineRegionModel(
        "Jugo-zapadna oblast",
        southWest,
        citiesSouthWest
    )
    /**
     * Eight models in declaration order, from regionPolos at index 0 to regionSouthWest at index
     * 7. Being an ArrayList, it can be changed by any caller, and later readers of this object see
     * the change.
     */
    val regions = arrayListOf(
        regionPolos,
        regionSkopje,
        regionNorthEast,
        regionEast,
        regionSouthEast,
        regionVardar,
        regionPelagonia,
        regionSouthWest
    )
}
