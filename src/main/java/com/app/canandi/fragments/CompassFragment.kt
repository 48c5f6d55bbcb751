/*
 * Shows a compass with one coloured arrow per hunting dog, each pointing from the user's stored
 * location to that dog's last reported position. The dog list comes from the hosting
 * TerminalActivity, and arrows are ImageViews added at runtime to the hidden compassLayout. Each
 * arrow's view id is built from its unit address, so showArrow, hideArrow and rotateImageView can
 * find it again. After arrows change, drawCompass renders the whole layout into a bitmap shown in
 * ivCompassBitmap. Sensor callbacks rotate only that bitmap, so any change to arrow rotation or
 * visibility needs a fresh drawCompass call before it appears.
 */
package com.app.canandi.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.hunt.CompassDogAdapter
import com.app.canandi.databinding.FragmentCompassBinding
import com.app.canandi.hunt.TerminalActivity
import com.app.canandi.map.models.CompassDog
import com.app.canandi.utils.CompassUtil
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.dog.ColorPalette
import com.app.common.models.map.HuntDog
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listens to the compass sensor through CompassUtil and to dog-list clicks through
 * CompassDogAdapter.
 */
class CompassFragment : BaseFragment(R.layout.fragment_compass), CompassUtil.OnCompassSensorListener,
    CompassDogAdapter.OnDogItemListener {

    /**
     * A coordinate of exactly 0.0 counts as "no location", and dogs are skipped while either user
     * coordinate is zero.
     */
    var userLatitude: Double = 0.00
    var userLongitude: Double = 0.00
    /**
     * Subtracted in rotateImageView. onSensorChanged has a parameter of the same name, so that
     * method updates previousAngle, not this field.
     */
    var compassAngle: Float = 0f
    var userData: String? = null
    lateinit var compassUtil: CompassUtil
    lateinit var binding: FragmentCompassBinding
    lateinit var adapter: CompassDogAdapter
    var compassBitmap: Bitmap? = null
    /**
     * Heading from the last sensor event, used as the start of the next rotation animation.
     */
    var previousAngle = 0f
    /**
     * Holds one CompassDog per unit address, so each dog's arrow view is created only once.
     */
    val compassDogs = ArrayList<CompassDog>()
    val colors: ArrayList<ColorPalette> = PaletteColorData.list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentCompassBinding.bind(view)
        // This is the JSON LatLng string stored under the same key by newInstance.
        userData = arguments?.getString("userLatLng")

        val location = Gson().fromJson(userData, LatLng::class.java)
        userLatitude = location.latitude
        userLongitude = location.longitude

        // The sensor started here is stopped in onDestroy.
        compassUtil = CompassUtil.newInit(requireContext(), this)
        compassUtil.turnOnSensor()
        initRecyclerView()
        // initCompassDogs adds the arrow views and ends with a 500 ms delay before drawCompass
        // takes its snapshot, giving the new views time to be laid out. Bitmap.createBitmap throws
        // if the layout still has zero width or height.
        CoroutineScope(Dispatchers.Main).launch {
            initCompassDogs()
            drawCompass()
        }

        binding.btnBack.setOnClickListener {
            (requireActivity() as TerminalActivity).cancelCompassFragment()
        }
    }

    /**
     * Returns an empty list when the host is not a TerminalActivity, so every loop over the dogs
     * then does nothing.
     */
    private fun getDogs(): ArrayList<HuntDog> {
        return if (requireActivity() is TerminalActivity) {
            (requireActivity() as TerminalActivity).getDogList()
        } else {
            arrayListOf()
        }
    }

    /**
     * For each dog with at least one position, this uses the last one and gets the bearing from
     * CompassUtil. It creates the arrow if needed, rotates it, and shows it only when the dog is
     * in focus.
     */
    private suspend fun initCompassDogs() {
        for (dog in getDogs()) {
            if (dog.dogPositionList.isNotEmpty()) {
                val position = dog.dogPositionList.last()
                if (userLatitude == 0.00 || userLongitude == 0.00 || position.lat == 0.00 || position.lon == 0.00) {
                    continue
                }
                val angle =
                    compassUtil.angleBetweenTwoPoints(userLatitude, userLongitude, position.lat, position.lon)

                val compassDog = strelicaPsa(dog, angle)
                compassDog.angle = angle
                rotateImageView(compassDog)
                if (dog.inFocus) {
                    showArrow(dog.canandiUnit!!.address)
                } else {
                    hideArrow(dog.canandiUnit!!.address)
                }
            }
        }
        delay(500)
    }

    /**
     * The field is cleared first. The local val shadows it until the finished bitmap is assigned
     * back.
     */
    private suspend fun drawCompass() {
        compassBitmap = null
        val compassLayout = binding.compassLayout

        val compassBitmap = Bitmap.createBitmap(
            compassLayout.width,
            compassLayout.height, Bitmap.Config.ARGB_8888
        )
        val c = Canvas(compassBitmap)
        compassLayout.draw(c)
        this.compassBitmap = compassBitmap
        binding.ivCompassBitmap.setImageBitmap(this.compassBitmap)
        // INVISIBLE rather than GONE keeps the layout's measured size, so later snapshots still
        // get a non-zero width and height.
        binding.compassLayout.visibility = View.INVISIBLE
    }

    private fun initRecyclerView() {
        binding.apply {
            adapter = CompassDogAdapter(getDogs(), this@CompassFragment)
            rvCompassDogs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvCompassDogs.adapter = adapter
        }
    }

    /**
     * Splits the circle into eight 45° sectors centred on the compass points. For example, 30
     * gives NE and 350 gives N. Boundaries use a strict >, so exactly 22.5 and any negative value
     * fall to N.
     */
    private fun getDegreeLabel(angle: Float): String {
        return when {
            angle > 337.5 -> "N"
            angle > 292.5 -> "NW"
            angle > 247.5 -> "W"
            angle > 202.5 -> "SW"
            angle > 157.5 -> "S"
            angle > 112.5 -> "SE"
            angle > 67.5 -> "E"
            angle > 22.5 -> "NE"
            else -> "N"
        }
    }

    /**
     * Only stores the coordinates. Arrows pick them up on the next updateDogArrowPositions or
     * initCompassDogs call.
     */
    fun updateUserLocation(lat: Double, lon: Double) {
        this.userLatitude = lat
        this.userLongitude = lon
    }

    /**
     * Returns the existing CompassDog for the unit address if there is one. Otherwise it creates
     * one and adds its arrow view. The angle argument matters only on creation, and callers
     * overwrite it afterwards.
     */
    private fun strelicaPsa(dog: HuntDog, angle: Float): CompassDog {
        val address = dog.canandiUnit!!.address.toString()
        val psaL = compassDogs.firstOrNull { it.address == address }

        if (psaL != null) {
            return psaL
        }

        // When the unit has no dog, the name falls back to the address string.
        val psa = CompassDog(dog.canandiUnit!!.dog?.dogName ?: address, address, angle)
        addNewCompassArrow(address, dog.canandiUnit!!.dog?.color ?: 0)

        compassDogs.add(psa)
        return psa
    }

    /**
     * Recomputes the arrow for the dog at this index only and re-snapshots the compass. If the
     * index is out of range, or the dog has no usable position, it just refreshes the adapter.
     */
    fun updateDogArrowPositions(position: Int) {
        if (position < getDogs().size) {
            if (getDogs()[position].dogPositionList.isNotEmpty()) {
                val dogPosition = getDogs()[position].dogPositionList.last()
                if (userLatitude != 0.00 && userLongitude != 0.00 && dogPosition.lat != 0.00 && dogPosition.lon != 0.00) {
                    val angle =
                        compassUtil.angleBetweenTwoPoints(userLatitude, userLongitude, dogPosition.lat, dogPosition.lon)
                    val compassDog = strelicaPsa(getDogs()[position], angle)

                    compassDog.angle = angle
                    rotateImageView(compassDog)
                    if (getDogs()[position].inFocus) {
                        showArrow(getDogs()[position].canandiUnit!!.address)
                    } else {
                        hideArrow(getDogs()[position].canandiUnit!!.address)
                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        drawCompass()
                    }
                }
            }
        }
        adapter.updateList(getDogs())
    }

    /**
     * Adds the arrow before cloning the ConstraintSet, so the clone includes the new view. Pinning
     * all four edges to ivCompass centres the arrow on the compass face, where rotation turns it
     * about the compass centre.
     */
    private fun addNewCompassArrow(id: String, color: Int) {
        val constraintCompassLayout = binding.compassLayout
        val set = ConstraintSet()
        val newView = ImageView(requireContext())
        newView.setImageDrawable(ContextCompat.getDrawable(requireContext(), setArrowColor(color)))
        val param = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )

        newView.layoutParams = param
        // Arrow view id is the unit address prefixed with 12354
        newView.id = "12354$id".toInt()

        constraintCompassLayout.addView(newView)
        set.clone(constraintCompassLayout)

        set.connect(newView.id, ConstraintSet.TOP, binding.ivCompass.id, ConstraintSet.TOP, 0)
        set.connect(newView.id, ConstraintSet.BOTTOM, binding.ivCompass.id, ConstraintSet.BOTTOM, 0)
        set.connect(newView.id, ConstraintSet.LEFT, binding.ivCompass.id, ConstraintSet.LEFT, 0)
        set.connect(newView.id, ConstraintSet.RIGHT, binding.ivCompass.id, ConstraintSet.RIGHT, 0)
        set.applyTo(constraintCompassLayout)
    }

    /**
     * Safe calls make this a no-op when the arrow or the fragment view does not exist yet. The
     * change reaches the screen only after drawCompass runs again.
     */
    private fun showArrow(id: Int) {
        view?.findViewById<ImageView>("12354$id".toInt())?.visibility = View.VISIBLE
    }

    private fun hideArrow(id: Int) {
        view?.findViewById<ImageView>("12354$id".toInt())?.visibility = View.GONE
    }

    /**
     * Rotation is the compassAngle field minus the dog's bearing. For example, 0 and a bearing of
     * 90 give -90°.
     */
    private fun rotateImageView(compassDog: CompassDog) {
        val constraintCompassLayout = binding.compassLayout
        val newView = constraintCompassLayout.getViewById("12354${compassDog.address}".toInt())
        newView?.rotation = compassAngle - compassDog.angle
    }

    /**
     * Looks up the palette entry whose id matches, with the last match winning, then maps its
     * colour resource to the arrow drawable. Anything unmatched gets the light green arrow.
     */
    private fun setArrowColor(color: Int): Int {
        var color1 = -1
        for (palette in colors) {
            if (palette.id == color) {
                color1 = palette.resource
            }
        }

        return when (color1) {
            R.color.palette_cian -> R.drawable.compass_arrow_cian
            R.color.palette_pink -> R.drawable.compass_arrow_pink
            R.color.palette_very_dark_blue -> R.drawable.compass_arrow_very_dark_blue
            R.color.palette_dark_blue -> R.drawable.compass_arrow_dark_blue
            R.color.palette_blue -> R.drawable.compass_arrow_blue
            R.color.palette_red -> R.drawable.compass_arrow_red
            R.color.palette_light_red -> R.drawable.compass_arrow_light_red
            R.color.palette_dark_orange -> R.drawable.compass_arrow_dark_orange
            R.color.palette_orange -> R.drawable.compass_arrow_orange
            R.color.palette_light_gray -> R.drawable.compass_arrow_light_gray
            R.color.palette_gray -> R.drawable.compass_arrow_gray
            R.color.palette_green -> R.drawable.compass_arrow_green
            R.color.palette_dark_green -> R.drawable.compass_arrow_dark_green
            R.color.palette_dark_pink -> R.drawable.compass_arrow_dark_pink
            R.color.palette_light_pink -> R.drawable.compass_arrow_light_pink
            R.color.palette_purple -> R.drawable.compass_arrow_purple
            R.color.palette_dark_purple -> R.drawable.compass_arrow_dark_purple
            R.color.palette_yellow -> R.drawable.compass_arrow_yellow
            R.color.palette_light_blue -> R.drawable.compass_arrow_light_blue
            else -> R.drawable.compass_arrow_light_green
        }
    }

    /**
     * Turns the bitmap by the negative heading around its centre, so the drawn north mark keeps
     * pointing north. For example, going from heading 10 to 30 animates from -10° to -30° over 200
     * ms.
     */
    override fun onSensorChanged(compassAngle: Float) {
        binding.tvCompassAngle.text = "${compassAngle.toInt()}º ${getDegreeLabel(compassAngle)}"
        val rotateAnimation =
            RotateAnimation(
                -previousAngle,
                -compassAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        previousAngle = compassAngle
        rotateAnimation.duration = 200
        rotateAnimation.repeatCount = 0
        // fillAfter keeps the final rotation after the animation ends, so the next animation
        // starts from where this one stopped.
        rotateAnimation.fillAfter = true

        binding.ivCompassBitmap.startAnimation(rotateAnimation)
    }

    override fun onAcceleratorChanged(x: Float, y: Float) {
    }

    /**
     * Toggles focus on the activity's HuntDog object and shows or hides its arrow. It then
     * re-snapshots the compass, refreshes that list row and tells the activity.
     */
    override fun onDogItemClicked(position: Int) {
        getDogs()[position].inFocus = !getDogs()[position].inFocus
        if (getDogs()[position].inFocus) {
            showArrow(getDogs()[position].canandiUnit!!.address)
        } else {
            hideArrow(getDogs()[position].canandiUnit!!.address)
        }

        CoroutineScope(Dispatchers.Main).launch {
            drawCompass()
        }
        adapter.updateItem(position)
        if (requireActivity() is TerminalActivity) {
            (requireActivity() as TerminalActivity).onFocusDogClicked(position)
        }
    }

    companion object {

        /**
         * Stores the user's location as a JSON string under the key that onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(userLatLng: String) =
            CompassFragment().apply {
                arguments = Bundle().apply {
                    putString("userLatLng", userLatLng)
                }
            }
    }

    /**
     * Stops the sensor started in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        compassUtil.turnOffSensor()
    }
}
