/*
 * Loads one dog's record from a stored hunt, chosen by a hunt index and a dog index, and publishes
 * it to observers as LiveData. init stores both indexes, then posts the hunt duration and the dog.
 * It also converts the hunter path and the dog's dogPositionList into Mapbox points. reload later
 * reads the same selection again and publishes only the dog's cached positions. It relies on init
 * having set the indexes first.
 */
package com.app.canandi.huntHistory.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.canandi.huntHistory.getHuntDuration
import com.app.canandirepository.AppRepository
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: AppRepository,
) : ViewModel() {

    private val TAG = "DevStudio"

    private val _huntLengthMutableLiveData = MutableLiveData<String>()
    private val _dogMutableLiveData = MutableLiveData<HuntDog>()
    private val _hunterListMutableLiveData = MutableLiveData<ArrayList<Point>>()
    private val _dogListPhoneMutableLiveData = MutableLiveData<ArrayList<Point>>()
    private val _dogListCachedMutableLiveData = MutableLiveData<ArrayList<Point>>()

    val huntLengthLiveData: LiveData<String> = _huntLengthMutableLiveData
    val dogLiveData: LiveData<HuntDog> = _dogMutableLiveData
    val hunterListLiveData: LiveData<ArrayList<Point>> = _hunterListMutableLiveData
    val dogListLiveData: LiveData<ArrayList<Point>> = _dogListPhoneMutableLiveData
    val dogListCachedLiveData: LiveData<ArrayList<Point>> = _dogListCachedMutableLiveData

    /**
     * Both indexes stay -1 until init runs; getSelectedDog uses them as they are, so reload must
     * follow init.
     */
    private var huntPosition: Int = -1
    private var dogPosition: Int = -1

    fun init(huntPosition: Int, dogPosition: Int) {
        this.huntPosition = huntPosition
        this.dogPosition = dogPosition

        // If the history is empty, init returns after storing the indexes and posts nothing. An
        // index outside the hunt list or the hunt's dog list throws from get or [].
        with(repository.getHuntHistory()) {
            if (isEmpty()) return

            val hunt: Hunt = get(huntPosition)
            val dog: HuntDog = hunt.huntDogs[dogPosition]

            // Both times are asserted non-null, so a hunt missing either one throws here before
            // anything is posted.
            _huntLengthMutableLiveData.postValue(
                getHuntDuration(
                    hunt.startTime!!,
                    hunt.endTime!!
                )
            )
            _dogMutableLiveData.postValue(dog)

            // Each list is posted only when non-empty, so for an empty path observers keep the
            // last list they had.
            updateHunterData(hunt)
            updatePhoneData(dog)
        }
    }

    /**
     * This reads the repository again rather than keeping the dog from init, so cached positions
     * added since then are included.
     */
    fun reload() {
        getSelectedDog()?.let {
            updateCachedData(it)
        }
    }

    private fun updateHunterData(hunt: Hunt) {
        val hunterPathList: ArrayList<Point> = ArrayList<Point>()
        // Point.fromLngLat takes longitude first, so each stored pair is passed in reverse of
        // latitude-then-longitude order.
        hunt.hunterPath.forEach { hunterPathList.add(Point.fromLngLat(it.longitude, it.latitude)) }

        if (hunterPathList.isNotEmpty()) {
            _hunterListMutableLiveData.postValue(hunterPathList)
        }
    }

    private fun updatePhoneData(dog: HuntDog) {
        val dogPositionListPhone: ArrayList<Point> = ArrayList<Point>()
        dog.dogPositionList.forEach {
            dogPositionListPhone.add(
                Point.fromLngLat(
                    it.lon,
                    it.lat
                )
            )
        }

        if (dogPositionListPhone.isNotEmpty()) {
            _dogListPhoneMutableLiveData.postValue(dogPositionListPhone)
        }
    }

    private fun updateCachedData(dog: HuntDog) {
        val dogPositionListCached: ArrayList<Point> = ArrayList<Point>()
        dog.cachedDogPositionList.forEach {
            dogPositionListCached.add(
                Point.fromLngLat(
                    it.lon,
                    it.lat
                )
            )
        }

        if (dogPositionListCached.isNotEmpty()) {
            _dogListCachedMutableLiveData.postValue(dogPositionListCached)
        }
    }

    /**
     * This returns null only for an empty history; bad indexes throw instead.
     */
    private fun getSelectedDog(): HuntDog? {
        with(repository.getHuntHistory()) {
            if (isEmpty()) return null

            val hunt: Hunt = get(huntPosition)
            return hunt.huntDogs[dogPosition]
        }
    }
}
