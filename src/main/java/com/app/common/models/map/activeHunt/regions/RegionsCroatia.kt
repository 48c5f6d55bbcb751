/*
 * Holds fixed map data for Croatia as four areas. Each area is an array of Region points plus a
 * list of city names, wrapped in an OfflineRegionModel with a display name. The point arrays and
 * city lists come first, then the four models, then the regions list that gathers the models.
 * Object properties are initialised top to bottom, so this order lets each later value read the
 * earlier ones. Nothing is computed or changed after setup: callers read the public arrays, the
 * single models or the combined list.
 */
package com.app.common.models.map.activeHunt.regions

import com.app.common.models.map.activeHunt.OfflineRegionModel
import com.app.common.models.map.activeHunt.Region

/**
 * Being a Kotlin object, it has a single instance. That instance is built the first time any
 * member is accessed, and every property below is filled at that moment and shared by all callers.
 */
object RegionsCroatia {

    // Croatia regions data split into four regions
    val easternCroatia = arrayOf(
        Region(45.8311, 18.8736, 0.1),
        Region(45.8234, 18.6757, 0.1),
        Region(45.6342, 18.8769, 0.1),
        Region(45.6358, 18.6864, 0.1),
        Region(45.4549, 18.9916, 0.1),
        Region(45.2018, 19.3479, 0.1),
        Region(45.2658, 19.1496, 0.1),
        Region(45.0669, 19.0895, 0.1),
        Region(44.9435, 19.0580, 0.1),
        Region(44.9491, 18.8692, 0.1),
        Region(45.2557, 18.9472, 0.1),
        Region(45.0735, 18.8887, 0.1),
        Region(45.4410, 18.7863, 0.1),
        Region(45.2464, 18.7516, 0.1),
        Region(45.0833, 18.7069, 0.1),
        Region(45.7129, 18.4930, 0.1),
        Region(45.4385, 18.5883, 0.1),
        Region(45.2418, 18.5488, 0.1),
        Region(45.1466, 18.5233, 0.1),
        Region(45.5201, 18.4916, 0.1),
        Region(45.3312, 18.3926, 0.1),
        Region(45.2013, 18.3293, 0.1),
        Region(45.4673, 18.2914, 0.1),
        Region(45.6642, 18.3071, 0.1),
        Region(45.3173, 18.2795, 0.1),
        Region(45.1808, 18.1192, 0.1),
        Region(45.3806, 18.1061, 0.1),
        Region(45.5495, 18.1119, 0.1),
        Region(45.6889, 18.1315, 0.1),
        Region(45.6991, 17.9368, 0.1),
        Region(45.5052, 17.9413, 0.1),
        Region(45.3188, 17.9360, 0.1),
        Region(45.1458, 17.9184, 0.1),
        Region(45.7346, 17.7330, 0.1),
        Region(45.5357, 17.7458, 0.1),
        Region(45.3491, 17.7382, 0.1),
        Region(45.1619, 17.7332, 0.1),
        Region(45.8540, 17.5392, 0.1),
        Region(45.8994, 17.3428, 0.1),
        Region(45.9097, 17.2178, 0.1),
        Region(45.8074, 17.3911, 0.1),
        Region(45.6570, 17.5561, 0.1),
        Region(45.4549, 17.5528, 0.1),
        Region(45.2520, 17.5363, 0.1),
        Region(45.2045, 17.5404, 0.1),
        Region(45.2262, 17.3497, 0.1),
        Region(45.2432, 17.1958, 0.1),
        Region(45.4180, 17.3606, 0.1),
        Region(45.4246, 17.1765, 0.1),
    )

