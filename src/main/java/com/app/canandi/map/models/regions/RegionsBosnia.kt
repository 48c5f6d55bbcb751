/*
 * Holds fixed map data for four areas of Bosnia, each as an array of Region points plus a private
 * list of town names. The four are wrapped in OfflineRegionModel objects and collected in one list
 * for callers. Kotlin sets an object's properties top to bottom on first access, so each array and
 * town list must stay above the model that takes it, and every model must stay above the final
 * list. Otherwise a model would read a property that has not been set yet.
 */
package com.app.canandi.map.models.regions

import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.Region

/**
 * A Kotlin object has one shared instance, so every caller sees the same arrays and lists. Nothing
 * here is rebuilt per request.
 */
object RegionsBosnia {

    /**
     * Points for the Banja Luka model, 77 entries. Every Region here, as in the other three
     * arrays, gets 0.1 as its third argument. The first argument falls between about 43.93 and
     * 45.18 and the second between about 15.82 and 17.89. The order of the points has no meaning
     * in this file. Being a val fixes only the array reference: any caller can still replace an
     * element slot, and that change is seen by all users of the object.
     */
    val banjaluka = arrayOf(
        Region(45.1391,15.8164,0.1),
        Region(45.1304,15.9966,0.1),
        Region(45.0008,16.1701,0.1),
        Region(44.9375,15.8333,0.1),
        Region(44.8036,15.8239,0.1),
        Region(44.9629,15.9853,0.1),
        Region(44.7952,15.9956,0.1),
        Region(44.9083,16.3415,0.1),
        Region(44.8015,16.1803,0.1),
        Region(45.0212,16.4446,0.1),
        Region(45.1395,16.5318,0.1),
        Region(44.6207,16.0621,0.1),
        Region(44.6290,16.2489,0.1),
        Region(45.1239,16.7191,0.1),
        Region(45.1776,16.9095,0.1),
        Region(45.1285,17.0495,0.1),
        Region(44.7458,16.3649,0.1),
        Region(44.4432,16.2226,0.1),
        Region(44.2576,16.2919,0.1),
        Region(45.0948,17.2352,0.1),
        Region(45.0754,17.3929,0.1),
        Region(45.0424,17.5784,0.1),
        Region(45.0301,17.6802,0.1),
        Region(44.8397,17.7008,0.1),
        Region(44.6622,17.7123,0.1),
        Region(44.5185,17.6962,0.1),
        Region(44.4063,17.5232,0.1),
        Region(44.3514,17.3291,0.1),
        Region(44.2508,17.1819,0.1),
        Region(44.1495,17.0599,0.1),
        Region(44.0453,16.9196,0.1),
        Region(43.9674,16.7955,0.1),
        Region(43.9262,16.6868,0.1),
        Region(44.0141,16.5651,0.1),
        Region(44.1246,16.3968,0.1),
        Region(44.8565,16.5277,0.1),
        Region(44.9809,16.6302,0.1),
        Region(45.0094,16.8303,0.1),
        Region(45.0008,17.0001,0.1),
        Region(44.9877,17.1472,0.1),
        Region(44.9499,17.3259,0.1),
        Region(44.8888,17.5057,0.1),
        Region(44.1110,16.7398,0.1),
        Region(44.1971,16.5545,0.1),
        Region(44.3013,16.4266,0.1),
        Region(44.4573,16.4171,0.1),
        Region(44.5916,16.4295,0.1),
        Region(44.7215,16.5462,0.1),
        Region(44.8360,16.7236,0.1),
        Region(44.8339,16.8903,0.1),
        Region(44.8269,17.0920,0.1),
        Region(44.7966,17.2761,0.1),
        Region(44.7505,17.4768,0.1),
        Region(44.7117,17.5675,0.1),
        Region(44.5548,17.5073,0.1),
        Region(44.6267,17.3115,0.1),
        Region(44.4785,17.3263,0.1),
        Region(44.3843,17.1539,0.1),
        Region(44.2786,16.9982,0.1),
        Region(44.2129,16.8916,0.1),
        Region(44.2643,16.7280,0.1),
        Region(44.3653,16.5713,0.1),
        Region(44.5388,16.5873,0.1),
        Region(44.6570,16.7384,0.1),
        Region(44.6589,16.9025,0.1),
        Region(44.6501,17.0638,0.1),
        Region(44.6311,17.1765,0.1),
        Region(44.4972,16.7070,0.1),
        Region(44.3800,16.7404,0.1),
        Region(44.3672,16.8494,0.1),
        Region(44.5015,17.1385,0.1),
        Region(44.4558,17.0007,0.1),
        Region(44.5225,16.8627,0.1),
        Region(44.6158,17.8221,0.1),
        Region(44.4944,17.8892,0.1),
        Region(44.3839,17.7071,0.1),
        Region(44.1626,17.1727,0.1)
    )

