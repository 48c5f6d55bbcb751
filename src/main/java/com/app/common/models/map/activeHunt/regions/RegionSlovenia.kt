/*
 * Holds fixed map data for twelve named Slovenian regions. Each region has an array of Region
 * entries, each built from three numbers, and a list of city names. The two are combined into an
 * OfflineRegionModel, and all twelve models are collected into one list. As a Kotlin object,
 * everything is built once, on first access, and properties initialize from top to bottom: the
 * arrays and city lists come before the models that take them, and the models come before the list
 * that gathers them. Getters hand out the very array, list and model instances stored here rather
 * than copies, so a change made through one caller is seen by every other caller.
 */
package com.app.common.models.map.activeHunt.regions

import com.app.common.models.map.activeHunt.OfflineRegionModel
import com.app.common.models.map.activeHunt.Region

object RegionSlovenia {

    /**
     * Seven entries. Every entry in every array of this object passes 0.1 as its third argument,
     * so changing that value for a region means editing each line. The arrays differ in length,
     * from 5 for Zasavska to 15 for Goriška and Jugovzhodna Slovenija.
     */
    private val obalnoKraska = arrayOf(
        Region(45.5378, 13.6610, 0.1),
        Region(45.5009, 13.8042, 0.1),
        Region(45.5462, 13.9668, 0.1),
        Region(45.5686, 14.0312, 0.1),
        Region(45.7134, 13.9990, 0.1),
        Region(45.7360, 13.8541, 0.1),
        Region(45.7968, 13.7012, 0.1),
    )
    /**
     * Fifteen entries; the order is not sorted by either number, so code that needs ordered
     * entries must sort them itself.
     */
    private val goriska = arrayOf(
        Region(45.9199, 13.6679, 0.1),
        Region(46.0638, 13.5669, 0.1),
        Region(45.9256, 13.8437, 0.1),
        Region(46.2642, 13.5669, 0.1),
        Region(46.2790, 13.4756, 0.1),
        Region(46.3462, 13.6091, 0.1),
        Region(46.3371, 13.7422, 0.1),
        Region(46.1566, 13.6908, 0.1),
        Region(46.1012, 13.7422, 0.1),
        Region(45.8773, 13.9967, 0.1),
        Region(45.9642, 14.0474, 0.1),
        Region(46.0832, 13.9103, 0.1),
        Region(46.1348, 13.8656, 0.1),
        Region(46.1475, 13.9195, 0.1),
        Region(46.0730, 13.9894, 0.1),
    )
    /**
     * Twelve entries, the same count as the Podravska array below; entry counts carry no meaning
     * shared with the city lists.
     */
    private val gorenjska = arrayOf(
        Region(46.4299, 13.7835, 0.1),
        Region(46.4223, 13.9801, 0.1),
        Region(46.3934, 14.1147, 0.1),
        Region(46.3520, 14.3071, 0.1),
        Region(46.3575, 14.4739, 0.1),
        Region(46.2931, 14.4720, 0.1),
        Region(46.2461, 14.3140, 0.1),
        Region(46.1980, 14.2678, 0.1),
        Region(46.1080, 14.1218, 0.1),
        Region(46.2612, 14.0747, 0.1),
        Region(46.3189, 13.9132, 0.1),
        Region(46.3305, 13.8303, 0.1),
    )
    private val primorskoNotranjska = arrayOf(
        Region(45.5790, 14.1726, 0.1),
        Region(45.7659, 14.1442, 0.1),
        Region(45.8033, 14.2874, 0.1),
        Region(45.7800, 14.4729, 0.1),
        Region(45.7050, 14.4758, 0.1),
        Region(45.6287, 14.4126, 0.1),
        Region(45.5764, 14.3585, 0.1),
        Region(45.6991, 14.2747, 0.1),
        Region(45.7761, 14.1520, 0.1),
    )
    private val osrednjoslovenska = arrayOf(
        Region(46.2712, 14.5488, 0.1),
        Region(46.2245, 14.6208, 0.1),
        Region(46.1607, 14.8141, 0.1),
        Region(46.0897, 14.4240, 0.1),
        Region(46.0056, 14.2755, 0.1),
        Region(45.9524, 14.1878, 0.1),
        Region(45.9548, 14.3662, 0.1),
        Region(45.9273, 14.5581, 0.1),
        Region(45.8973, 14.6196, 0.1),
        Region(45.8318, 14.8070, 0.1),
        Region(46.0031, 14.8476, 0.1),
        Region(46.0333, 14.6894, 0.1),
        Region(46.0798, 14.5629, 0.1),
    )
    private val jugovzhodnaSlovenija = arrayOf(
        Region(45.7439, 14.6339, 0.1),
        Region(45.7087, 14.6983, 0.1),
        Region(45.6150, 14.7259, 0.1),
        Region(45.5603, 14.8308, 0.1),
        Region(45.5735, 15.0278, 0.1),
        Region(45.5214, 15.1752, 0.1),
        Region(45.5128, 15.2848, 0.1),
        Region(45.6654, 15.3097, 0.1),
        Region(45.7186, 15.1879, 0.1),
        Region(45.8656, 15.3111, 0.1),
        Region(45.9050, 15.1219, 0.1),
        Region(45.9202, 15.0700, 0.1),
        Region(45.7558, 15.0121, 0.1),
        Region(45.7523, 14.8327, 0.1),
        Region(45.8780, 14.9711, 0.1),
    )
    private val posavska = arrayOf(
        Region(45.8835, 15.4682, 0.1),
        Region(45.9211, 15.6168, 0.1),
        Region(45.9859, 15.6275, 0.1),
        Region(45.9794, 15.4870, 0.1),
        Region(46.0384, 15.3027, 0.1),
        Region(46.0313, 15.1519, 0.1),
    )
    private val zasavska = arrayOf(
        Region(46.1152, 14.9063, 0.1),
        Region(46.1075, 15.0991, 0.1),
        Region(45.9782, 15.0583, 0.1),
        Region(46.0371, 14.7745, 0.1),
        Region(45.9364, 14.9150, 0.1),
    )
    private val savinjska = arrayOf(
        Region(46.3489, 14.6627, 0.1),
        Region(46.3341, 14.8551, 0.1),
        Region(46.3616, 14.9866, 0.1),
        Region(46.3357, 15.1445, 0.1),
        Region(46.3796, 15.3157, 0.1),
        Region(46.3244, 15.4512, 0.1),
        Region(46.2223, 15.6172, 0.1),
        Region(46.2171, 15.7151, 0.1),
        Region(46.0644, 15.6307, 0.1),
        Region(46.1592, 15.4751, 0.1),
        Region(46.1453, 15.2959, 0.1),
        Region(46.2634, 15.2853, 0.1),
        Region(46.1943, 15.1935, 0.1),
        Region(46.2807, 15.0030, 0.1),
    )
    private val koroska = arrayOf(
        Region(46.4110, 14.7571, 0.1),
        Region(46.5350, 14.9234, 0.1),
        Region(46.4316, 14.9442, 0.1),
        Region(46.5667, 15.0875, 0.1),
        Region(46.5598, 15.2800, 0.1),
        Region(46.4693, 15.1327, 0.1),
        Region(46.4979, 15.2421, 0.1),
        Region(46.5659, 15.3670, 0.1),
    )
    private val podravska = arrayOf(
        Region(46.3519, 15.8231, 0.1),
        Region(46.3744, 15.9762, 0.1),
        Region(46.4685, 16.1032, 0.1),
        Region(46.4441, 16.2159, 0.1),
        Region(46.3597, 15.6343, 0.1),
        Region(46.5202, 15.4374, 0.1),
        Region(46.5748, 15.5153, 0.1),
        Region(46.4344, 15.5393, 0.1),
        Region(46.6094, 15.6604, 0.1),
        Region(46.6258, 15.8405, 0.1),
        Region(46.5250, 15.9031, 0.1),
        Region(46.4826, 15.7084, 0.1),
    )
    private val pomurska = arrayOf(
        Region(46.6242, 15.8983, 0.1),
        Region(46.7721, 16.0754, 0.1),
        Region(46.7761, 16.2540, 0.1),
        Region(46.6215, 16.3496, 0.1),
        Region(46.5253, 16.5156, 0.1),
        Region(46.5965, 16.0628, 0.1),
        Region(46.5886, 16.2126, 0.1),
    )

