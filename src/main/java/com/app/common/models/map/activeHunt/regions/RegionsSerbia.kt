/*
 * Supplies fixed map data for Serbia: eleven private point arrays and eleven private name lists,
 * each pair joined under a display name into an OfflineRegionModel, then collected into one public
 * list. The third Region value varies from entry to entry, from 0.05 up to 0.5. The arrays are
 * private, so outside code reaches the points only through the models. Initializers run top to
 * bottom on first access, so each array and list must stay above the model using it, and every
 * model must stay above the list.
 */
package com.app.common.models.map.activeHunt.regions

import com.app.common.models.map.activeHunt.OfflineRegionModel
import com.app.common.models.map.activeHunt.Region

/**
 * A single shared instance; every caller gets the same models and the same list.
 */
object RegionsSerbia {

    /**
     * Five points between latitudes 45.7856 and 45.8906; the middle two use 0.3 and the outer
     * three 0.2.
     */
    private val suboticaArray = arrayOf(
        Region(45.7856, 19.0463,0.2),

        Region(45.8763, 19.0346,0.2),

        Region(45.8906, 19.5369,0.3),

        Region(45.8906, 20.1119,0.3),

        Region(45.794, 20.6161,0.2),
    )

    /**
     * Twelve points. Two at latitude 45.2247 share 0.38, at longitudes 19.6897 and 21.1595. Four
     * with 0.25 form a near 2×2 grid at latitudes about 45.30 and 45.35 by longitudes about 20.33
     * and 20.53.
     */
    private val noviSadArray = arrayOf(

        Region(44.9433, 19.2065,0.1),

        Region(44.9513, 19.0801,0.1),

        Region(45.1265, 19.207,0.1),

        Region(45.2247, 19.6897,0.38),

        Region(45.2247, 21.1595,0.38),

        Region(45.3033, 20.3269,0.25),

        Region(45.3075, 20.5349,0.25),

        Region(45.3543, 20.3257,0.25),

        Region(45.3567, 20.5333,0.25),

        Region(45.4986, 19.0044,0.1),

        Region(45.4875, 19.2029,0.1),

        Region(45.3161, 19.2029,0.1),


        )


    /**
     * One point with 0.4 covers the whole group, still wrapped in an array like every other group.
     */
    private val beogradArray = arrayOf(
        Region(44.7223, 20.4552,0.4),
    )

    /**
     * Two points with 0.3 and 0.5; 0.5 is the largest third value in this object.
     */
    private val valjevoArray = arrayOf(
        Region(44.1483, 20.1604,0.3),

        Region(44.3479, 19.583,0.5),
    )

    /**
     * Five points; the last four use 0.3 and form a rough rectangle, at latitudes 44.14–44.54 and
     * longitudes 21.10–21.27, while the first uses 0.25.
     */
    private val kragujevacArray = arrayOf(
        Region(44.1, 20.6998,0.25),
        Region(44.1438, 21.2694,0.3),

        Region(44.5439, 21.2595,0.3),

        Region(44.54, 21.1025,0.3),

        Region(44.151, 21.0987,0.3)

    )

    /**
     * Seven points; three along longitude about 22.57 use 0.1, and one with 0.45 stands further
     * west at 22.0255.
     */
    private val zajecarArray = arrayOf(
        Region(44.1059, 22.5724,0.1),

        Region(44.2912, 22.5741,0.1),

        Region(44.5798, 22.567,0.1),

        Region(44.14, 22.0255,0.45),

        Region(44.575, 22.3955,0.14),

        Region(44.6558, 21.6815,0.11),

        Region(44.6519, 21.7091,0.13)
    )