    /**
     * Points for the Tuzla model, 47 entries. The first argument runs from about 44.01 to 45.07
     * and the second from about 17.85 to 19.50. For example, the first entry passes 45.0012 and
     * 17.8599.
     */
    val tuzla = arrayOf(
        Region(45.0012,17.8599,0.1),
        Region(44.6885,18.0198,0.1),
        Region(44.8245,17.8547,0.1),
        Region(44.5538,18.0574,0.1),
        Region(44.4663,18.2163,0.1),
        Region(44.4587,18.3866,0.1),
        Region(44.4153,18.5392,0.1),
        Region(44.3428,18.7010,0.1),
        Region(44.1600,19.1790,0.1),
        Region(44.2422,18.7581,0.1),
        Region(44.2257,18.9278,0.1),
        Region(44.1705,19.0857,0.1),
        Region(44.1412,19.3210,0.1),
        Region(44.0520,19.5037,0.1),
        Region(44.0128,19.3477,0.1),
        Region(44.0084,19.1628,0.1),
        Region(44.2035,19.2533,0.1),
        Region(44.3273,19.0571,0.1),
        Region(44.4001,18.8817,0.1),
        Region(44.4667,19.0739,0.1),
        Region(44.6379,19.2129,0.1),
        Region(44.8217,19.2350,0.1),
        Region(45.0747,18.0188,0.1),
        Region(44.9991,18.1606,0.1),
        Region(45.0461,18.3047,0.1),
        Region(45.0292,18.4781,0.1),
        Region(44.9976,18.6640,0.1),
        Region(44.9046,18.8310,0.1),
        Region(44.8551,19.0263,0.1),
        Region(44.8371,19.1195,0.1),
        Region(44.9208,18.0077,0.1),
        Region(44.8014,18.0354,0.1),
        Region(44.8811,18.2224,0.1),
        Region(44.6442,18.1841,0.1),
        Region(44.7483,18.2046,0.1),
        Region(44.8828,18.3871,0.1),
        Region(44.8388,18.5632,0.1),
        Region(44.8080,18.6927,0.1),
        Region(44.7216,18.8724,0.1),
        Region(44.6639,19.0495,0.1),
        Region(44.7111,18.3847,0.1),
        Region(44.5821,18.3628,0.1),
        Region(44.6709,18.5456,0.1),
        Region(44.5296,18.5427,0.1),
        Region(44.6238,18.6927,0.1),
        Region(44.4812,18.7004,0.1),
        Region(44.5386,18.8791,0.1)
    )