    /**
     * Eight names against the seven Region entries above, so a city list and its Region array are
     * not paired by index. They are tied together only inside the model built further down.
     */
    private val citiesObalnoKraska = arrayListOf(
        "Koper",
        "Lucija",
        "Kozina",
        "Divača",
        "Sežana",
        "Dutovlje",
        "Komen",
        "Brestovica",
    )
    /**
     * Triglav appears both here and in the Gorenjska list. A search by city name across all
     * regions can therefore match two models; walking getRegions in order reaches Goriška first,
     * at index 1, before Gorenjska at index 2.
     */
    private val citiesGoriska = arrayListOf(
        "Tolmin",
        "Kobarid",
        "Bovec",
        "Triglav",
        "Dolenja Trebuša",
        "Cerkno",
        "Idrija",
        "Ajdovščina",
    )
    private val citiesGorenjska = arrayListOf(
        "Jesenice",
        "Radovljica",
        "Kranj",
        "Skofja Loka",
        "Žiri",
        "Triglav",
        "Stara Fužina",
        "Železniki",
    )
    private val citiesPrimorskoNotranjska = arrayListOf(
        "Cerknica",
        "Postojna",
        "Ilirska Bistrica",
        "Stari Trg pri Ložu",
        "Pivka",
    )
    /**
     * Seven names against thirteen Region entries in the osrednjoslovenska array.
     */
    private val citiesOsrednjoslovenska = arrayListOf(
        "Ljubljana",
        "Vrhinka",
        "Kamnik",
        "Grosuplje",
        "Ivančna Gorica",
        "Velike Lašče",
        "Medvode",
    )
    private val citiesJugovzhodnaSlovenija = arrayListOf(
        "Črnomelj",
        "Semič",
        "Šentjernej",
        "Novo Mesto",
        "Mirna Peč",
        "Trebnje",
        "Kočvje",
        "Ribnica",
    )
    private val citiesPosavska = arrayListOf(
        "Krško",
        "Brežice",
        "Senovo",
        "Sevnica",
        "Radeče",
        "Orehovec",
    )
    /**
     * Trebnje is also listed under Jugovzhodna Slovenija, so this name alone does not pick a
     * single region.
     */
    private val citiesZasavska = arrayListOf(
        "Trbovlje",
        "Litija",
        "Šentrupert",
        "Mirna",
        "Trebnje",
    )
    /**
     * Fourteen names, matching the fourteen savinjska entries only in count; no entry is tied to a
     * particular city. Luče is also listed under Koroška.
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
    /**
     * Luče repeats a Savinjska city. Lookups by name must allow for a hit in both this list and
     * that one.
     */
    private val citiesKoroska = arrayListOf(
        "Dravograd",
        "Ravne na Kroškom",
        "Slovenj Gradec",
        "Luče",
        "Brda",
        "Puščava",
    )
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
    /**
     * Nine names, the longest list after Savinjska; Pomurska has seven Region entries.
     */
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
     * Each model takes its display name, its Region array and its city list from the properties
     * above. These lines must stay below their inputs, because properties initialize in
     * declaration order.
     */
    private val regionObalnoKraska = OfflineRegionModel(name = "Obalno-kraška regija", regions = obalnoKraska, cities = citiesObalnoKraska)
    private val regionGoriska = OfflineRegionModel(name = "Goriška regija", regions = goriska, cities = citiesGoriska)
    private val regionGorenjska = OfflineRegionModel(name = "Gorenjska regija", regions = gorenjska, cities = citiesGorenjska)
    private val regionPrimorskoNotranjska = OfflineRegionModel(name = "Primorsko-notranjska regija", regions = primorskoNotranjska, cities = citiesPrimorskoNotranjska)
    private val regionOsrednjoslovenska = OfflineRegionModel(name = "Osrednjeslovenska regija", regions = osrednjoslovenska, cities = citiesOsrednjoslovenska)
    private val regionJugovzhodnaSlovenija = OfflineRegionModel(name = "Jugovzhodna Slovenija", regions = jugovzhodnaSlovenija, cities = citiesJugovzhodnaSlovenija)
    private val regionPosavska = OfflineRegionModel(name = "Posavska regija", regions = posavska, cities = citiesPosavska)
    /**
     * Follows the same name, regions and cities pattern as the single-line models, only wrapped.
     */
    private val regionZasavska = OfflineRegionModel(
        name = "Zasavska regija", regions = zasavska, cities = citiesZasavska)
    private val regionSavinjska = OfflineRegionModel(
        name = "Savinjska regija", regions = savinjska, cities = citiesSavinjska)
    private val regionKoroska = OfflineRegionModel(name = "Koroška regija", regions = koroska, cities = citiesKoroska)
    private val regionPodravska = OfflineRegionModel(name = "Podravska regija", regions = podravska, cities = citiesPodravska)
    private val regionPomurska = OfflineRegionModel(name = "Pomurska regija", regions = pomurska, cities = citiesPomurska)

