/*
 * Builds a fixed catalogue of eight OfflineRegionModel instances for North Macedonia, each pairing
 * a display name with an array of Region entries and a list of city names. The Region arrays and
 * city lists are declared first, then wrapped into models, then gathered into regions. Kotlin runs
 * an object's property initializers top to bottom on first access, so that order must be kept:
 * each model then receives arrays and lists that are already built. Nothing is computed here, and
 * every value is a literal.
 */
package com.app.canandi.map.models.regions

import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.Region

/**
 * As a Kotlin object, one shared instance is created the first time any member is read, and every
 * caller sees the same arrays and lists. All of them are mutable, so replacing an element through
 * one of these properties changes it for every other reader of that property.
 */
object RegionsNorthMacedonia {

    /**
     * Twelve entries. Every Region in this object passes 0.1 as its third argument, so all eight
     * arrays share one uniform value, unlike the varied values in RegionsSerbia. The arrays are
     * public, so other code can read them directly.
     */
    val polos = arrayOf(
        Region(42.1077, 21.1216, 0.1),
        Region(42.0587, 20.9430, 0.1),
        Region(41.9129, 21.1426, 0.1),
        Region(41.9875, 20.8504, 0.1),
        Region(41.8776, 21.0204, 0.1),
        Region(41.8330, 20.8294, 0.1),
        Region(41.8003, 20.6663, 0.1),
        Region(41.6857, 20.6253, 0.1),
        Region(41.7449, 20.9617, 0.1),
        Region(41.6645, 20.7671, 0.1),
        Region(41.5881, 20.7158, 0.1),
        Region(41.6503, 20.6339, 0.1)
    )

    /**
     * Eight entries, the fewest of the eight arrays here.
     */
    val skopje = arrayOf(
        Region(42.0096, 21.2509, 0.1),
        Region(41.8113, 21.3178, 0.1),
        Region(42.1694, 21.3954, 0.1),
        Region(41.9710, 21.4348, 0.1),
        Region(41.8049, 21.4983, 0.1),
        Region(42.0561, 21.5872, 0.1),
        Region(41.9375, 21.7219, 0.1),
        Region(41.8596, 21.6341, 0.1)
    )

    /**
     * Twelve entries, combined with citiesNorthEast in regionNorthEast.
     */
    val northEast = arrayOf(
        Region(42.1853, 21.5337, 0.1),
        Region(42.1587, 21.6373, 0.1),
        Region(42.2246, 21.8135, 0.1),
        Region(42.2434, 22.0065, 0.1),
        Region(42.2688, 22.1949, 0.1),
        Region(42.2782, 22.3397, 0.1),
        Region(42.2153, 22.4126, 0.1),
        Region(42.1528, 22.2790, 0.1),
        Region(42.1109, 22.1708, 0.1),
        Region(42.0741, 21.9701, 0.1),
        Region(42.0573, 21.7813, 0.1),
        Region(42.1321, 21.7249, 0.1)
    )

    /**
     * Eighteen entries, tied with southWest for the second-largest array here.
     */
    val east = arrayOf(
        Region(41.8715, 21.9002, 0.1),
        Region(41.9292, 21.9297, 0.1),
        Region(41.7374, 21.9262, 0.1),
        Region(41.9503, 22.1075, 0.1),
        Region(41.7653, 22.1093, 0.1),
        Region(41.6973, 22.1297, 0.1),
        Region(41.9898, 22.3016, 0.1),
        Region(42.0532, 22.4570, 0.1),
        Region(42.0371, 22.6277, 0.1),
        Region(41.9737, 22.7946, 0.1),
        Region(41.6577, 22.2817, 0.1),
        Region(41.7891, 22.2925, 0.1),
        Region(41.8594, 22.4894, 0.1),
        Region(41.8383, 22.6798, 0.1),
        Region(41.7919, 22.8595, 0.1),
        Region(41.6617, 22.7238, 0.1),
        Region(41.6274, 22.8981, 0.1),
        Region(41.7150, 22.9624, 0.1)
    )

    /**
     * Twelve entries, combined with citiesSouthEast in regionSouthEast.
     */
    val southEast = arrayOf(
        Region(41.4376, 22.8757, 0.1),
        Region(41.5948, 22.6968, 0.1),
        Region(41.3987, 22.7007, 0.1),
        Region(41.2155, 22.6613, 0.1),
        Region(41.6871, 22.5548, 0.1),
        Region(41.5204, 22.5319, 0.1),
        Region(41.2155, 22.4605, 0.1),
        Region(41.2155, 22.3072, 0.1),
        Region(41.3621, 22.4004, 0.1),
        Region(41.3629, 22.5370, 0.1),
        Region(41.5591, 22.3809, 0.1),
        Region(41.6761, 22.4027, 0.1)
    )

    /**
     * Sixteen entries, combined with citiesVardarRegion in regionVardar.
     */
    val vardar = arrayOf(
        Region(41.2185, 22.2009, 0.1),
        Region(41.1965, 22.0127, 0.1),
        Region(41.2323, 21.9100, 0.1),
        Region(41.4146, 22.2665, 0.1),
        Region(41.3935, 22.0594, 0.1),
        Region(41.4249, 21.8551, 0.1),
        Region(41.5025, 22.2128, 0.1),
        Region(41.5907, 22.0185, 0.1),
        Region(41.6424, 21.8205, 0.1),
        Region(41.5383, 21.6637, 0.1),
        Region(41.6756, 21.4689, 0.1),
        Region(41.7313, 21.6673, 0.1),
        Region(41.5340, 21.8300, 0.1),
        Region(41.8262, 21.8065, 0.1),
        Region(41.7176, 21.9556, 0.1),
        Region(41.5656, 21.5520, 0.1)
    )

