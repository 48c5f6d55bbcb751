/*
 * Lets the user pick a country and one of its map regions, then download that region for offline
 * use and list the regions already saved. The saved list lives in preferences and is read once in
 * onCreate; it is shared with DownloadRegionAdapter and updated from the OfflineManagerUtil
 * callbacks onPartDownloaded and onFullRegionDownloaded. Each region carries a status:
 * STATUS_STARTED is saved when a download begins, so onCreate can resume it on the next launch.
 * When the user lacks map rights the controls are locked and unfinished downloads are set to
 * STATUS_NOT_STARTED. Many private helpers build closed lng/lat rings in the shared geoJsonList
 * and draw them as lines through myMapFragment.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.DownloadRegionAdapter
import com.app.canandi.adapters.OfflineRegionCitiesAdapter
import com.app.canandi.databinding.ActivityOfflineRegionBinding
import com.app.canandi.extensions.getHexColor
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.map.interfaces.OnPartDownloadedListener
import com.app.canandi.map.models.OfflineCountry
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.OfflineRegions
import com.app.canandi.map.models.RegionName
import com.app.canandi.map.utils.OfflineManagerUtil
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.utils.pravoNaMapeKorisnika
import com.app.canandi.widgets.DownloadDataDialog
import com.app.canandi.widgets.OfflineCountriesPicker
import com.app.canandi.widgets.OfflineRegionPicker
import com.app.common.models.units.PravoNaMape
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import java.nio.charset.StandardCharsets
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The activity is its own click listener, download-progress listener and expand/collapse listener
 * for the city list, so all three callback paths read and write the same fields.
 */