    /**
     * Gathers the twelve models in the order they are declared, which is the order callers of
     * getRegions see. The list is a mutable ArrayList returned as-is, so adding, removing or
     * reordering through the getter changes it for every later caller.
     */
    private val regions: ArrayList<OfflineRegionModel> = arrayListOf<OfflineRegionModel>(regionObalnoKraska,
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
        regionPomurska,)

    /**
     * Each getter returns the stored array itself. Kotlin arrays are mutable, so writing an
     * element through a returned array changes what every later call of the same getter returns.
     */
    fun getObalnoKraska(): Array<Region> = obalnoKraska
    fun getGoriska(): Array<Region> = goriska
    fun getGorenjska(): Array<Region> = gorenjska
    fun getPrimorskoNotranjska(): Array<Region> = primorskoNotranjska
    fun getOsrednjoslovenska(): Array<Region> = osrednjoslovenska
    fun getJugovzhodnaSlovenija(): Array<Region> = jugovzhodnaSlovenija
    fun getPosavska(): Array<Region> = posavska
    fun getZasavska(): Array<Region> = zasavska
    fun getSavinjska(): Array<Region> = savinjska
    fun getKoroska(): Array<Region> = koroska
    fun getPodravska(): Array<Region> = podravska
    fun getPomurska(): Array<Region> = pomurska

