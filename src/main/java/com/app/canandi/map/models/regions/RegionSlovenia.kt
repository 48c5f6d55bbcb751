/*
 * Builds a singleton of twelve Slovenian region models from three kinds of data: twelve arrays of
 * Region points, twelve private lists of place names, and twelve OfflineRegionModel objects. Each
 * model joins one array and one list under a display name, and all models are gathered in order
 * into regions. Kotlin runs these initializers top to bottom when the object is first accessed, so
 * each model reads arrays and lists that already exist. The Region and model instances are created
 * once and are mutable, so state set on them is shared by every reference, including
 * OfflineRegions.counties.
 */
package com.app.canandi.map.models.regions

import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.Region

object RegionSlovenia {
    /**
     * Seven points, each given as latitude, longitude and range. Every Region in this file uses
     * range 0.1. Each starts with state STATE_NOT_STARTED and position -1, since nothing here sets
     * them.
     */
    val obalnoKraska = arrayOf(
        Region(45.5378000, 13.6610000, 0.1),
        Region(45.5009000, 13.8042000, 0.1),
        Region(45.5462000, 13.9668000, 0.1),
        Region(45.5686000, 14.0312000, 0.1),
        Region(45.7134000, 13.9990000, 0.1),
        Region(45.7360000, 13.8541000, 0.1),
        Region(45.7968000, 13.7012000, 0.1)
    )
    /**
     * Fifteen points, tied with jugovzhodnaSlovenija for the most. The points are not sorted: the
     * second, at latitude 46.0638, comes before the third, at 45.9256.
     */
    val goriska = arrayOf(
        Region(45.9199000, 13.6679000, 0.1),
        Region(46.0638000, 13.5669000, 0.1),
        Region(45.9256000, 13.8437000, 0.1),
        Region(46.2642000, 13.5669000, 0.1),
        Region(46.2790000, 13.4756000, 0.1),
        Region(46.3462000, 13.6091000, 0.1),
        Region(46.3371000, 13.7422000, 0.1),
        Region(46.1566000, 13.6908000, 0.1),
        Region(46.1012000, 13.7422000, 0.1),
        Region(45.8773000, 13.9967000, 0.1),
        Region(45.9642000, 14.0474000, 0.1),
        Region(46.0832000, 13.9103000, 0.1),
        Region(46.1348000, 13.8656000, 0.1),
        Region(46.1475000, 13.9195000, 0.1),
        Region(46.0730000, 13.9894000, 0.1)
    )
    /**
     * Twelve points whose longitudes run from 13.7835 at the first entry to 14.4739 at the fifth.
     */
    val gorenjska = arrayOf(
        Region(46.4299000, 13.7835000, 0.1),
        Region(46.4223000, 13.9801000, 0.1),
        Region(46.3934000, 14.1147000, 0.1),
        Region(46.3520000, 14.3071000, 0.1),
        Region(46.3575000, 14.4739000, 0.1),
        Region(46.2931000, 14.4720000, 0.1),
        Region(46.2461000, 14.3140000, 0.1),
        Region(46.1980000, 14.2678000, 0.1),
        Region(46.1080000, 14.1218000, 0.1),
        Region(46.2612000, 14.0747000, 0.1),
        Region(46.3189000, 13.9132000, 0.1),
        Region(46.3305000, 13.8303000, 0.1)
    )
    /**
     * Nine points with latitudes between 45.5764 and 45.8033.
     */
    val primorskoNotranjska = arrayOf(
        Region(45.5790000, 14.1726000, 0.1),
        Region(45.7659000, 14.1442000, 0.1),
        Region(45.8033000, 14.2874000, 0.1),
        Region(45.7800000, 14.4729000, 0.1),
        Region(45.7050000, 14.4758000, 0.1),
        Region(45.6287000, 14.4126000, 0.1),
        Region(45.5764000, 14.3585000, 0.1),
        Region(45.6991000, 14.2747000, 0.1),
        Region(45.7761000, 14.1520000, 0.1)
    )
    /**
     * Thirteen points, the first at 46.2712, 14.5488 and the last at 46.0798, 14.5629.
     */
    val osrednjoslovenska = arrayOf(
        Region(46.2712000, 14.5488000, 0.1),
        Region(46.2245000, 14.6208000, 0.1),
        Region(46.1607000, 14.8141000, 0.1),
        Region(46.0897000, 14.4240000, 0.1),
        Region(46.0056000, 14.2755000, 0.1),
        Region(45.9524000, 14.1878000, 0.1),
        Region(45.9548000, 14.3662000, 0.1),
        Region(45.9273000, 14.5581000, 0.1),
        Region(45.8973000, 14.6196000, 0.1),
        Region(45.8318000, 14.8070000, 0.1),
        Region(46.0031000, 14.8476000, 0.1),
        Region(46.0333000, 14.6894000, 0.1),
        Region(46.0798000, 14.5629000, 0.1)
    )
    /**
     * Fifteen points, reaching the file's second-lowest latitude, 45.5128.
     */
    val jugovzhodnaSlovenija = arrayOf(
        Region(45.7439000, 14.6339000, 0.1),
        Region(45.7087000, 14.6983000, 0.1),
        Region(45.6150000, 14.7259000, 0.1),
        Region(45.5603000, 14.8308000, 0.1),
        Region(45.5735000, 15.0278000, 0.1),
        Region(45.5214000, 15.1752000, 0.1),
        Region(45.5128000, 15.2848000, 0.1),
        Region(45.6654000, 15.3097000, 0.1),
        Region(45.7186000, 15.1879000, 0.1),
        Region(45.8656000, 15.3111000, 0.1),
        Region(45.9050000, 15.1219000, 0.1),
        Region(45.9202000, 15.0700000, 0.1),
        Region(45.7558000, 15.0121000, 0.1),
        Region(45.7523000, 14.8327000, 0.1),
        Region(45.8780000, 14.9711000, 0.1)
    )
    /**
     * Six points, all with latitudes from 45.8835 to 46.0384.
     */
    val posavska = arrayOf(
        Region(45.8835000, 15.4682000, 0.1),
        Region(45.9211000, 15.6168000, 0.1),
        Region(45.9859000, 15.6275000, 0.1),
        Region(45.9794000, 15.4870000, 0.1),
        Region(46.0384000, 15.3027000, 0.1),
        Region(46.0313000, 15.1519000, 0.1)
    )
    /**
     * Five points, the fewest of any array here.
     */
    val zasavska = arrayOf(
        Region(46.1152000, 14.9063000, 0.1),
        Region(46.1075000, 15.0991000, 0.1),
        Region(45.9782000, 15.0583000, 0.1),
        Region(46.0371000, 14.7745000, 0.1),
        Region(45.9364000, 14.9150000, 0.1)
    )
    /**
     * Fourteen points with longitudes from 14.6627 to 15.7151.
     */
    val savinjska = arrayOf(
        Region(46.3489000, 14.6627000, 0.1),
        Region(46.3341000, 14.8551000, 0.1),
        Region(46.3616000, 14.9866000, 0.1),
        Region(46.3357000, 15.1445000, 0.1),
        Region(46.3796000, 15.3157000, 0.1),
        Region(46.3244000, 15.4512000, 0.1),
        Region(46.2223000, 15.6172000, 0.1),
        Region(46.2171000, 15.7151000, 0.1),
        Region(46.0644000, 15.6307000, 0.1),
        Region(46.1592000, 15.4751000, 0.1),
        Region(46.1453000, 15.2959000, 0.1),
        Region(46.2634000, 15.2853000, 0.1),
        Region(46.1943000, 15.1935000, 0.1),
        Region(46.2807000, 15.0030000, 0.1)
    )
    /**
     * Eight points with latitudes from 46.4110 to 46.5667.
     */
    val koroska = arrayOf(
        Region(46.4110000, 14.7571000, 0.1),
        Region(46.5350000, 14.9234000, 0.1),
        Region(46.4316000, 14.9442000, 0.1),
        Region(46.5667000, 15.0875000, 0.1),
        Region(46.5598000, 15.2800000, 0.1),
        Region(46.4693000, 15.1327000, 0.1),
        Region(46.4979000, 15.2421000, 0.1),
        Region(46.5659000, 15.3670000, 0.1)
    )
    /**
     * Twelve points with longitudes from 15.4374 to 16.2159.
     */
    val podravska = arrayOf(
        Region(46.3519000, 15.8231000, 0.1),
        Region(46.3744000, 15.9762000, 0.1),
        Region(46.4685000, 16.1032000, 0.1),
        Region(46.4441000, 16.2159000, 0.1),
        Region(46.3597000, 15.6343000, 0.1),
        Region(46.5202000, 15.4374000, 0.1),
        Region(46.5748000, 15.5153000, 0.1),
        Region(46.4344000, 15.5393000, 0.1),
        Region(46.6094000, 15.6604000, 0.1),
        Region(46.6258000, 15.8405000, 0.1),
        Region(46.5250000, 15.9031000, 0.1),
        Region(46.4826000, 15.7084000, 0.1)
    )
    /**
     * Seven points holding the file's highest latitude, 46.7761, and its largest longitude,
     * 16.5156. Across all arrays, latitudes span 45.5009 to 46.7761 and longitudes 13.4756 to
     * 16.5156.
     */
    val pomurska = arrayOf(
        Region(46.6242000, 15.8983000, 0.1),
        Region(46.7721000, 16.0754000, 0.1),
        Region(46.7761000, 16.2540000, 0.1),
        Region(46.6215000, 16.3496000, 0.1),
        Region(46.5253000, 16.5156000, 0.1),
        Region(46.5965000, 16.0628000, 0.1),
        Region(46.5886000, 16.2126000, 0.1)
    )
    /**
     * Eight names against seven points in obalnoKraska, so names and points are not paired by
     * index. These lists are private and can be reached from outside only through each model's
     * cities.
     */
    private val citiesObalnoKraska = arrayListOf(
        "Koper",
        "Lucija",
        "Kozina",
        "Divača",
        "Sežana",
        "Dutovlje",
        "Komen",
        "Brestovica"
    )
    /**
     * Triglav also appears in citiesGorenjska, so a name alone may not identify one region.
     */
    private val citiesGoriska = arrayListOf(
        "Tolmin",
        "Kobarid",
        "Bovec",
        "Triglav",
        "Dolenja Trebuša",
        "Cerkno",
        "Idrija",
        "Ajdovščina"
    )
    private val citiesGorenjska = arrayListOf(
        "Jesenice",
        "Radovljica",
        "Kranj",
        "Skofja Loka",
        "Žiri",
        "Triglav",
        "Stara Fužina",
        "Železniki"
    )
    /**
     * Five names, the same as citiesZasavska; these are the shortest lists here.
     */
    private val citiesPrimorskoNotranjska = arrayListOf(
        "Cerknica",
        "Postojna",
        "Ilirska Bistrica",
        "Stari Trg pri Ložu",
        "Pivka"
    )
    private val citiesOsrednjoslovenska = arrayListOf(
        "Ljubljana",
        "Vrhinka",
        "Kamnik",
        "Grosuplje",
        "Ivančna Gorica",
        "Velike Lašče",
        "Medvode"
    )
    /**
     * Trebnje also appears in citiesZasavska.
     */
    private val citiesJugovzhodnaSlovenija = arrayListOf(
        "Črnomelj",
        "Semič",
        "Šentjernej",
        "Novo Mesto",
        "Mirna Peč",
        "Trebnje",
        "Kočvje",
        "Ribnica"
    )
    private val citiesPosavska = arrayListOf(
        "Krško",
        "Brežice",
        "Senovo",
        "Sevnica",
        "Radeče",
        "Orehovec"
    )
    private val citiesZasavska = arrayListOf(
        "Trbovlje",
        "Litija",
        "Šentrupert",
        "Mirna",
        "Trebnje"
    )
    /**
     * Fourteen names, the same count as the points in savinjska. Luče also appears in
     * citiesKoroska.
     */
    private val citiesSavinjska = arrayListOf(
        "Velenje",
        "Celje",
        "Slovenske Konjice",
        "Rogaška Slatina",
        "Luče",
        "Gornji Grad",
        "Mozirje",
        "Šoštanj",
        "Žalec",
        "Laško",
        "Šentjur",
        "Zreče",
        "Šmarje pri Jelšah",
        "Kozje"
    )
    private val citiesKoroska = arrayListOf(
        "Dravograd",
        "Ravne na Kroškom",
        "Slovenj Gradec",
        "Luče",
        "Brda",
        "Puščava"
    )
    /**
     * Kotlin allows the trailing comma after the last name, and it adds no element, so this list
     * holds eight names.
     */
    private val citiesPodravska = arrayListOf(
        "Maribor",
        "Ptuj",
        "Ruše",
        "Slovenska Bistrica",
        "Lenar v Slovenskih goricah",
        "Dornava",
        "Kidričevo",
        "Pobrežje",
    )
    private val citiesPomurska = arrayListOf(
        "Gornja Radgona",
        "Murska Sobota",
        "Gornji Petrovci",
        "Turnišče",
        "Lendava",
        "Odranci",
        "Ljutomer",
        "Bakovci",
        "Radenci"
    )
    /**
     * Each model stores the array and list it is given rather than copies, and starts with
     * partsDownloaded 0 and STATUS_NOT_STARTED. The first string passed is the model's name and
     * does not depend on the Kotlin property name.
     */
    val regionObalnoKraska = OfflineRegionModel(
        "Obalno-kraška regija",
        obalnoKraska,
        citiesObalnoKraska
    )
    val regionGoriska = OfflineRegionModel("Goriška regija", goriska, citiesGoriska)
    val regionGorenjska = OfflineRegionModel("Gorenjska regija", gorenjska, citiesGorenjska)
    val regionPrimorskoNotranjska = OfflineRegionModel(
        "Primorsko-notranjska regija",
        primorskoNotranjska,
        citiesPrimorskoNotranjska
    )
    val regionOsrednjoslovenska = OfflineRegionModel(
        "Osrednjeslovenska regija",
        osrednjoslovenska,
        citiesOsrednjoslovenska
    )
    val regionJugovzhodnaSlovenija = OfflineRegionModel(
        "Jugovzhodna Slovenija",
        jugovzhodnaSlovenija,
        citiesJugovzhodnaSlovenija
    )
    val regionPosavska = OfflineRegionModel("Posavska regija", posavska, citiesPosavska)
    val regionZasavska = OfflineRegionModel("Zasavska regija", zasavska, citiesZasavska)
    val regionSavinjska = OfflineRegionModel("Savinjska regija", savinjska, citiesSavinjska)
    val regionKoroska = OfflineRegionModel("Koroška regija", koroska, citiesKoroska)
    val regionPodravska = OfflineRegionModel("Podravska regija", podravska, citiesPodravska)
    val regionPomurska = OfflineRegionModel("Pomurska regija", pomurska, citiesPomurska)
    /**
     * Twelve models in a fixed order, holding 123 points in total. For example, regions[0] is
     * regionObalnoKraska with 7 points and 8 names, and regions[11] is regionPomurska with 7
     * points and 9 names. It is declared last because it reads every model above.
     */
    val regions: ArrayList<OfflineRegionModel> = arrayListOf(
        regionObalnoKraska,
        regionGoriska,
        regionGorenjska,
        regionPrimorskoNotranjska,
        regionOsrednjoslovenska,
        regionJugovzhodnaSlovenija,
        regionPosavska,
        regionZasavska,
        regionSavinjska,
        regionKoroska,
        regionPodravska,
        regionPomurska
    )
}