class OfflineRegionActivity : DownloaderActivity(), View.OnClickListener, OnPartDownloadedListener,
    OfflineRegionCitiesAdapter.OnButtonHolderListener {

    private lateinit var binding: ActivityOfflineRegionBinding

    /**
     * Set when a download is started or resumed and cleared only in onFullRegionDownloaded. While
     * it is true, the download button shows a toast instead of starting a second download.
     */
    private var downloading = false

    var myMapFragment: MyMapFragment? = null

    var offlineManagerUtil: OfflineManagerUtil? = null

    var selectedCountry: OfflineCountry? = null
    var selectedRegion: OfflineRegionModel? = null

    /**
     * Scratch list shared by every outline helper and by findPointsBetweenTwoPoints. Each of them
     * clears it first, so only one outline's points are held at a time.
     */
    val geoJsonList: MutableList<Point> = mutableListOf()
    private val countriesForDownload = ArrayList<OfflineCountry>()
    private val regionsForDownload = ArrayList<OfflineRegionModel>()
    /**
     * This same list instance is handed to DownloadRegionAdapter, so changes made here are the
     * adapter's data too. Each refresh still needs an explicit adapter call.
     */
    private val downloadedRegions = ArrayList<OfflineRegionModel>()
    val downloadedRegionAdapter = DownloadRegionAdapter(downloadedRegions)

    /**
     * Full city list of the region now shown. The collapsed view is cut from it, so expanding
     * again needs no re-read of the region.
     */
    private val cities = arrayListOf<String>()
    val regionCitiesAdapter = OfflineRegionCitiesAdapter(arrayListOf(), this)

    /**
     * Kept across region changes, so a newly picked region opens in whatever expanded or collapsed
     * state was last chosen.
     */
    var isExpanded = false

    companion object {
        /**
         * Starts the screen with no extras, because every piece of state is rebuilt from
         * preferences and OfflineRegions in onCreate.
         */
        fun newInit(activity: Activity) {
            val intent = Intent(activity, OfflineRegionActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Order matters here. Mapbox is set up before the layout and OfflineManagerUtil exist, and the
     * saved regions are loaded before the rights check and the resume step, since both read
     * downloadedRegions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflating, so any map view in the layout finds
        // Mapbox already initialized with the access token.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token))
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initCountriesForDownload()
        // Fills the region picker with the first country's regions, so a region can be picked
        // before any country is chosen. This requires OfflineRegions.counties to be non-empty.
        initRegionsForDownload(OfflineRegions.counties[0])
        initRecyclerView()
        initCitiesRecycler()
        initDownloadRegions()
        hideSelectedRegion()

        offlineManagerUtil =
            OfflineManagerUtil.getInstance(this, getDensity(), this)

        // Anything other than DOZVOLJENO locks the screen. The early return also skips the resume
        // step and the click listeners, so the dropdowns and the button never react.
        val pravo = pravoNaMapeKorisnika(this)
        if (pravo != PravoNaMape.DOZVOLJENO) {
            zakljucajPreuzimanje(pravo)
            return
        }

        // Nastavlja se preuzimanje regiona koje nije završeno (status 10)
        pendingRegion()?.let { region ->
            // A region set aside at 12 downloads again as 10.
            region.status = OfflineRegionModel.STATUS_STARTED
            // Saves the status first, so the list in preferences shows the download as running
            // even if the process dies right after.
            PreferenceUtils.saveDownloadedRegions(downloadedRegions, this)
            offlineManagerUtil?.downloadRegion(0, region, region.name)
            // Blocks the download button until onFullRegionDownloaded reports this region
            // finished.
            downloading = true
        }

        binding.regionDropdown.setOnClickListener(this)
        binding.btnDownloadRegion.setOnClickListener(this)
        binding.dropdownCountries.setOnClickListener(this)
    }

    /**
     * Locks downloading when the user has no map rights. The greyed views get alpha 0.5 and the
     * two dropdowns are disabled on their own, because disabling the parent layouts does not stop
     * their children from being clicked.
     */
    private fun zakljucajPreuzimanje(pravo: PravoNaMape) {
        listOf(
            binding.layoutCountries,
            binding.regionLayout,
            binding.btnDownloadRegion
        ).forEach { v ->
            v.isEnabled = false
            v.alpha = 0.5f
        }
        binding.dropdownCountries.isEnabled = false
        binding.regionDropdown.isEnabled = false
        binding.cityLayout.visibility = View.GONE

        // NIJE_POTREBNO gets its own message; every other value that reaches here shares the
        // no-rights message.
        val poruka = when (pravo) {
            PravoNaMape.NIJE_POTREBNO -> R.string.offline_nije_potrebno
            else -> R.string.offline_nema_pravo
        }
        binding.tvPravoNaMape.text = getString(poruka)
        binding.tvPravoNaMape.visibility = View.VISIBLE

        // Regioni čije je preuzimanje u toku (status 10) se ne brišu, samo im se status menja u 12.
        val skinuti = downloadedRegions.filter { it.status == OfflineRegionModel.STATUS_STARTED }
        // Saves and refreshes only when a status actually changed. Because pendingRegion also
        // accepts STATUS_NOT_STARTED, such a region resumes on the first launch after the rights
        // return.
        if (skinuti.isNotEmpty()) {
            skinuti.forEach { it.status = OfflineRegionModel.STATUS_NOT_STARTED }
            PreferenceUtils.saveDownloadedRegions(downloadedRegions, this)
            downloadedRegionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clicks reach the download only through two checks, internet and no running download. After
     * that, showDataConsumptionPopup runs and its Continue button calls startDownload.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.regionDropdown.id -> {
                showRegionPicker()
            }

            binding.btnDownloadRegion.id -> {
                if (isInternetAvailable()) {
                    if (!downloading)
                        showDataConsumptionPopup()
                    else Toast.makeText(
                        this,
                        getString(R.string.offline_downloading_int_progress),
                        Toast.LENGTH_SHORT
                    ).show()
                } else
                    Toast.makeText(
                        this, getString(R.string.check_internet_message), Toast.LENGTH_SHORT
                    ).show()

            }

            binding.dropdownCountries.id -> {
                showCountriesPicker()
            }
        }
    }

    /**
     * Does nothing while no region is selected. Two regions count as the same when their names are
     * equal, so a region already in the list, finished or not, is never queued twice.
     */
    private fun startDownload() {
        selectedRegion?.let { offlineRegion ->
            if (!isRegionInOfflineList(offlineRegion)) {
                offlineRegion.status = OfflineRegionModel.STATUS_STARTED
                // Putting the region at index 0 shows the newest download at the top. It also
                // makes it the first entry pendingRegion finds among unfinished ones.
                downloadedRegions.add(0, offlineRegion)
                Log.d("DownloadRegion", "startDownload: ${Gson().toJson(downloadedRegions)}")
                downloadedRegions.forEach {
                    Log.d(
                        "DownloadRegion", "startDownload: ${it.regions.size} ==  ${it.partsDownloaded}"
                    )
                }

                downloadedRegionAdapter.addItem(downloadedRegions)

                downloading = true

                offlineManagerUtil?.downloadRegion(0, offlineRegion, offlineRegion.name)
                // Persists the list with STATUS_STARTED. If onDestroy stops the download or the
                // process is killed, pendingRegion finds it on the next launch.
                PreferenceUtils.saveDownloadedRegions(downloadedRegions, this)
            } else
                Toast.makeText(
                    this, getString(R.string.offline_already_downloaded), Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Connectivity is not tracked here; onClick asks isInternetAvailable at the moment the button
     * is pressed.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    /**
     * Copies only partsDownloaded onto the stored entry with the same name and leaves its status
     * alone. The new count is not saved here; it reaches preferences with the next
     * saveDownloadedRegions call, such as the one in onFullRegionDownloaded.
     */
    override fun onPartDownloaded(regionModel: OfflineRegionModel) {
        downloadedRegions.forEach {
            if (it.name == regionModel.name) {
                it.partsDownloaded = regionModel.partsDownloaded
            }
        }

        downloadedRegions.forEach {
            Log.d("DownloadRegion", "onPartDownloaded: ${it.regions.size} ==  ${it.partsDownloaded}")
        }

        downloadedRegionAdapter.updateItem(downloadedRegions)
    }

    override fun downloadStarted(regionModel: OfflineRegionModel) {
    }

    /**
     * Entries are matched by name, like everywhere else in this class. Clearing downloading
     * re-enables the download button, and the list is saved so pendingRegion skips this region
     * from now on.
     */
    override fun onFullRegionDownloaded(regionModel: OfflineRegionModel) {
        downloadedRegions.forEach {
            if (it.name == regionModel.name) {
                it.status = OfflineRegionModel.STATUS_COMPLETED
            }
        }
        downloading = false

        PreferenceUtils.saveDownloadedRegions(downloadedRegions, this)
        logUserDownload(regionModel)
    }

    /**
     * Logs only when a hunter is stored. The label is the hunter's email, a dash, then the region
     * name.
     */
    private fun logUserDownload(regionModel: OfflineRegionModel) {
        PreferenceUtils.getHunter(this)?.let {
            logEvent(
                "offline_region",
                "offline_region_downloaded",
                "${it.email}-" + regionModel.name
            )
        }
    }

    /**
     * Appends without clearing, so it relies on being called once, from onCreate.
     */
    private fun initCountriesForDownload() {
        countriesForDownload.addAll(OfflineRegions.counties)
    }

    /**
     * Clears first, so after a country change the region picker shows only that country's regions
     * and the positions it reports index this list.
     */
    private fun initRegionsForDownload(offlineCountry: OfflineCountry) {
        regionsForDownload.clear()
        regionsForDownload.addAll(offlineCountry.regions)
    }

    private fun initRecyclerView() {
        binding.rvDownloadedRegions.layoutManager = LinearLayoutManager(this)
        binding.rvDownloadedRegions.adapter = downloadedRegionAdapter
        binding.rvDownloadedRegions.isNestedScrollingEnabled = false
    }

    private fun initCitiesRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvRegionCities.layoutManager = layoutManager
        binding.rvRegionCities.adapter = regionCitiesAdapter
        binding.rvRegionCities.isNestedScrollingEnabled = false
        binding.rvRegionCities.visibility = View.GONE
    }

    /**
     * When collapsed, only cities[0] and cities[1] are shown, so this needs a region with at least
     * two cities. For example, a region with five cities shows two until onExpandButtonClicked
     * swaps in all five.
     */
    private fun showRegionCities(region: OfflineRegionModel) {
        cities.clear()
        cities.addAll(region.cities)
        if (isExpanded) {
            regionCitiesAdapter.updateList(cities)
        } else {
            val showCities = arrayListOf<String>()
            showCities.add(cities[0])
            showCities.add(cities[1])
            regionCitiesAdapter.updateList(showCities)
        }
        binding.rvRegionCities.visibility = View.VISIBLE
    }

    /**
     * Loads the saved list once; every later change goes through this same list, the adapter and
     * saveDownloadedRegions.
     */
    private fun initDownloadRegions() {
        downloadedRegions.addAll(PreferenceUtils.getDownloadedRegions(this))
        downloadedRegions.forEach { region ->
            Log.d("DownloadRegion", "region: ${region.name}")
            Log.d("DownloadRegion", "region: ${region.regions.size} ==  ${region.partsDownloaded}")
        }
        downloadedRegionAdapter.updateList(downloadedRegions)
    }

    /**
     * The navigation icon and its listener both finish the activity; the up flags only make the
     * icon show.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbarMapSettings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarMapSettings.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarMapSettings.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Status 10 marks a download that started but never reached onFullRegionDownloaded. It is
     * saved before the download begins, so a download cut short by onDestroy or a killed process
     * is found here on the next launch. Status 12, left while map rights were missing, is picked
     * up the same way once the rights are back.
     */
    private fun pendingRegion() =
        downloadedRegions.find { it.status == OfflineRegionModel.STATUS_STARTED || it.status == OfflineRegionModel.STATUS_NOT_STARTED }

    /**
     * Compares names only, so two region models with the same name count as one download.
     */
    private fun isRegionInOfflineList(offlineRegion: OfflineRegionModel): Boolean {
        Log.d(TAG, "isRegionInOfflineList: ${printObject(downloadedRegions)}")
        for (region in downloadedRegions) {
            if (region.name == offlineRegion.name)
                return true
        }
        return false
    }

    /**
     * Both text views get the same R.string.details text; the size view stays hidden, so only the
     * heading and the city list appear.
     */
    private fun previewSelectedRegion(selectedRegion: OfflineRegionModel) {
        binding.regionDropdown.setText(selectedRegion.name)
        binding.tvSelectedRegionName.text =
            binding.tvSelectedRegionName.context.getString(R.string.details)
        binding.tvSelectedRegionName.visibility = View.VISIBLE
        binding.tvSelectedRegionSize.text =
            binding.tvSelectedRegionSize.context.getString(R.string.details)
        binding.tvSelectedRegionSize.visibility = View.GONE
        binding.cityLayout.visibility = View.VISIBLE
        showRegionCities(selectedRegion)
    }

    /**
     * Called when the country changes, so a region from the previous country cannot stay selected
     * and be downloaded.
     */
    private fun removeSelectedRegion() {
        binding.cityLayout.visibility = View.GONE
        binding.regionDropdown.setText(getString(R.string.offline_select_the_region))
        selectedRegion = null
    }

    private fun hideSelectedRegion() {
        binding.tvSelectedRegionName.visibility = View.GONE
        binding.tvSelectedRegionSize.visibility = View.GONE
    }

    private fun showCountriesPicker() {
        val offlineCountriesSearchDialog = OfflineCountriesPicker(countriesForDownload,
            this,
            R.style.MyDialogTheme,
            object : OfflineCountriesPicker.OnCountryPickerAdapterListener {
                // position indexes countriesForDownload, the list handed to the picker above.
                override fun onItemClick(position: Int) {
                    removeSelectedRegion()
                    selectedCountry = countriesForDownload[position]
                    selectedCountry?.let {
                        binding.dropdownCountries.setText(it.name)
                        initRegionsForDownload(it)
                    }
                }
            })
        offlineCountriesSearchDialog.show()
    }

    private fun showRegionPicker() {
        val offlineRegionSearchDialog = OfflineRegionPicker(regionsForDownload,
            this,
            R.style.MyDialogTheme,
            object : OfflineRegionPicker.OnRegionPickerAdapterListener {
                // position indexes regionsForDownload, the list initRegionsForDownload filled for
                // the picker.
                override fun onItemClick(position: Int) {
                    selectedRegion = regionsForDownload[position]
                    selectedRegion?.let { selectedRegion ->
                        previewSelectedRegion(
                            selectedRegion
                        )
                    }

                }
            })

        offlineRegionSearchDialog.show()
    }

    /**
     * The download starts only from the dialog's Continue callback; closing the dialog any other
     * way starts nothing.
     */
    private fun showDataConsumptionPopup() {
        val downloadDataDialog =
            DownloadDataDialog(this,
                R.style.MyDialogTheme,
                object : DownloadDataDialog.OnDataDownloadListener {
                    override fun onContinueClicked() {
                        startDownload()
                    }
                })
        downloadDataDialog.show()
    }

    /**
     * Divides by 1000 and rounds to the nearest integer: 2499 bytes gives 2.499 and returns 2,
     * while 2600 gives 2.6 and returns 3.
     */
    private fun getSizeInKBFromResources(bytes: Int): Int {
        val kb = bytes * 0.001
        return kb.roundToInt()
    }

    /**
     * Steps from (x1, y1) toward (x2, y2) by a fixed distance of totalDistance / numberOfPoints.
     * The loop always runs nine times, for i from 0 to 8, and the first point is (x1, y1) itself.
     * For example, two points 0.8 apart with numberOfPoints 8 give a step of 0.1, so the last
     * point lands on (x2, y2).
     */
    private fun findPointsBetweenTwoPoints(
        x1: Double, y1: Double, x2: Double, y2: Double, numberOfPoints: Int
    ) {

        // Calculate the total distance between the two points
        val dx = x1 - x2
        val dy = y1 - y2
        val totalDistance = sqrt(dx * dx + dy * dy)

        // Calculate the distance between each pair of points
        val pointDistance = totalDistance / numberOfPoints.toDouble()

        // Calculate the angle between the two points
        val angle = atan2(y2 - y1, x2 - x1)

        geoJsonList.clear()

        // Find coordinates for part point
        for (i in 0 until 9) {
            val distance = i.toDouble() * pointDistance
            val x = x1 + cos(angle) * distance
            val y = y1 + distance * sin(angle)
            // Each point is passed as latitude x and longitude y and gets a box of 0.1 degrees on
            // each side. All of them go to the single "demo" line through getCoordinateForRegion.
            getCoordinateForRegion(x, y, 0.1)
        }
    }

    /**
     * Reads the bytes as UTF-8 JSON, parses them into RegionName with Gson and returns its
     * FIELD_REGION_NAME.
     */
    private fun getRegionFromMetaData(byteArray: ByteArray): String {
        val gson = Gson()
        val jsonString = String(byteArray, StandardCharsets.UTF_8)
        return gson.fromJson(jsonString, RegionName::class.java).FIELD_REGION_NAME
    }

    fun getStyleFromMap(style: Style) {
    }

    /**
     * Draws or moves the 0.1-degree "demo" box around the pressed point through
     * getCoordinateForRegion.
     */
    fun onMapLongPress(point: LatLng) {
        Log.d(TAG, "onMapLongPress: ${point.latitude} ${point.longitude}")
        getCoordinateForRegion(point.latitude, point.longitude, 0.1)
    }

    /**
     * getHexColor supplies the digits without a leading '#', so this adds it to build a color
     * string such as "#" followed by the hex value.
     */
    private fun getPathColor(): String {
        return "#" + getHexColor(R.color.white, this)
    }

    /**
     * Builds a closed four-corner ring, with the last point repeating the first, and draws it as
     * the "beograd" line. myMapFragment must be set: if it is null the source is null and source!!
     * throws.
     */
    private fun testRegion() {

        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                20.3612,
                44.9125
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.561200000000003,
                44.9125
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.6612,
                44.7125
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.261200000000002,
                44.7125
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.3612, 44.9125
            )
        )


        // Reuses the "beograd" id that getBeograd also uses, so only one of the two outlines can
        // own that source id.
        val source = myMapFragment?.createGeoJson("beograd", geoJsonList)
        myMapFragment?.createPathLine("beograd", source!!, getPathColor(), 2f)
    }

    /**
     * Draws a closed box-shaped ring under the id "beograd". Its corner at 20.065604, 45.056091
     * and the 20.799432 edge also appear in getJuznaVojvodina, so the two outlines share edges.
     */
    private fun getBeograd() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                20.065604,
                45.056091
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.109088,
                44.3707
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.799432,
                44.3707
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.799432,
                45.056091
            )
        )

        geoJsonList.add(
            Point.fromLngLat(
                20.065604,
                45.056091
            )
        )

        val source = myMapFragment?.createGeoJson("beograd", geoJsonList)
        myMapFragment?.createPathLine("beograd", source!!, getPathColor(), 2f)
    }

    /**
     * Closed ring of six distinct vertices. Its southern edge, from 18.848556, 45.583236 to
     * 20.816900, 45.593680, is the same pair of points that closes getJuznaVojvodina's ring.
     */
    private fun getSevernaVojvodina() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                18.869248, 45.966748
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.632723, 46.195872
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.250025, 46.160417
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.844458, 45.777123
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.816900, 45.593680
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                18.848556, 45.583236
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                18.869248, 45.966748
            )
        )

        val source = myMapFragment?.createGeoJson("severna vojvodina", geoJsonList)
        myMapFragment?.createPathLine("severna vojvodina", source!!, getPathColor(), 2f)
    }

    /**
     * The ring starts and ends at 18.848556, 45.583236 and follows getBeograd's box along three of
     * its sides, so the two outlines meet without a gap.
     */
    private fun getJuznaVojvodina() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                18.848556, 45.583236
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.010935, 45.274509
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.073579, 45.056768
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                18.960693, 44.851605
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.333220, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.065604, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.065604, 45.056091
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.799432, 45.056091
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.799432, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 44.935609
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.419989, 44.976462
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.539337, 45.154339
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.816900, 45.593680
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                18.848556, 45.583236
            )
        )

        val source = myMapFragment?.createGeoJson("juzna vojvodina", geoJsonList)
        myMapFragment?.createPathLine("juzna vojvodina", source!!, getPathColor(), 2f)
    }

    /**
     * Its first and last vertex, 20.065604, 44.845963, and the 43.848140 latitude line are also
     * used by getKragujevacOkrug and getNovaVarosOkrug, so the neighbouring rings share those
     * edges.
     */
    private fun getValjevoOkrug() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                20.065604, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.342788, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.109037, 44.504711
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.087439, 44.371055
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.158757, 44.276011
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.201848, 44.046582
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.240172, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 44.354224
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.109088, 44.370700
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.065604, 44.845963
            )
        )

        val source = myMapFragment?.createGeoJson("okrug valjevo", geoJsonList)
        myMapFragment?.createPathLine("okrug valjevo", source!!, getPathColor(), 2f)
    }

    /**
     * Closed ring drawn under the id "okrug cacak". Its top edge, at latitude 43.848140 between
     * 19.240172 and 20.458241, is the bottom edge of getValjevoOkrug's ring.
     */
    private fun getNovaVarosOkrug() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                19.240172, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.209046, 43.528760
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.210614, 43.479967
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.313493, 42.880317
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.754110, 43.317285
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.240172, 43.848140
            )
        )

        val source = myMapFragment?.createGeoJson("okrug cacak", geoJsonList)
        myMapFragment?.createPathLine("okrug cacak", source!!, getPathColor(), 2f)
    }

    /**
     * Closed ring whose east side lies on longitude 21.564848. getZajecarOkrug starts and ends on
     * that same line, so the two outlines meet along it.
     */
    private fun getKragujevacOkrug() {

        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                20.799432, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 44.354224
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.799432, 44.370700
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.799432, 44.845963
            )
        )

        val source = myMapFragment?.createGeoJson("okrug kragujevac", geoJsonList)
        myMapFragment?.createPathLine("okrug kragujevac", source!!, getPathColor(), 2f)
    }

    /**
     * The ring runs from 21.564848, 44.845963 around its eastern vertices and back down the
     * 21.564848 meridian to where it started.
     */
    private fun getZajecarOkrug() {

        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 44.845963
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.147220, 44.603764
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.458680, 44.748580
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.824399, 44.534813
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.525571, 44.441419
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.720932, 44.245628
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.646408, 44.035226
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.415526, 43.846211
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.513129, 43.646414
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 44.845963
            )
        )

        val source = myMapFragment?.createGeoJson("okrug zajecar", geoJsonList)
        myMapFragment?.createPathLine("okrug zajecar", source!!, getPathColor(), 2f)
    }

    /**
     * Shares the vertex 22.513129, 43.646414 with getZajecarOkrug and the vertex 21.623859,
     * 42.706926 with getKrusevacOkrug and getKosovo.
     */
    private fun getNisOkrug() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.623859, 42.706926
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.760643, 42.867026
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                23.051485, 43.192459
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.738229, 43.410503
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.513129, 43.646414
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        val source = myMapFragment?.createGeoJson("okrug nis", geoJsonList)
        myMapFragment?.createPathLine("okrug nis", source!!, getPathColor(), 2f)
    }

    /**
     * Closed ring of four distinct vertices, all also found in the neighbouring rings of
     * getValjevoOkrug, getNovaVarosOkrug and getNisOkrug.
     */
    private fun getKrusevacOkrug() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.458241, 43.848140
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.754110, 43.317285
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.623859, 42.706926
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.564848, 43.848140
            )
        )
        val source = myMapFragment?.createGeoJson("okrug krusevac", geoJsonList)
        myMapFragment?.createPathLine("okrug krusevac", source!!, getPathColor(), 2f)
    }

    /**
     * Its vertices 21.785317, 42.723433 and 21.582289, 42.220238 are reused by getKosovo, so the
     * two rings share that edge.
     */
    private fun getVranjeOkrug() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                21.785317, 42.723433
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.582289, 42.220238
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.447551, 42.311260
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.575599, 42.479817
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                22.500146, 42.812860
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.785317, 42.723433
            )
        )
        val source = myMapFragment?.createGeoJson("okrug vranje", geoJsonList)
        myMapFragment?.createPathLine("okrug vranje", source!!, getPathColor(), 2f)
    }

    /**
     * The ring repeats its first vertex, 21.582289, 42.220238, at the end, and takes the rest of
     * its vertices from the Vranje, Nis and Nova Varos rings.
     */
    private fun getKosovo() {
        geoJsonList.clear()

        geoJsonList.add(
            Point.fromLngLat(
                21.582289, 42.220238
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.655150, 41.824249
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                19.970087, 42.713244
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.313493, 42.880317
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                20.754110, 43.317285
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.623859, 42.706926
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.785317, 42.723433
            )
        )
        geoJsonList.add(
            Point.fromLngLat(
                21.582289, 42.220238
            )
        )
        val source = myMapFragment?.createGeoJson("okrug kosovo", geoJsonList)
        myMapFragment?.createPathLine("okrug kosovo", source!!, getPathColor(), 2f)
    }

    /**
     * Location.distanceBetween writes the distance in meters into results[0] and the initial
     * bearing into results[1]. Both points sit on latitude 44.7125 and are 0.2 degrees of
     * longitude apart, the same spacing as the first two testRegion points.
     */
    private fun measureDistance() {
        val results = FloatArray(2)

        Location.distanceBetween(
            44.7125, 20.5612,
            44.7125, 20.3612, results
        );
    }

    /**
     * Shows the full list stored by showRegionCities; the flag makes the next region picked open
     * expanded too.
     */
    override fun onExpandButtonClicked() {
        regionCitiesAdapter.updateList(cities)
        isExpanded = true
    }

    /**
     * Like the collapsed branch of showRegionCities, this needs at least two cities in the list.
     */
    override fun onCollapseButtonClicked() {
        val showCities = arrayListOf<String>()
        showCities.add(cities[0])
        showCities.add(cities[1])
        regionCitiesAdapter.updateList(showCities)
        isExpanded = false
    }

    /**
     * Returns a closed square ring of five points, the first repeated last, range degrees from the
     * center on each side. For lat 44.8, lng 20.4 and range 0.1 the ring is (20.5, 44.7), (20.5,
     * 44.9), (20.3, 44.9), (20.3, 44.7), (20.5, 44.7) in lng/lat order.
     */
    private fun getCoordinateForMapRegion(lat: Double, lng: Double, range: Double): List<Point> {
        val coordinateList = mutableListOf<Point>()
        coordinateList.add(Point.fromLngLat(lng + range, lat - range))
        coordinateList.add(Point.fromLngLat(lng + range, lat + range))
        coordinateList.add(Point.fromLngLat(lng - range, lat + range))
        coordinateList.add(Point.fromLngLat(lng - range, lat - range))
        coordinateList.add(Point.fromLngLat(lng + range, lat - range))
        return coordinateList
    }

    /**
     * Set by the first getCoordinateForRegion call, so the "demo" source and line are created once
     * and only updated after that.
     */
    var isCreated = false

    /**
     * Builds the same five-point ring as getCoordinateForMapRegion. The first call creates the
     * "demo" source and a 5-pixel-wide line; every later call passes the new ring to
     * updatePathLine, so the line is not added twice.
     */
    private fun getCoordinateForRegion(lat: Double, lng: Double, range: Double) {
        val coordinateList = mutableListOf<Point>()
        coordinateList.add(Point.fromLngLat(lng + range, lat - range))
        coordinateList.add(Point.fromLngLat(lng + range, lat + range))
        coordinateList.add(Point.fromLngLat(lng - range, lat + range))
        coordinateList.add(Point.fromLngLat(lng - range, lat - range))
        coordinateList.add(Point.fromLngLat(lng + range, lat - range))

        if (!isCreated) {
            isCreated = true
            val source = myMapFragment?.createGeoJson("demo", coordinateList)
            myMapFragment?.createPathLine("demo", source!!, getPathColor(), 5f)
        } else {
            myMapFragment?.updatePathLine("demo", coordinateList)
        }
    }

    /**
     * Stops any running download without changing its saved status. A region still at
     * STATUS_STARTED is then found by pendingRegion and resumed on the next onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        offlineManagerUtil?.stopDownloading()
    }
}