    /**
     * Holds 65 points, each built like the others with the same third argument, 0.1. First values
     * run from 45.0910 to 46.4538 and second values from 15.3656 to 17.3478. The second values
     * overlap easternCroatia's between 17.1765 and 17.3478, so the two sets meet rather than
     * sharing a clean edge. Entries are not sorted by either number.
     */
    val centralCroatia = arrayOf(
        Region(45.8047, 17.1503, 0.1),
        Region(45.9855, 17.1252, 0.1),
        Region(45.6189, 17.3478, 0.1),
        Region(45.7100, 17.1908, 0.1),
        Region(45.5433, 17.1967, 0.1),
        Region(45.2691, 17.1083, 0.1),
        Region(45.6781, 17.2963, 0.1),
        Region(46.0876, 17.2010, 0.1),
        Region(46.1262, 17.0118, 0.1),
        Region(45.7353, 17.0201, 0.1),
        Region(45.9286, 17.0161, 0.1),
        Region(45.5495, 17.0016, 0.1),
        Region(45.3490, 16.9992, 0.1),
        Region(45.2879, 16.9968, 0.1),
        Region(46.2842, 16.8776, 0.1),
        Region(46.2998, 16.7331, 0.1),
        Region(46.3716, 16.6258, 0.1),
        Region(46.1018, 16.8157, 0.1),
        Region(45.9043, 16.8184, 0.1),
        Region(45.7105, 16.8203, 0.1),
        Region(45.5143, 16.8006, 0.1),
        Region(45.3157, 16.7978, 0.1),
        Region(45.2760, 16.8020, 0.1),
        Region(46.1694, 16.6155, 0.1),
        Region(45.9733, 16.6157, 0.1),
        Region(45.7811, 16.6153, 0.1),
        Region(45.5940, 16.6161, 0.1),
        Region(45.4040, 16.6051, 0.1),
        Region(45.2870, 16.6000, 0.1),
        Region(46.4493, 16.4306, 0.1),
        Region(46.4538, 16.3268, 0.1),
        Region(46.2506, 16.4242, 0.1),
        Region(46.0511, 16.4213, 0.1),
        Region(45.8776, 16.4206, 0.1),
        Region(45.6793, 16.4196, 0.1),
        Region(45.4806, 16.4237, 0.1),
        Region(45.2805, 16.4111, 0.1),
        Region(45.0910, 16.3834, 0.1),
        Region(46.3114, 16.2401, 0.1),
        Region(46.3065, 16.0506, 0.1),
        Region(46.1145, 16.2303, 0.1),
        Region(45.9134, 16.2262, 0.1),
        Region(45.7112, 16.2303, 0.1),
        Region(45.5198, 16.2237, 0.1),
        Region(45.3179, 16.2215, 0.1),
        Region(45.1154, 16.2128, 0.1),
        Region(46.1166, 16.0466, 0.1),
        Region(45.9161, 16.0459, 0.1),
        Region(45.7243, 16.0443, 0.1),
        Region(45.5306, 16.0365, 0.1),
        Region(45.3375, 16.0420, 0.1),
        Region(45.2044, 16.0442, 0.1),
        Region(46.1946, 15.8540, 0.1),
        Region(46.1258, 15.6983, 0.1),
        Region(46.0085, 15.8496, 0.1),
        Region(45.9503, 15.7584, 0.1),
        Region(45.8075, 15.8638, 0.1),
        Region(45.6053, 15.8510, 0.1),
        Region(45.4071, 15.8654, 0.1),
        Region(45.3067, 15.8466, 0.1),
        Region(45.7544, 15.6750, 0.1),
        Region(45.6659, 15.6965, 0.1),
        Region(45.7030, 15.5483, 0.1),
        Region(45.7516, 15.4767, 0.1),
        Region(45.7115, 15.3656, 0.1),
    )

