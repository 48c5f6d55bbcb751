/*
 * Builds a fixed catalogue of eleven OfflineRegionModel instances for Serbia, laid out like
 * RegionsNorthMacedonia: private Region arrays and private city lists come first, then they are
 * combined into public models, then collected into regions. Unlike the North Macedonian data,
 * these arrays range from one entry to sixteen, and their third arguments vary between 0.05 and
 * 0.5 instead of a constant 0.1. Object property initializers run top to bottom on first access,
 * so the arrays and lists must stay above the models that consume them.
 */
package com.app.canandi.map.models.regions

import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.Region

object RegionsSerbia {
    /**
     * Five entries whose third arguments are 0.2 or 0.3. It is combined with
     * citiesSevernaVojvodina in regionSubotica.
     */
    private val suboticaArray = arrayOf(
        Region(45.7856, 19.0463, 0.2),
        Region(45.8763, 19.0346, 0.2),
        Region(45.8906, 19.5369, 0.3),
        Region(45.8906, 20.1119, 0.3),
        Region(45.7940, 20.6161, 0.2)
    )

    /**
     * Twelve entries with third arguments of 0.1, 0.25 and 0.38, combined with
     * citiesJuznaVojvodina in regionNoviSad.
     */
    private val noviSadArray = arrayOf(
        Region(44.9433, 19.2065, 0.1),
        Region(44.9513, 19.0801, 0.1),
        Region(45.1265, 19.2070, 0.1),
        Region(45.2247, 19.6897, 0.38),
        Region(45.2247, 21.1595, 0.38),
        Region(45.3033, 20.3269, 0.25),
        Region(45.3075, 20.5349, 0.25),
        Region(45.3543, 20.3257, 0.25),
        Region(45.3567, 20.5333, 0.25),
        Region(45.4986, 19.0044, 0.1),
        Region(45.4875, 19.2029, 0.1),
        Region(45.3161, 19.2029, 0.1)
    )

    /**
     * A single entry with 0.4, the shortest array in this object. An array of length one is still
     * passed like any other.
     */
    private val beogradArray = arrayOf(
        Region(44.7223, 20.4552, 0.4)
    )

    /**
     * Two entries. The second carries 0.5, the largest third argument in this object.
     */
    private val valjevoArray = arrayOf(
        Region(44.1483, 20.1604, 0.3),
        Region(44.3479, 19.5830, 0.5)
    )
    /**
     * Five entries. The first uses 0.25 and the rest use 0.3.
     */
    private val kragujevacArray = arrayOf(
        Region(44.1000, 20.6998, 0.25),
        Region(44.1438, 21.2694, 0.3),
        Region(44.5439, 21.2595, 0.3),
        Region(44.5400, 21.1025, 0.3),
        Region(44.1510, 21.0987, 0.3)
    )
    /**
     * Seven entries, with third arguments from 0.1 up to 0.45.
     */
    private val zajecarArray = arrayOf(
        Region(44.1059, 22.5724, 0.1),
        Region(44.2912, 22.5741, 0.1),
        Region(44.5798, 22.5670, 0.1),
        Region(44.1400, 22.0255, 0.45),
        Region(44.5750, 22.3955, 0.14),
        Region(44.6558, 21.6815, 0.11),
        Region(44.6519, 21.7091, 0.13)
    )

    /**
     * Sixteen entries, the longest array here. The blank lines between entries only affect layout
     * and do not change the array's contents or order.
     */
    private val nisArray = arrayOf(
        Region(43.2973, 22.7827, 0.1),
        Region(43.1021, 22.7963, 0.1),

        Region(42.9408, 22.7407, 0.1),
        Region(43.1557, 22.9189, 0.1),

        Region(43.7125, 21.7178, 0.15),

        Region(43.6896, 21.9647, 0.1),

        Region(43.6462, 22.1655, 0.1),

        Region(43.6046, 22.3595, 0.1),

        Region(43.5651, 22.4509, 0.1),

        Region(42.8032, 21.6573, 0.1),

        Region(42.8030, 21.8550, 0.1),

        Region(42.8023, 22.0575, 0.1),

        Region(42.8047, 22.2570, 0.1),

        Region(43.2033, 21.9634, 0.4),
        Region(43.0030, 22.5631, 0.2),
        Region(43.4030, 22.5631, 0.2)
    )