    /**
     * Points for the Mostar model, 54 entries. These reach the lowest first values in the file,
     * down to about 42.63 in the entry 42.6323, 18.4822. The second argument spans about 16.81 to
     * 18.56.
     */
    val mostar = arrayOf(
        Region(43.7533,17.5760,0.1),
        Region(44.0009,17.2548,0.1),
        Region(43.8853,17.4468,0.1),
        Region(43.6984,17.7473,0.1),
        Region(43.6647,17.9482,0.1),
        Region(43.5614,18.1054,0.1),
        Region(43.4552,18.2211,0.1),
        Region(43.2961,18.3345,0.1),
        Region(43.1873,18.4675,0.1),
        Region(43.0848,18.5588,0.1),
        Region(43.9597,17.0816,0.1),
        Region(43.8722,16.9352,0.1),
        Region(43.7874,16.8142,0.1),
        Region(43.6982,17.0171,0.1),
        Region(43.7920,17.0862,0.1),
        Region(43.8472,17.2588,0.1),
        Region(43.7182,17.4333,0.1),
        Region(43.6938,17.2425,0.1),
        Region(43.6194,17.0858,0.1),
        Region(43.5387,17.2394,0.1),
        Region(43.5586,17.3969,0.1),
        Region(42.9199,18.4327,0.1),
        Region(42.7405,18.4454,0.1),
        Region(42.6323,18.4822,0.1),
        Region(42.6746,18.3019,0.1),
        Region(42.7568,18.1380,0.1),
        Region(42.8274,18.2826,0.1),
        Region(43.0587,18.3731,0.1),
        Region(42.9522,18.2623,0.1),
        Region(43.1662,18.2947,0.1),
        Region(43.0661,18.2140,0.1),
        Region(43.2998,18.1558,0.1),
        Region(43.1785,18.1175,0.1),
        Region(42.9210,18.0668,0.1),
        Region(42.8553,17.9548,0.1),
        Region(43.0411,18.0179,0.1),
        Region(43.4208,18.0324,0.1),
        Region(43.5274,17.9198,0.1),
        Region(43.3879,17.8841,0.1),
        Region(43.1525,17.9534,0.1),
        Region(42.9984,17.8389,0.1),
        Region(42.9471,17.6912,0.1),
        Region(43.5714,17.5917,0.1),
        Region(43.4018,17.3307,0.1),
        Region(43.2667,17.4141,0.1),
        Region(43.1276,17.5673,0.1),
        Region(43.4193,17.5122,0.1),
        Region(43.2752,17.5518,0.1),
        Region(43.5127,17.7256,0.1),
        Region(43.3318,17.7081,0.1),
        Region(43.1471,17.7514,0.1),
        Region(43.2745,17.9109,0.1),
        Region(43.2946,18.0266,0.1),
        Region(43.4632,17.6118,0.1)
    )

    /**
     * Points for the Sarajevo model, 59 entries. The first argument runs from about 43.27 to 44.36
     * and the second from about 17.39 to 19.44. Some pairs lie close to pairs in the Tuzla and
     * Banja Luka arrays, so nearby areas can overlap.
     */
    val sarajevo = arrayOf(
        Region(43.2683,18.6473,0.1),
        Region(44.0598,17.4261,0.1),
        Region(44.1678,17.3890,0.1),
        Region(44.2461,17.5772,0.1),
        Region(44.2848,17.7431,0.1),
        Region(44.3134,17.8942,0.1),
        Region(44.3619,18.0850,0.1),
        Region(44.2884,18.2663,0.1),
        Region(44.2577,18.4254,0.1),
        Region(44.2234,18.5782,0.1),
        Region(44.0148,18.9629,0.1),
        Region(43.8235,19.2459,0.1),
        Region(44.0881,18.9085,0.1),
        Region(43.9378,18.9620,0.1),
        Region(43.8873,19.1073,0.1),
        Region(43.7254,19.3728,0.1),
        Region(44.0885,18.7319,0.1),
        Region(43.6417,19.4435,0.1),
        Region(43.3887,18.8342,0.1),
        Region(43.3681,18.9982,0.1),
        Region(43.5219,18.9637,0.1),
        Region(43.5750,19.1488,0.1),
        Region(43.6611,19.2443,0.1),
        Region(43.7386,19.0791,0.1),
        Region(43.6319,18.9476,0.1),
        Region(43.7820,18.9174,0.1),
        Region(43.3538,18.4714,0.1),
        Region(43.4873,18.3565,0.1),
        Region(43.9038,17.6280,0.1),
        Region(44.0796,17.6184,0.1),
        Region(44.1042,17.7880,0.1),
        Region(44.1730,17.9332,0.1),
        Region(44.1649,18.0995,0.1),
        Region(44.0599,18.4640,0.1),
        Region(44.1009,18.2867,0.1),
        Region(44.0432,18.5974,0.1),
        Region(43.9000,18.7781,0.1),
        Region(43.4452,18.6521,0.1),
        Region(43.5777,18.7885,0.1),
        Region(43.5338,18.5020,0.1),
        Region(43.6073,18.6382,0.1),
        Region(43.7524,18.7350,0.1),
        Region(43.8892,18.5817,0.1),
        Region(43.7382,18.5479,0.1),
        Region(43.8893,18.3908,0.1),
        Region(43.8808,17.7435,0.1),
        Region(43.9732,17.8273,0.1),
        Region(43.8505,17.9379,0.1),
        Region(43.9896,18.0226,0.1),
        Region(43.9508,18.1915,0.1),
        Region(43.9642,18.3032,0.1),
        Region(43.7216,18.4384,0.1),
        Region(43.6078,18.3229,0.1),
        Region(43.6493,18.2074,0.1),
        Region(43.7187,18.0831,0.1),
        Region(43.8257,18.1211,0.1),
        Region(43.7732,18.2474,0.1),
        Region(44.0351,18.1578,0.1),
        Region(44.1845,17.6767,0.1)
    )