    /**
     * Holds 89 points, with first values from 43.8833 to 45.6593 and second values from 13.5943 to
     * 16.1280. Its southern part interleaves with southCroatia: this set has (44.3924, 15.3491)
     * and southCroatia has (44.3237, 15.3371). The arrays therefore do not split the ground along
     * a single line. Order is mixed, so nothing should rely on a sort.
     */
    val westernCroatia = arrayOf(
        Region(45.5422, 15.3677, 0.1),
        Region(45.6593, 15.3533, 0.1),
        Region(45.4624, 15.8199, 0.1),
        Region(45.5448, 15.5426, 0.1),
        Region(45.5052, 15.6983, 0.1),
        Region(45.3152, 15.7381, 0.1),
        Region(45.3508, 15.5391, 0.1),
        Region(45.3532, 15.3349, 0.1),
        Region(45.1171, 15.7213, 0.1),
        Region(45.1550, 15.5315, 0.1),
        Region(45.1588, 15.3341, 0.1),
        Region(45.3513, 15.1414, 0.1),
        Region(45.4291, 15.0018, 0.1),
        Region(45.1621, 15.1340, 0.1),
        Region(45.2629, 14.9516, 0.1),
        Region(45.4009, 14.8355, 0.1),
        Region(45.4412, 14.7047, 0.1),
        Region(45.5774, 14.5859, 0.1),
        Region(45.3776, 14.5599, 0.1),
        Region(45.4420, 14.3901, 0.1),
        Region(45.3907, 14.4091, 0.1),
        Region(45.2533, 14.7497, 0.1),
        Region(45.1758, 14.5762, 0.1),
        Region(44.9719, 14.7319, 0.1),
        Region(45.0426, 14.5218, 0.1),
        Region(45.4023, 13.5943, 0.1),
        Region(45.2399, 13.6258, 0.1),
        Region(45.0596, 13.7133, 0.1),
        Region(44.8650, 13.8162, 0.1),
        Region(44.8650, 13.9901, 0.1),
        Region(45.0596, 13.9065, 0.1),
        Region(45.0596, 14.0961, 0.1),
        Region(45.0714, 14.2953, 0.1),
        Region(45.4016, 13.7899, 0.1),
        Region(45.4022, 13.9862, 0.1),
        Region(45.4103, 14.1823, 0.1),
        Region(45.3942, 14.2851, 0.1),
        Region(45.2451, 14.1799, 0.1),
        Region(45.2370, 13.9736, 0.1),
        Region(45.2199, 13.8136, 0.1),
        Region(44.9078, 14.3973, 0.1),
        Region(44.6816, 14.4030, 0.1),
        Region(44.5782, 14.4734, 0.1),
        Region(44.7872, 14.4052, 0.1),
        Region(44.5869, 14.2753, 0.1),
        Region(44.7751, 14.7664, 0.1),
        Region(45.1005, 14.7642, 0.1),
        Region(45.0804, 14.9531, 0.1),
        Region(44.9001, 14.9722, 0.1),
        Region(44.7298, 14.9707, 0.1),
        Region(44.9668, 15.1345, 0.1),
        Region(44.9636, 15.3303, 0.1),
        Region(44.9684, 15.5225, 0.1),
        Region(44.9309, 15.6739, 0.1),
        Region(44.7753, 15.1597, 0.1),
        Region(44.7841, 15.3598, 0.1),
        Region(44.7803, 15.5551, 0.1),
        Region(44.7565, 15.7413, 0.1),
        Region(44.5324, 14.9803, 0.1),
        Region(44.5739, 15.1611, 0.1),
        Region(44.5837, 15.3546, 0.1),
        Region(44.5840, 15.5476, 0.1),
        Region(44.6533, 15.9379, 0.1),
        Region(44.5837, 15.7503, 0.1),
        Region(44.5677, 15.9379, 0.1),
        Region(44.4596, 16.1280, 0.1),
        Region(44.3750, 15.1464, 0.1),
        Region(44.3924, 15.3491, 0.1),
        Region(44.3932, 15.5420, 0.1),
        Region(44.3855, 15.7334, 0.1),
        Region(44.3834, 15.9308, 0.1),
        Region(44.2685, 16.1253, 0.1),
        Region(44.1825, 15.1409, 0.1),
        Region(44.1995, 15.3434, 0.1),
        Region(44.1935, 15.5361, 0.1),
        Region(44.1899, 15.7302, 0.1),
        Region(44.1885, 15.9278, 0.1),
        Region(43.9977, 15.3421, 0.1),
        Region(44.0036, 15.5382, 0.1),
        Region(43.9908, 15.7326, 0.1),
        Region(44.2036, 16.0569, 0.1),
        Region(43.9441, 15.6462, 0.1),
        Region(43.8833, 15.4820, 0.1),
        Region(43.9903, 15.1464, 0.1),
        Region(44.0962, 14.9623, 0.1),
        Region(44.2378, 14.8217, 0.1),
        Region(44.3483, 14.7258, 0.1),
        Region(44.4170, 14.5757, 0.1),
        Region(44.6117, 14.7963, 0.1),
    )

