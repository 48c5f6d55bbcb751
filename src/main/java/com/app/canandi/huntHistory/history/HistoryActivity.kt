/*
 * Shows the recorded history of one dog's hunt on a map. It draws the phone-recorded hunter and
 * dog paths, the collar-cached dog path, start and end markers, and distance totals. onCreate
 * reads the unit JSON and the two positions from the intent, attaches the map fragment and
 * subscribes to the view model's LiveData streams. Loading starts only when getStyleFromMap calls
 * viewModel.init with those positions, so the positions must be read first. Each emission is then
 * drawn through myMapFragment, and a successful return from the download screen triggers
 * viewModel.reload.
 */
package com.app.canandi.huntHistory.history

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.app.canandi.activities.BaseActivity
import com.app.canandi.R
import com.app.canandi.databinding.ActivityHistoryBinding
import com.app.canandi.extensions.getHexColor
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.huntHistory.startDownloadHistoryActivity
import com.app.canandi.utils.measureDistance
import com.app.common.models.map.DogPosition
import com.app.common.models.map.HuntDog
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.oznakaLovackeJedinice
import com.app.common.models.units.CanandiUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Map fragment used for every path, marker and camera call; the preview methods use safe calls
     * on it, so nothing is drawn while it is null.
     */
    private var myMapFragment: MyMapFragment? = null

    /**
     * Left empty, so changes in internet availability have no effect on this screen.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    private val viewModel: HistoryViewModel by viewModels()

    private lateinit var binding: ActivityHistoryBinding

    /**
     * Both indices default to 0 when the intent lacks them. They feed viewModel.init and are
     * forwarded unchanged to the download screen.
     */
    private var dogPosition: Int = 0
    private var huntPosition = 0

    /**
     * The legend and the map lines share these widths, so the legend entries match the drawn
     * paths.
     */
    private val devicePathTickness = 3f
    private val unitPathTickness = 6f

    /**
     * Only RESULT_OK reloads the view model, and any other result code leaves the shown data as it
     * is.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initToolbar()
        initLegend()

        // The raw JSON string is forwarded to the download screen as-is and is also parsed below
        // to decide which unit views are shown.
        val unitData = intent.getStringExtra("hunterUnitData")

        dogPosition = intent.getIntExtra("dogPosition", 0)
        huntPosition = intent.getIntExtra("huntPosition", 0)

        // Reuses a fragment the manager already holds, for example after recreation, so that a
        // second map is not added to the container.
        myMapFragment = supportFragmentManager.findFragmentById(R.id.historyMapContainer) as? MyMapFragment
        if (myMapFragment == null) {
            myMapFragment = MyMapFragment.newInstance(1)

            supportFragmentManager?.beginTransaction()?.add(
                    R.id.historyMapContainer,
                    myMapFragment!!
            )?.commit()
        }


        // Every emitted dog refreshes the name, image, distance widgets and start/end markers
        // together.
        viewModel.dogLiveData.observe(this) {
            initDogDetails(it)
            addDogMarkers(it)
        }

        viewModel.huntLengthLiveData.observe(this) {
            binding.widgetHuntLength.setData(it, "Trajanje lova")
        }

        viewModel.hunterListLiveData.observe(this) {
            previewHunterPath(it)
        }


        viewModel.dogListLiveData.observe(this) {
            previewDogPath(it)
        }

        viewModel.dogListCachedLiveData.observe(this) {
            previewDogCachedPath(it)
        }


        binding.tvHistoryData.movementMethod = ScrollingMovementMethod()

        binding.btnDetailed.setOnClickListener {
            startDownloadHistoryActivity(
                this,
                unitData!!,
                dogPosition,
                huntPosition,
                resultLauncher

                )
        }



        val unit = Gson().fromJson(unitData, CanandiUnit::class.java )

        // A unit for which oznakaLovackeJedinice returns null counts as GPS-only. For it, the unit
        // label, unit code and detailed-download button are hidden.
        val justGPSHunter = oznakaLovackeJedinice(unit) == null

        with(binding){
            // takeIf yields GONE when the flag is true and null otherwise, and the elvis operator
            // turns that null into VISIBLE.
            textView23.visibility = View.GONE.takeIf { justGPSHunter } ?: View.VISIBLE
            tvHunterUnit.visibility = View.GONE.takeIf { justGPSHunter } ?: View.VISIBLE
            btnDetailed.visibility =  View.GONE.takeIf { justGPSHunter } ?: View.VISIBLE
        }

        if(!justGPSHunter){
            binding.tvHunterUnit.text = unit.codePadded
        }

    }

    /**
     * The style argument is not used. The call only starts loading data for the stored hunt and
     * dog positions.
     */
    fun getStyleFromMap(style: Style) {
        viewModel.init(huntPosition, dogPosition)
    }


    private fun initToolbar() {
        setSupportActionBar(binding.toolbarHistory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarHistory.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarHistory.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initLegend() {
        binding.pathUnit.setData("Putanja sa ogrlice", unitPathTickness, R.color.palette_orange)
        binding.pathDevice.setData("Putanja sa telefona", devicePathTickness, R.color.colorPrimaryDark)
    }


    private fun initDogDetails(dog: HuntDog) {

        val dogName = dog.canandiUnit?.dog?.dogName

        binding.tvHuntDogName.text = dogName

        setDogImage(dog)

        // The phone distance is always computed, and a list with fewer than two points shows as "0
        // m".
        var distance = formatDistance(getDogDistance(dog.dogPositionList))
        binding.widgetDistanceDevice.setData(distance, "Ukupno pretračano \ntelefon")


        // The collar widget shows a distance only when cached collar positions exist, and shows
        // the placeholder text otherwise.
        if (dog.cachedDogPositionList.isNotEmpty())  {
            distance = formatDistance(getDogDistance(dog.cachedDogPositionList))

        } else { // -.- km
            distance = "-.- km"
        }

        binding.widgetDistanceUnit.setData(distance, "Ukupno pretračano \nogrlica")

    }

    /**
     * Adds the distance between each pair of consecutive positions, so points A, B, C give AB +
     * BC. With zero or one position the loop does not run and the result is 0.0.
     */
    private fun getDogDistance(dogPositions: ArrayList<DogPosition>): Double {
        var distance = 0.0
        for (i in 0 until dogPositions.size - 1) {
            distance += measureDistance(dogPositions[i].lat, dogPositions[i].lon, dogPositions[i + 1].lat, dogPositions[i + 1].lon)
        }
        return distance
    }

    /**
     * The value is read as metres. For example, 850.7 gives "850 m" by truncation, and 1234.0
     * gives "1.23 km". String.format uses the default locale, so the decimal separator may be a
     * comma.
     */
    private fun formatDistance(distance: Double): String {
        return if (distance < 1000) {
            "${distance.toInt()} m"
        } else {
            val dec = String.format("%.2f", distance / 1000)
            "$dec km"
        }
    }


    /**
     * Returns the stored file path for "dog-<id>.jpg" when the download manager has it, and
     * otherwise a resource URI for the bundled placeholder.
     */
    private fun getDogPicture(dog: HuntDog): String {
        val dogName = "dog-${dog.canandiUnit!!.dog!!.id}"
        return if (downloadImageManager.isImageExist(dogName)) {
            downloadImageManager.TAG_IMAGE_STORAGE_PATH + dogName + ".jpg"
        } else {
            // Fallback to a bundled drawable resource
            Uri.parse("android.resource://com.app.canandi/${R.drawable.dog_placeholder}").toString()
        }
    }

    /**
     * The same placeholder is shown while loading, and the result is cropped to a circle.
     */
    private fun setDogImage(dog: HuntDog) {
        Glide.with(binding.ivHuntDogItemImage)
                .load(getDogPicture(dog))
                .placeholder(R.drawable.dog_placeholder)
                .centerCrop()
                .apply(
                        RequestOptions.circleCropTransform()
                )
                .into(binding.ivHuntDogItemImage)
    }


    /**
     * The hunter path uses the phone line width with a dash pattern of 2f, 2f, which keeps it
     * apart from the solid dog lines.
     */
    private fun previewHunterPath(points: ArrayList<Point>) {
        Log.d(TAG, "hunterPath: ${points.size}")

        val source = myMapFragment?.createGeoJson("hunter-history-source", points)
        myMapFragment?.createPathLine("hunter-history-source", source!!, getColorFromResource(R.color.colorPrimary), devicePathTickness, arrayOf(2f, 2f))
    }

    /**
     * The phone-recorded dog path is drawn solid in the dark primary colour, matching the "Putanja
     * sa telefona" legend entry.
     */
    private fun previewDogPath(points: ArrayList<Point>) {
        Log.d(TAG, "previewDogPath: ${points.size}")

        val source = myMapFragment?.createGeoJson("dog-history-source", points)
        myMapFragment?.createPathLine("dog-history-source", source!!, getColorFromResource(R.color.colorPrimaryDark), devicePathTickness)

    }

    /**
     * An empty list returns before anything is drawn. A non-empty list hides the detailed-download
     * button because collar data is already available.
     */
    private fun previewDogCachedPath(points: ArrayList<Point>) {
        Log.e(TAG, "previewDogCachedPath: ${points.size}")
        if (points.isEmpty()) {
            return
        }

        binding.btnDetailed.visibility = View.GONE

        Log.d(TAG, "previewDogCachedPath: ${points.size}")

        val source = myMapFragment?.createGeoJson("dog-history-source-cache", points)
        myMapFragment?.createPathLine("dog-history-source-cache", source!!, getColorFromResource(R.color.palette_orange), unitPathTickness)

    }



    /**
     * Markers come from the collar-cached positions when any exist, and from the phone positions
     * otherwise. layoutDetailed is hidden in both branches.
     */
    private fun addDogMarkers(dog: HuntDog) {
        val isCachedDataHere = dog.cachedDogPositionList.isNotEmpty()

        if (isCachedDataHere) {
            previewDogMarkers(dog.cachedDogPositionList)

            binding.layoutDetailed.visibility = View.GONE


        } else {
            previewDogMarkers(dog.dogPositionList)

            binding.layoutDetailed.visibility = View.GONE
        }

    }




    /**
     * Prefixes "#" to the hex value from getHexColor, which is the form the map fragment's path
     * colour argument receives here.
     */
    private fun getColorFromResource(color: Int): String {
        return "#${getHexColor(color, this)}"
    }



    /**
     * Returns on an empty list because first() and last() would throw. With a single position, the
     * start and end markers land on the same point.
     */
    private fun previewDogMarkers(positions: ArrayList<DogPosition>) {

        if (positions.isEmpty()) return


        // Centres the camera at zoom 20.0 on the first recorded position.
        myMapFragment?.animateCameraLatLng(MyLatLng.convertToLatLng(MyLatLng(positions.first().lat, positions.first().lon)), 20.0)

        val icon = BitmapFactory.decodeResource(resources, R.drawable.position_marker)
        // Only the start marker is recoloured, while the end marker keeps the original icon.
        val resultBitmap = getChangedBitmap(icon, R.color.palette_light_blue)

        myMapFragment?.createMarkerWithLabel("dog-start", resultBitmap, positions.first().lat, positions.first().lon)
        myMapFragment?.createMarkerWithLabel("dog-end", icon, positions.last().lat, positions.last().lon)


    }

    /**
     * Copies the icon into a mutable ARGB_8888 bitmap and draws it onto itself with a SRC_IN
     * filter. Every non-transparent pixel takes the given colour and transparency is kept, while
     * the decoded source bitmap is left unchanged.
     */
    private fun getChangedBitmap(src: Bitmap, color: Int): Bitmap {
        val result: Bitmap = src.copy(Bitmap.Config.ARGB_8888, true)

        val colorFilterPaint = Paint()
        colorFilterPaint.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)
        val tempCanvas = Canvas(result)

        tempCanvas.drawBitmap(result, 0f, 0f, colorFilterPaint)

        return result
    }
}