    /**
     * Sixteen points, the largest group here. Four lie near latitude 42.80, with longitudes
     * stepping about 0.2 (21.6573, 21.855, 22.0575, 22.257). Two with 0.2 share longitude 22.5631
     * and sit exactly 0.4 apart in latitude.
     */
    private val nisArray = arrayOf(
        Region(43.2973, 22.7827,0.1),

        Region(43.1021, 22.7963,0.1),

        Region(42.9408, 22.7407,0.1),

        Region(43.1557, 22.9189,0.1),

        Region(43.7125, 21.7178,0.15),

        Region(43.6896, 21.9647,0.1),

        Region(43.6462, 22.1655,0.1),

        Region(43.6046, 22.3595,0.1),

        Region(43.5651, 22.4509,0.1),

        Region(42.8032, 21.6573,0.1),

        Region(42.803, 21.855,0.1),

        Region(42.8023, 22.0575,0.1),

        Region(42.8047, 22.257,0.1),
        Region(43.2033, 21.9634,0.4),

        Region(43.003, 22.5631,0.2),

        Region(43.403, 22.5631,0.2),
    )

    /**
     * Ten points; seven use 0.05, the smallest third value in this object.
     */
    private val vranjeArray = arrayOf(
        Region(42.395, 22.4317,0.05),

        Region(42.3733, 22.2322,0.08),

        Region(42.6165, 22.3866,0.17),

        Region(42.5759, 22.0662,0.2),

        Region(42.6321, 21.832,0.05),

        Region(42.5021, 21.787,0.05),

        Region(42.3879, 21.7434,0.05),

        Region(42.3088, 21.678,0.05),

        Region(42.3395, 21.88,0.05),

        Region(42.3593, 22.0677,0.05)
    )

    /**
     * Eight points; two at latitude 43.5453 with 0.3 differ only in longitude, 20.4388 and
     * 19.8368, and two at 43.0929 repeat that pattern with 0.15.
     */
    private val novaVarosArray = arrayOf(
        Region(43.0957, 19.9435,0.15),

        Region(43.7506, 19.4295,0.1),

        Region(43.5453, 20.4388,0.3),

        Region(43.5453, 19.8368,0.3),

        Region(43.4748, 19.3995,0.15),

        Region(43.0929, 20.5508,0.15),

        Region(43.0929, 20.2487,0.15),

        Region(42.9306, 20.4359,0.1)
    )

    /**
     * Five points; the 0.35 entry has the largest third value of the group.
     */
    private val krusevacArray = arrayOf(
        Region(43.3427, 20.7984,0.1),

        Region(43.5041, 21.2574,0.35),

        Region(43.647, 20.7086,0.2),

        Region(42.9533, 21.4138,0.2),

        Region(43.1084, 21.1238,0.1)
    )

    /**
     * Five points with third values from 0.1 to 0.45; latitude 41.9381 is the lowest in this
     * object.
     */
    private val kosovoArray = arrayOf(
        Region(41.9381, 20.6603,0.1),

        Region(42.4735, 20.8376,0.45),

        Region(42.9337, 20.8642,0.35),

        Region(42.4985, 21.4325,0.35),

        Region(42.6317, 20.2353,0.2)
    )

    /**
     * Name lists are private ArrayLists passed to the models; their length does not follow point
     * count, for example six names here against Beograd's single point.
     */
    private val citiesBeograd = arrayListOf(
        "Beograd",
        "Barajevo",
        "Pančevo",
        "Batajnica",
        "Obrenovac",
        "Mladenovac",
    )

    private val citiesSevernaVojvodina = arrayListOf(
        "Subotica",
        "Sombor",
        "Senta",
        "Kikinda",
        "Becej"
    )
    private val citiesJuznaVojvodina = arrayListOf(
        "Novi Sad",
        "Bačka Palanka",
        "Odžaci",
        "Šid",
        "Sremska Mitrovica",
        "Zrenjanin",
        "Kovačica",
        "Vršac"
    )

    private val citiesValjevo = arrayListOf(
        "Valjevo",
        "Čačak",
        "Šabac",
        "Loznica",
        "Užice",
        "Ljig"
    )