    /**
     * Holds 68 points, with first values from 42.4878 to 44.4235 and second values from 15.3343 to
     * 18.4237. Entries run roughly from higher to lower first value. The last three break that
     * run; the final one, (43.6673, 15.6942), sits back near the middle of the range.
     */
    val southCroatia = arrayOf(
        Region(44.3237, 15.3371, 0.1),
        Region(44.2746, 15.5298, 0.1),
        Region(44.1960, 15.7196, 0.1),
        Region(44.3865, 15.8214, 0.1),
        Region(44.4235, 16.0156, 0.1),
        Region(44.4137, 16.1456, 0.1),
        Region(44.1349, 15.3393, 0.1),
        Region(44.0773, 15.5200, 0.1),
        Region(44.2268, 15.9199, 0.1),
        Region(44.2304, 16.1019, 0.1),
        Region(44.0036, 15.7212, 0.1),
        Region(44.0714, 15.9220, 0.1),
        Region(44.0334, 16.1015, 0.1),
        Region(44.1053, 16.2547, 0.1),
        Region(44.0051, 16.4526, 0.1),
        Region(43.9528, 16.2798, 0.1),
        Region(43.9427, 15.3343, 0.1),
        Region(43.8868, 15.5183, 0.1),
        Region(43.8119, 15.7171, 0.1),
        Region(43.8684, 15.9231, 0.1),
        Region(43.8471, 16.1074, 0.1),
        Region(43.7704, 16.3047, 0.1),
        Region(43.8647, 16.4617, 0.1),
        Region(43.8601, 16.6467, 0.1),
        Region(43.6892, 15.9202, 0.1),
        Region(43.6627, 16.1129, 0.1),
        Region(43.5566, 16.0019, 0.1),
        Region(43.5169, 16.1699, 0.1),
        Region(43.5830, 16.3112, 0.1),
        Region(43.6997, 16.5025, 0.1),
        Region(43.6898, 16.6993, 0.1),
        Region(43.5071, 16.5111, 0.1),
        Region(43.5042, 16.6957, 0.1),
        Region(43.6649, 16.8871, 0.1),
        Region(43.4739, 16.8921, 0.1),
        Region(43.3726, 17.0252, 0.1),
        Region(43.4892, 17.0774, 0.1),
        Region(43.4265, 17.2007, 0.1),
        Region(43.2431, 17.1493, 0.1),
        Region(43.2284, 17.3487, 0.1),
        Region(43.1150, 17.4040, 0.1),
        Region(43.0570, 17.5248, 0.1),
        Region(43.0084, 17.6194, 0.1),
        Region(43.3539, 16.2773, 0.1),
        Region(43.3246, 16.4938, 0.1),
        Region(43.3078, 16.6806, 0.1),
        Region(43.2993, 16.8530, 0.1),
        Region(43.1693, 16.4298, 0.1),
        Region(43.1698, 16.6231, 0.1),
        Region(43.1453, 16.8083, 0.1),
        Region(43.1266, 16.9970, 0.1),
        Region(43.1184, 17.1960, 0.1),
        Region(43.0541, 16.1558, 0.1),
        Region(42.9707, 16.0253, 0.1),
        Region(42.9506, 16.6794, 0.1),
        Region(42.9420, 16.8570, 0.1),
        Region(42.9491, 17.0573, 0.1),
        Region(42.9601, 17.2464, 0.1),
        Region(42.9005, 17.4411, 0.1),
        Region(42.8370, 17.6203, 0.1),
        Region(42.8336, 17.8014, 0.1),
        Region(42.7160, 17.9558, 0.1),
        Region(42.6560, 18.1221, 0.1),
        Region(42.5637, 18.2939, 0.1),
        Region(42.4878, 18.4237, 0.1),
        Region(42.7537, 17.4405, 0.1),
        Region(42.7467, 16.8699, 0.1),
        Region(43.6673, 15.6942, 0.1),
    )