    /**
     * Twenty-two entries, the largest array in this object.
     */
    val pelagonian = arrayOf(
        Region(41.0229, 21.8085, 0.1),
        Region(40.9698, 21.6089, 0.1),
        Region(40.9698, 21.4126, 0.1),
        Region(40.9698, 21.2089, 0.1),
        Region(40.9410, 21.0794, 0.1),
        Region(41.0244, 20.9259, 0.1),
        Region(41.1252, 21.0017, 0.1),
        Region(41.2924, 21.0410, 0.1),
        Region(41.1611, 21.2034, 0.1),
        Region(41.1580, 21.3941, 0.1),
        Region(41.1687, 21.5780, 0.1),
        Region(41.1565, 21.7674, 0.1),
        Region(41.1706, 21.8280, 0.1),
        Region(41.3875, 21.6592, 0.1),
        Region(41.2720, 21.6346, 0.1),
        Region(41.3609, 21.8022, 0.1),
        Region(41.4394, 21.4800, 0.1),
        Region(41.5059, 21.4004, 0.1),
        Region(41.4206, 21.3114, 0.1),
        Region(41.2989, 21.4387, 0.1),
        Region(41.2688, 21.2498, 0.1),
        Region(41.3362, 21.2064, 0.1)
    )

    /**
     * Eighteen entries, combined with citiesSouthWest in regionSouthWest.
     */
    val southWest = arrayOf(
        Region(41.0026, 20.7976, 0.1),
        Region(41.1761, 20.6218, 0.1),
        Region(41.3180, 20.5823, 0.1),
        Region(41.4903, 20.5481, 0.1),
        Region(41.4476, 20.7180, 0.1),
        Region(41.5813, 20.8663, 0.1),
        Region(41.5737, 21.0646, 0.1),
        Region(41.7082, 21.1062, 0.1),
        Region(41.7582, 21.1839, 0.1),
        Region(41.6793, 21.2933, 0.1),
        Region(41.5103, 21.2521, 0.1),
        Region(41.4200, 21.0526, 0.1),
        Region(41.3133, 20.9234, 0.1),
        Region(41.1692, 20.8835, 0.1),
        Region(41.1952, 20.7404, 0.1),
        Region(41.3186, 20.7661, 0.1),
        Region(41.4739, 20.8792, 0.1),
        Region(41.1200, 20.7608, 0.1)
    )

    /**
     * The city lists are private, so outside code cannot name them directly. They must stay above
     * the models below, because initializers run in declaration order.
     */
    private val citiesPolos =
        arrayListOf("Tetovo", "Gostivar", "Kamenjane")
    private val citiesSkopje =
        arrayListOf("Skopje", "Kandovo", "Bojane")

    private val citiesNorthEast =
        arrayListOf("Lipkovo", "Kumanovo", "Kriva Palanka", "Kratovo")

    /**
     * The list is called citiesEastern while its array is called east. Only the constructor call
     * for regionEast below links the two, not the names.
     */
    private val citiesEastern =
        arrayListOf("Shtip", "Kochani", "Vinica", "Delchevo", "Berovo")

    private val citiesSouthEast =
        arrayListOf("Strumica", "Radovish", "Bogdanci", "Gevgelija")

    /**
     * This list is paired with the array vardar, not with a similarly named array.
     */
    private val citiesVardarRegion =
        arrayListOf("Veles", "Kavadarci", "Negotino", "Damir Kapija", "Creshnevo")

    private val citiesPelagonian =
        arrayListOf("Prilep", "Bitola", "Krushevo", "Resen", "Demir Hisar", "Prespa Jezero")

    private val citiesSouthWest =
        arrayListOf("Ohrid", "Struga", "Kichevo", "Debar", "Makedonski Brod")

    /**
     * Each model takes a display name, one of the arrays above and a city list, in that argument
     * order. Nothing checks that an array and its list belong together, so swapping an argument
     * between two calls would quietly attach cities to the wrong area.
     */
    val regionPolos =
        OfflineRegionModel("Pološka oblast", polos, citiesPolos)
    val regionSkopje =
        OfflineRegionModel("Skopska oblast", skopje, citiesSkopje)
    val regionNorthEast =
        OfflineRegionModel("Severo-istočna oblast", northEast, citiesNorthEast)
    val regionEast =
        OfflineRegionModel("Istočna oblast", east, citiesEastern)
    val regionSouthEast =
        OfflineRegionModel("Jugo-istočna oblast", southEast, citiesSouthEast)
    val regionVardar =
        OfflineRegionModel("Vardarska oblast", vardar, citiesVardarRegion)
    val regionPelagonia =
        OfflineRegionModel("Pelagonijska oblast", pelagonian, citiesPelagonian)
    val regionSouthWest =
        OfflineRegionModel("Jugo-zapadna oblast", southWest, citiesSouthWest)

    /**
     * Lists all eight models in a fixed order, as the same instances held by the individual
     * properties above, so the two routes never diverge. Being an ArrayList, it can be appended to
     * or reordered at run time, and every later reader of regions sees the change.
     */
    val regions: ArrayList<OfflineRegionModel> = arrayListOf(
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