    /**
     * Town names shown with the Banja Luka model, 16 entries. Being private, this list reaches
     * callers only through the model's cities property. The declared type is ArrayList rather than
     * List, so code holding that reference could add or remove names.
     */
    private val citiesBanjaLuka: ArrayList<String> = arrayListOf(
        "Banja Luka","Prijedor","Gradiška","Prnjavor","Kotor Varoš",
        "Kneževo","Jajce","Mrkonjić Grad","Glamoč","Bosansko Grahovo",
        "Drvar","Sanski Most","Bihać","Bosanska Krupa","Velika Kladuša",
        "Cazin"
    )

    /**
     * Town names for the Tuzla model, 12 entries. The list is private and reaches callers only
     * through the model's cities property.
     */
    private val citiesTuzla: ArrayList<String> = arrayListOf(
        "Tuzla","Derventa","Modriča","Doboj","Brčko",
        "Bijeljina","Banovići","Kladanj","Milići","Ljeskovik",
        "Žepa","Maglaj"
)

    /**
     * Town names for the Mostar model, 14 entries. As with the other lists, the names are kept
     * exactly as written, including diacritics.
     */
    private val citiesMostar: ArrayList<String> = arrayListOf(
        "Mostar","Livno","Kupres","Tomislavgrad","Široki Brijeg",
        "Neum","Trebinje","Bileća","Gacko","Ljubinje","Nevesinje",
        "Konjic","Jablanica","Prozor"
)

    /**
     * Town names for the Sarajevo model, 17 entries, the longest of the four lists.
     */
    private val citiesSarajevo: ArrayList<String> = arrayListOf(
        "Sarajevo","Kiseljak","Visoko","Kakanj","Bugojno",
        "Goražde","Foča","Kalinovik","Trnovo","Tarčin",
        "Fojnica","Gornji Vakuf","Donji Vakuf","Travnik","Žepče",
        "Vareš","Olovo"
    )

    /**
     * Joins the 77 Banja Luka points and 16 town names under one display name. Named arguments
     * keep the match to the constructor's parameters clear, whatever order they are declared in.
     */
    val regionBanjaLuka = OfflineRegionModel(
        name = "Banjalučka oblast",
        regions = banjaluka,
        cities = citiesBanjaLuka
    )

    /**
     * Joins the 47 Tuzla points and 12 town names under one display name.
     */
    val regionTuzla = OfflineRegionModel(
        name = "Tuzlanska oblast",
        regions = tuzla,
        cities = citiesTuzla
    )

    /**
     * Joins the 54 Mostar points and 14 town names. The display name is passed as written here,
     * and callers will show this exact text.
     */
    val regionMostar = OfflineRegionModel(
        name = "Mostarka oblast",
        regions = mostar,
        cities = citiesMostar
    )

    /**
     * Joins the 59 Sarajevo points and 17 town names under one display name.
     */
    val regionSarajevo = OfflineRegionModel(
        name = "Sarajevska oblast",
        regions = sarajevo,
        cities = citiesSarajevo
    )

    /**
     * Lists all four models, in an order that differs from the declaration order above. Sarajevo
     * comes at index 0 and Banja Luka at 1, then Mostar at 2 and Tuzla at 3. Any caller that picks
     * a model by position depends on this order, so reordering the entries changes which area such
     * a caller gets. The list holds the same model objects as the four properties above, not
     * copies of them.
     */
    val regions = arrayListOf(
        regionSarajevo,
        regionBanjaLuka,
        regionMostar,
        regionTuzla
    )

}