    // Cities for each region
    private val citiesOfEasternCroatia = arrayListOf(
        "Osijek", "Vukovar", "Vinkovci", "Đakovo", "Slavonski Brod",
        "Požega", "Slatina", "Virovitica", "Nova Gradiška"
    )

    /**
     * Eight names for the central area. The list is private, so outside code reaches it only
     * through regionCentralCroatia; arrayListOf keeps the names in the order written here.
     */
    private val citiesOfCentralCroatia = arrayListOf(
        "Zagreb", "Sisak", "Varaždin", "Koprivnica", "Bjelovar",
        "Daruvar", "Garešnica", "Ivanić-Grad"
    )

    /**
     * Ten names for the western area, kept in written order. This list is read only by
     * regionWesternCroatia below, which must therefore be declared after it.
     */
    private val citiesWesternCroatia = arrayListOf(
        "Karlovac", "Rijeka", "Pula", "Rovinj", "Cres",
        "Senj", "Gospić", "Karlobag", "Zadar", "Biograd na Moru"
    )

    /**
     * Nine names for the southern area. Like the other city lists, it is private to this object
     * and passed to the matching model below.
     */
    private val citiesSouthCroatia = arrayListOf(
        "Split", "Dubrovnik", "Šibenik", "Knin", "Drniš",
        "Sinj", "Ploče", "Vrgovac", "Makarska"
    )

    // Define regions with their geographic boundaries and cities
    val regionEasternCroatia = OfflineRegionModel(
        name = "Istočna Hrvatska",
        regions = easternCroatia,
        cities = citiesOfEasternCroatia
    )

    /**
     * Pairs the centralCroatia points with citiesOfCentralCroatia under the display name given. It
     * must stay below both: object initialisers run top to bottom, so a model declared above them
     * would run before its arguments were set.
     */
    val regionCentralCroatia = OfflineRegionModel(
        name = "Centralna Hrvatska",
        regions = centralCroatia,
        cities = citiesOfCentralCroatia
    )

    /**
     * Combines westernCroatia and citiesWesternCroatia into one model. The same declaration order
     * rule applies: the model has to come after the array and list it reads.
     */
    val regionWesternCroatia = OfflineRegionModel(
        name = "Zapadna Hrvatska",
        regions = westernCroatia,
        cities = citiesWesternCroatia
    )

    /**
     * Combines southCroatia and citiesSouthCroatia under the display name given. This is the last
     * model, and the regions list below needs it to be declared first.
     */
    val regionSouthCroatia = OfflineRegionModel(
        name = "Južna Hrvatska",
        regions = southCroatia,
        cities = citiesSouthCroatia
    )

    /**
     * Gathers the four models in east, central, west, south order, and code that walks the list
     * sees them in that order. The list holds the same instances as the single vals above, so
     * either path reaches the same models.
     */
    val regions = arrayListOf(
        regionEasternCroatia,
        regionCentralCroatia,
        regionWesternCroatia,
        regionSouthCroatia
    )
}
