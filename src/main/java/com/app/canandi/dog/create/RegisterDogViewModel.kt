/*
 * Drives a screen that either registers a new dog or edits an existing one, and pairs the dog with
 * a color from a shared palette. Callers must call initialize first, because it sets the mode,
 * decodes the dog from JSON and assigns chosenColor, which the save path reads. onSaveClicked then
 * fetches a token and runs either registration or update. Each of those records the chosen color
 * against the dog, persists the palette and optionally uploads a picture. Results and server error
 * messages reach observers only through the LiveData fields, which are posted from coroutines.
 */
package com.app.canandi.dog.create

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.utils.palette.ColorPaletteUtil
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.dog.DogRequest
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Injected by Hilt; every repository call here depends on a token, and nothing is sent when
 * repository.getToken() returns null.
 */
@HiltViewModel
class RegisterDogViewModel @Inject constructor(
    private val repository: AppRepository,
    val colorPaletteUtil: ColorPaletteUtil
) : ViewModel() {
    private val _dogMutableLiveData = MutableLiveData<Dog>()
    /**
     * Completion of a registration without a picture; a registration with a picture completes on
     * _dogUpdateMutableLiveData instead, via uploadDogImage.
     */
    private val _dogRegisterMutableLiveData = MutableLiveData<Dog>()
    private val _dogUpdateMutableLiveData = MutableLiveData<Dog>()
    private val _dogImageMutableLiveData = MutableLiveData<Dog>()
    private val _colorPaletteMutableLiveData = MutableLiveData<ArrayList<ColorPalette>>()
    private val _errorMessage = MutableLiveData<String>()
    /**
     * Holds the dog decoded in initialize; it stays null when no JSON was given, and in that case
     * the update path does nothing.
     */
    private var dog: Dog? = null
    /**
     * Lateinit, so calling onSaveClicked before initialize throws
     * UninitializedPropertyAccessException when registerDog or updateDog reads it.
     */
    lateinit var chosenColor: ColorPalette

    val dogLiveData: LiveData<Dog> = _dogMutableLiveData
    val onDogRegisteredLiveData: LiveData<Dog> = _dogRegisterMutableLiveData
    val onDogUpdatedLiveData: LiveData<Dog> = _dogUpdateMutableLiveData
    val dogImageMutableLiveData: LiveData<Dog> = _dogImageMutableLiveData
    val colorPaletteLiveData: LiveData<ArrayList<ColorPalette>> = _colorPaletteMutableLiveData
    val errorMessage: LiveData<String> = _errorMessage

    private var isFirstTime = true

    /**
     * onSaveClicked treats any value other than MODE_CREATE as an update, while initPaletteManager
     * uses its update branch only for exactly MODE_UPDATE.
     */
    private var mode = MODE_CREATE

    val breeds = arrayOf(
        "Alpski brak jazavičar",
        "Američki stafordski terijer",
        "Arieški gonič",
        "Artezijsko normanski baset",
        "Austrijski ravnodlaki gonič",
        "Baset",
        "Bavarski planinski krvoslednik",
        "Bigl",
        "Bili",
        "Bosanski oštrodlaki gonič - Barak",
        "Dalmatinski pas - Dalmatinac",
        "Dunkerov gonič",
        "Engleski lisičar",
        "Erdeljski gonič",
        "Finski gonič",
        "Grčki gonič",
        "Hamiltonov gonič",
        "Hanoverski krvoslednik",
        "Harijer",
        "Higenov gonić",
        "Holdenski gonič",
        "Istarski gonič",
        "Italijanski gonič",
        "Mali englesko francuski mat gonič",
        "Mali oštrodlaki vendejski baset",
        "Nemački gonič",
        "Nivernejski gonič",
        "Pas svetog Huberta",
        "Planinski gonič",
        "Plavi oštrodlaki gaskonjski gonič",
        "Poatuški gonič",
        "Poljski gonič",
        "Porcelanski gonič",
        "Posavski gonič",
        "Riđi oštrodlaki bretanjski gonič",
        "Rodezijski ridžbek",
        "Slovački gonič",
        "Smolondski gonič",
        "Srpski gonič",
        "Srpski trobojni gonič",
        "Srpski žuti gonič",
        "Tirolski gonič",
        "Veliki englesko-francuski belo crni gonič",
        "Veliki englesko-francuski belo oranž gonič",
        "Veliki gaskonjsko sentanžujski gonič",
        "Veliki oštrodlaki vendejski baset",
        "Vestfalski brak jazavičar",
        "Vidraš",
        "Šilerov gonič",
        "Španski gonič",
        "Štajerski oštrodlaki visokobrdski gonič",
        "Švajcarski gonič",
        "Švedski gonič - Drever",
        "Bretanjski riđi baset",
        "Francuski gonic",
        "Plavi gaskonjski gonič",
        "Švajcarski niskonogi gonič",
        "Vendejski oštrodlaki gonič",
        "Mali gaskonjski sentanžujski gonič",
        "Veliki englesko-francuski gonič",
        "Veliki vendejski grifon",
        "Druga rasa"
    )

    companion object {
        const val MODE_CREATE = 1
        const val MODE_UPDATE = 2
    }

    /**
     * dogData is the Gson JSON form of Dog. If it is null, nothing is posted to dogLiveData, and
     * an update-mode call then fails in initPaletteManager on dog!!.
     */
    fun initialize(mode: Int, dogData: String?) {
        this.mode = mode
        dogData?.let {
            // Gson returns null for the JSON literal null, which the let on the next line skips.
            val dog = Gson().fromJson(it, Dog::class.java)
            this.dog = dog
            dog?.let { it1 -> _dogMutableLiveData.postValue(it1) }
        }
        initPaletteManager(mode == MODE_UPDATE)
    }

    /**
     * In create mode the palette is cleared and sorted, and the first entry becomes the default
     * choice. In update mode the dog's current color is marked selected and chosen.
     */
    private fun initPaletteManager(isUpdateMode: Boolean) {
        if (!isUpdateMode) {
            colorPaletteUtil.unselectAll()
            colorPaletteUtil.sortList()
            chosenColor = colorPaletteUtil.colors[0]
        } else {
            // Throws a NullPointerException if initialize received no dog while in update mode.
            val colorPosition = colorPaletteUtil.getColorPosition(dog!!.color)
            val selectedColor = colorPaletteUtil.colors[colorPosition]
            selectedColor.dogId = 0
            selectedColor.selected = true
            // For example, with the dog's color at position 4, that entry is swapped into slot 0
            // before the list is sorted again.
            Collections.swap(colorPaletteUtil.colors, 0, colorPosition)
            chosenColor = selectedColor
            colorPaletteUtil.sortList()
        }
        _colorPaletteMutableLiveData.postValue(colorPaletteUtil.colors)
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; a missing
     * token ends it silently.
     */
    fun onSaveClicked(request: DogRequest, picture: File?) {
        viewModelScope.launch {
            repository.getToken()?.let {
                if (mode == MODE_CREATE) {
                    registerDog(it, request, picture)
                } else {
                    dog?.let { it1 -> updateDog(it, it1.id, request, picture) }
                }
            }
        }
    }

    private suspend fun registerDog(
        token: String,
        request: DogRequest,
        picture: File?
    ) {
        Log.d("DevLog12354", "registerDog: " + Gson().toJson(dog))
        // A success carrying null data posts nothing, and an error posts only when it has a
        // message.
        when (val resource = repository.registerDog(token, request)) {
            is Resource.Success -> {
                resource.data?.let {
                    Log.d("DevLog12354", "registerDog: " + Gson().toJson(it))

                    // The color is linked to the id the server assigned, then the whole palette is
                    // persisted before the dog is appended to the local list.
                    colorPaletteUtil.setUsedColor(it.id, chosenColor.id)
                    repository.saveColors(colorPaletteUtil.colors)
                    updateAndSaveDogs(it)
                    // With a picture, observers learn of the new dog only after the upload
                    // succeeds; if the upload fails, only errorMessage fires.
                    if (picture != null) uploadDogImage(
                        token,
                        it.id,
                        picture
                    ) else _dogRegisterMutableLiveData.postValue(it)
                }
            }
            is Resource.Error -> {
                resource.message?.let {
                    Log.e("DevLog12354", "registerDog: $it")
                    _errorMessage.postValue(it)
                }
            }
        }
    }

    private suspend fun updateDog(
        token: String,
        dogId: Int,
        request: DogRequest,
        picture: File?
    ) {
        when (val resource = repository.updateDog(token, dogId, request)) {
            is Resource.Success -> {
                resource.data?.let {

                    Log.d("DevLog12354", "updateDog: " + Gson().toJson(it))

                    // Unlike registration, an update does not touch the locally saved dog list.
                    colorPaletteUtil.setUsedColor(it.id, chosenColor.id)
                    repository.saveColors(colorPaletteUtil.colors)
                    // The upload uses the dogId passed in rather than the id in the response.
                    if (picture != null) {
                        uploadDogImage(
                            token,
                            dogId,
                            picture
                        )
                    } else
                        _dogUpdateMutableLiveData.postValue(
                            it
                        )
                }
            }
            is Resource.Error -> {
                resource.message?.let { _errorMessage.postValue(it) }
            }
        }
    }

    private suspend fun uploadDogImage(
        token: String,
        dogId: Int,
        picture: File
    ) {
        // Sent as a multipart part named picture, with file name dog_picture and media type
        // image/jpg, whatever the file's real format.
        val requestImage =
            picture.asRequestBody("image/jpg".toMediaTypeOrNull())

        val requestBody =
            MultipartBody.Part.createFormData("picture", "dog_picture", requestImage)

        when (val resource = repository.updateDogPicture(token, dogId, requestBody)) {
            is Resource.Success -> {
                resource.data?.let {

                    Log.d("DevLog12354", "updateDogPicture: " + Gson().toJson(it))

                    _dogUpdateMutableLiveData.postValue(it)
                }
            }
            is Resource.Error -> {
                resource.message?.let { _errorMessage.postValue(it) }
            }
        }
    }

    /**
     * Reads the saved list, appends the dog and writes the list back; no check is made for a dog
     * already present, so repeated calls store duplicates.
     */
    private fun updateAndSaveDogs(it: Dog) {
        val dogList = repository.getSavedDogs()
        dogList.add(it)
        repository.saveDogs(dogList)
    }
}