    /**
     * Eleven entries. Most use 0.05, the smallest third argument in this object.
     */
    private val vranjeArray = arrayOf(
        Region(42.3950, 22.4317, 0.05),
        Region(42.3733, 22.2322, 0.08),

        Region(42.6165, 22.3866, 0.17),
        Region(42.5759, 22.0662, 0.2),
        Region(42.6321, 21.8320, 0.05),
        Region(42.5021, 21.7870, 0.05),
        Region(42.3879, 21.7434, 0.05),
        Region(42.3088, 21.6780, 0.05),
        Region(42.3395, 21.8800, 0.05),
        Region(42.3593, 22.0677, 0.05)
    )

    /**
     * Eight entries with third arguments of 0.10, 0.15 or 0.3.
     */
    private val novaVarosArray = arrayOf(
        Region(43.0957, 19.9435, 0.15),
        Region(43.7506, 19.4295, 0.10),
        Region(43.5453, 20.4388, 0.3),
        Region(43.5453, 19.8368, 0.3),
        Region(43.4748, 19.3995, 0.15),
        Region(43.0929, 20.5508, 0.15),
        Region(43.0929, 20.2487, 0.15),
        Region(42.9306, 20.4359, 0.10)
    )

    /**
     * Five entries with third arguments from 0.1 to 0.35.
     */
    private val krusevacArray = arrayOf(
        Region(43.3427, 20.7984, 0.1),
        Region(43.5041, 21.2574, 0.35),
        Region(43.6470, 20.7086, 0.2),

        Region(42.9533, 21.4138, 0.2),
        Region(43.1084, 21.1238, 0.1)
    )

    /**
     * Five entries with third arguments from 0.1 to 0.45, combined with citiesKosovoIMetohija in
     * regionKosovo.
     */
    private val kosovoArray = arrayOf(
        Region(41.9381, 20.6603, 0.1),
        Region(42.4735, 20.8376, 0.45),
        Region(42.9337, 20.8642, 0.35),
        Region(42.4985, 21.4325, 0.35),
        Region(42.6317, 20.2353, 0.2)
    )

    /**
     * The city lists are private and mutable ArrayLists. Several are named after a wider area
     * rather than after the model that receives them, so the constructor calls below are the only
     * link between a list and its region.
     */
    private val citiesBeograd =
        arrayListOf("Beograd", "Barajevo", "Pančevo", "Batajnica", "Obrenovac", "Mladenovac")
    private val citiesSevernaVojvodina = arrayListOf("Subotica", "Sombor", "Senta", "Kikinda", "Becej")
    /**
     * Eight names, all passed to regionNoviSad.
     */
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
     * Twelve names, the longest city list in this object.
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
    private val citiesKosovoIMetohija =
        arrayListOf("Priština", "Kosovska Mitrovica", "Prizren", "Peć", "Gnjilane")

    /**
     * Named Subotica but given citiesSevernaVojvodina. Every model follows the same argument
     * order: display name, Region array, city list.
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
    /**
     * The only model here built from a one-entry array.
     */
    val regionBeograd = OfflineRegionModel("Beograd", beogradArray, citiesBeograd)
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
    val regionNis =
        OfflineRegionModel("Niš", nisArray, citiesNis)
    val regionVranje =
        OfflineRegionModel("Vranje", vranjeArray, citiesVranje)
    val regionNovaVaros = OfflineRegionModel(
        "Nova Varoš",
        novaVarosArray,
        citiesNovaVaros
    )
    /**
     * The last model declared, and the last entry in regions.
     */
    val regionKosovo = OfflineRegionModel(
        "Kosovo i Metohija",
        kosovoArray,
        citiesKosovoIMetohija
    )


    /**
     * Holds all eleven models in their declaration order, each the same instance as its own
     * property. A model left out of this list is still reachable through its property but absent
     * for any code that iterates regions. Because the list is a mutable ArrayList, changes made by
     * any caller persist for the life of the object.
     */
    val regions: ArrayList<OfflineRegionModel> = arrayListOf(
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