    private val citiesNovaVaros = arrayListOf(
        "Nova Varoš",
        "Priboj",
        "Novi Pazar",
        "Arilje",
        "Ivanjica",
        "Guča",
        "Raška"
    )

    /**
     * Twelve names, the longest list in this object.
     */
    private val citiesKragujevac = arrayListOf(
        "Kragujevac",
        "Aranđelovac",
        "Topola",
        "Smederevksa Palanka",
        "Smederevo",
        "Požarevac",
        "Kostolac",
        "Svilajnac",
        "Jagodina",
        "Ćuprija",
        "Knić",
        "Petrovac na Mlavi"
    )

    private val citiesZajecar = arrayListOf(
        "Bor",
        "Zaječar",
        "Negotin",
        "Žagubiac",
        "Kučevo",
        "Majdanpek",
        "Donji Milanovac",
        "Kladovo"
    )

    private val citiesNis = arrayListOf(
        "Niš",
        "Pirot",
        "Leskovac",
        "Knjaževac",
        "Sokobanja",
        "Aleksinac",
        "Svrljig",
        "Dimitrovgrad"
    )
    private val citiesKrusevac = arrayListOf(
        "Kruševac",
        "Kraljevo",
        "Kuršumlija",
        "Blace",
        "Brus",
        "Ražanj",
        "Aleksandrovac"
    )
    private val citiesVranje = arrayListOf(
        "Vranje",
        "Surdulica",
        "Bosilegrad",
        "Trgovište",
        "Vladičin Han",
        "Bujanovac"
    )

    private val citiesKosovoIMetohija = arrayListOf(
        "Priština",
        "Kosovska Mitrovica",
        "Prizren",
        "Peć",
        "Gnjilane"
    )

    /**
     * A model's display name need not match its list's name: Subotica takes citiesSevernaVojvodina
     * and Novi Sad takes citiesJuznaVojvodina, so renaming must keep these pairings intact.
     */
    val regionSubotica = OfflineRegionModel(
        "Subotica",
        suboticaArray,
        citiesSevernaVojvodina
    )

    val regionNoviSad = OfflineRegionModel(
        "Novi Sad",
        noviSadArray,
        citiesJuznaVojvodina
    )

    val regionBeograd = OfflineRegionModel(
        "Beograd",
        beogradArray,
        citiesBeograd
    )

    val regionValjevo = OfflineRegionModel(
        "Valjevo",
        valjevoArray,
        citiesValjevo
    )

    val regionKragujevac = OfflineRegionModel(
        "Kragujevac",
        kragujevacArray,
        citiesKragujevac
    )

    /**
     * Names such as Zaječar and Kruševac hold non-ASCII letters, which Kotlin reads correctly
     * under its default UTF-8 source encoding.
     */
    val regionZajecar = OfflineRegionModel(
        "Zaječar",
        zajecarArray,
        citiesZajecar
    )
    val regionKrusevac = OfflineRegionModel(
        "Kruševac",
        krusevacArray,
        citiesKrusevac
    )

    val regionNis = OfflineRegionModel(
        "Niš",
        nisArray,
        citiesNis
    )

    val regionVranje = OfflineRegionModel(
        "Vranje",
        vranjeArray,
        citiesVranje
    )

    val regionNovaVaros = OfflineRegionModel(
        "Nova Varoš",
        novaVarosArray,
        citiesNovaVaros
    )
    val regionKosovo = OfflineRegionModel(
        "Kosovo i Metohija",
        kosovoArray,
        citiesKosovoIMetohija
    )

    /**
     * Eleven models in declaration order; index 2 is regionBeograd, the single-point group. As an
     * ArrayList it can be altered by any caller, and every later reader sees that change.
     */
    val regions = arrayListOf(
        regionSubotica,
        regionNoviSad,
        regionBeograd,
        regionValjevo,
        regionKragujevac,
        regionZajecar,
        regionKrusevac,
        regionNis,
        regionVranje,
        regionNovaVaros,
        regionKosovo
    )

}