    /**
     * Each getter returns the prebuilt model. Two calls yield the same instance, so identity
     * comparison between results holds, and nothing is rebuilt per call.
     */
    fun getRegionObalnoKraska(): OfflineRegionModel = regionObalnoKraska
    fun getRegionGoriska(): OfflineRegionModel = regionGoriska
    fun getRegionGorenjska(): OfflineRegionModel = regionGorenjska
    fun getRegionPrimorskoNotranjska(): OfflineRegionModel = regionPrimorskoNotranjska
    fun getRegionOsrednjoslovenska(): OfflineRegionModel = regionOsrednjoslovenska
    fun getRegionJugovzhodnaSlovenija(): OfflineRegionModel = regionJugovzhodnaSlovenija
    fun getRegionPosavska(): OfflineRegionModel = regionPosavska
    fun getRegionZasavska(): OfflineRegionModel = regionZasavska
    fun getRegionSavinjska(): OfflineRegionModel = regionSavinjska
    fun getRegionKoroska(): OfflineRegionModel = regionKoroska
    fun getRegionPodravska(): OfflineRegionModel = regionPodravska
    fun getRegionPomurska(): OfflineRegionModel = regionPomurska
    /**
     * Returns the shared list built above, not a copy. Index 0 is the Obalno-kraška model and
     * index 11 the Pomurska model, and the size is 12 unless a caller has changed the list.
     */
    fun getRegions() : ArrayList<OfflineRegionModel> = regions
}
