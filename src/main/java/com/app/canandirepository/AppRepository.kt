/*
 * Wraps the remote Api in suspend functions that each return Resource.Success with the response
 * body or Resource.Error with a message, and sometimes an HTTP code, instead of throwing. Every
 * network method takes the raw session token and sends it as "Bearer " plus the token, so callers
 * read it from getToken first. Three LiveData streams and two TokPoruka fields pass messages,
 * commands and the device location from producers to observers. Session data and cached lists are
 * stored in SharedPreferences as Gson JSON under fixed keys or per-id keys. Unfinished hunts and
 * hunt history go to SkladisteLovova instead.
 */
package com.app.canandirepository

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandirepository.common.LoginUser
import com.app.canandirepository.common.constants.COLOR_PALLETE
import com.app.canandirepository.common.constants.DEMO_ACCESS
import com.app.canandirepository.common.constants.DOG_FIRST_TIME
import com.app.canandirepository.common.constants.DOG_TAG
import com.app.canandirepository.common.constants.GEOFENCE_UPDATE
import com.app.canandirepository.common.constants.GROUPS_TAG
import com.app.canandirepository.common.constants.GROUP_POI_DELETE
import com.app.canandirepository.common.constants.HUNTER_TAG
import com.app.canandirepository.common.constants.IS_EDITED
import com.app.canandirepository.common.constants.LAYER_LIST
import com.app.canandirepository.common.constants.POI_UPDATE
import com.app.canandirepository.common.constants.REFRESH_RATE_LIST
import com.app.canandirepository.common.constants.SELECTED_GROUP
import com.app.canandirepository.common.constants.TOKEN_TAG
import com.app.canandirepository.common.constants.UNIT_DATA
import com.app.canandirepository.common.constants.USER_HUNT_DATA
import com.app.common.models.AddDogUnitRequest
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.dog.DogRequest
import com.app.common.models.group.GroupRequest
import com.app.common.models.group.HuntGroup
import com.app.common.models.group.HunterGroups
import com.app.common.models.hunter.Hunter
import com.app.common.models.hunter.RequestFirebaseToken
import com.app.common.models.map.DogPositionFromApi
import com.app.common.models.map.DogPositionRequest
import com.app.common.models.map.Gsm32CfgRequest
import com.app.common.models.map.Gsm32CfgResponse
import com.app.common.models.map.Gsm32StateRequest
import com.app.common.models.map.Gsm32StateResponse
import com.app.common.models.map.GsmCommandRequest
import com.app.common.models.map.GsmCommandResponse
import com.app.common.models.map.GsmFastRequest
import com.app.common.models.map.GsmV4CfgRequest
import com.app.common.models.map.GsmV4CfgResponse
import com.app.common.models.map.Hunt
import com.app.common.models.map.LoraRazmenaRequest
import com.app.common.models.map.LoraRazmenaResponse
import com.app.common.models.map.LoraSinceRequest
import com.app.common.models.map.LoraSinceResponse
import com.app.common.models.map.LoraTacka
import com.app.common.models.map.LoraTackeRequest
import com.app.common.models.map.LoraTackeResponse
import com.app.common.models.map.RedZaPrenos
import com.app.common.models.map.RutaNePostoji
import com.app.common.models.map.SkladisteLovova
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.V4SinceRequest
import com.app.common.models.map.V4SinceResponse
import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.map.poi.RemovePoi
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.app.common.models.units.RefreshRate
import com.app.common.models.units.UpdateUnit
import com.app.common.util.TokPoruka
import com.app.common.util.kljucZaDnevnik
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Singleton scope gives every injection site in the same component one instance, so they all share
 * the LiveData fields, tokPoruka and tokKomandi declared below.
 */
@Singleton
class AppRepository @Inject constructor(
        private val api: Api,
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson,
        private val context: Context
) {

    /**
     * The field stays private and mutable, while getMessageMutableLiveData hands it out typed as
     * LiveData, so outside code can observe it but only onMessageFetched can post to it.
     */
    private val _messageMutableLiveData = MutableLiveData<String>()
    fun getMessageMutableLiveData(): LiveData<String> = _messageMutableLiveData

    /**
     * Only updateDeviceLocation writes this field; deviceLocationLiveData is the same object
     * exposed read-only.
     */
    private val _deviceLocationMutableLiveData = MutableLiveData<Location>()
    val deviceLocationLiveData: LiveData<Location> = _deviceLocationMutableLiveData

    /**
     * Only sendMessage writes this field; sendCommandLiveData is its read-only view.
     */
    private val _sendCommandMutableLiveData = MutableLiveData<String>()
    val sendCommandLiveData: LiveData<String> = _sendCommandMutableLiveData

    /**
     * These two fields are public vals, so all holders of the repository share the same instances;
     * onMessageFetched and sendMessage feed them in step with the LiveData fields.
     */
    val tokPoruka = TokPoruka<String>()
    val tokKomandi = TokPoruka<String>()

    /**
     * postValue may be called from any thread and hands the value to the main thread. If several
     * locations are posted before the main thread runs, observers see only the last one.
     */
    fun updateDeviceLocation(location: Location) {
        _deviceLocationMutableLiveData.postValue(location)
    }

    /**
     * Each message goes both to the LiveData and to tokPoruka.posalji. Because postValue can merge
     * quick successive values, a LiveData observer may skip messages. The posalji call itself is
     * still made once for every message.
     */
    fun onMessageFetched(message: String) {
        _messageMutableLiveData.postValue(message)
        tokPoruka.posalji(message)
    }


    /**
     * Uses the same two-step pattern as onMessageFetched, but writes to the command LiveData and
     * to tokKomandi, so incoming messages and outgoing commands never share a stream.
     */
    fun sendMessage(message: String) {
        _sendCommandMutableLiveData.postValue(message)
        tokKomandi.posalji(message)
    }


    /**
     * Login is the only call here that needs no token. A thrown exception, including the
     * NullPointerException from body()!! on an empty successful reply, becomes Resource.Error with
     * a fixed text rather than the exception message. The user sees the same prompt for network
     * failures and bad credentials.
     */
    suspend fun loginUser(user: LoginUser): Resource<Hunter> {
        return try {
            val response = api.loginHunter(user)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Login12354", "loginUser: ${response.errorBody()}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Login12354", "catch loginUser: ${e.message}")
            Resource.Error("Proverite email i lozinku")
        }
    }

    /**
     * The error branch keeps response.code() as errorCode, so callers can branch on the HTTP
     * status rather than on the message text.
     */
    suspend fun getUser(token: String, hunterId: Int): Resource<Hunter> {
        return try {
            val response = api.getHunter("Bearer $token", hunterId)
            Log.e("ITCentar12354","token: ${kljucZaDnevnik(token)}")
            Log.e("ITCentar12354","fetchHunter: ${response.raw()}")

            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("Login12354", "loginUser: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * token authorises the request, while fcmToken is the value being stored. It is wrapped in
     * RequestFirebaseToken as the body and sent together with userId.
     */
    suspend fun updateFCMToken(
        token: String,
        userId: Int,
        fcmToken: String
    ): Resource<ResponseBody> {
        return try {
            val response = api.updateFirebaseToken(
                "Bearer $token", userId,
                RequestFirebaseToken(
                    fcmToken
                )
            )
            // A successful reply with no body, such as a 204, makes body()!! throw. The catch
            // below turns that into Resource.Error carrying the exception's message.
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Main12354", "updateFCMToken: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Returns the HunterGroups wrapper exactly as the server sends it. Nothing is cached here;
     * saveGroups is a separate step.
     */
    suspend fun getUserGroups(token: String): Resource<HunterGroups> {
        return try {
            val response = api.getGroups("Bearer $token")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Groups12354", "getUSerGroups: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Unlike getUserGroups, this returns a plain list of HuntGroup.
     */
    suspend fun getAllGroupsRelationship(token: String): Resource<List<HuntGroup>> {
        return try {
            val response = api.getAllGroupsRelationship("Bearer $token")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Login12354", "getAllGroupsRelationship: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Login12354", "getAllGroupsRelationship: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * All dog and unit pairs go in one request, and the reply is the list of units the server
     * returns.
     */
    suspend fun updateDogsAndUnits(token: String,addDogUnitRequests: ArrayList<AddDogUnitRequest>): Resource<List<CanandiUnit>> {
        return try {
            val response = api.updateDogsAndUnits("Bearer $token",addDogUnitRequests)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("SPLASHTEST", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("SPLASHTEST", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * groupId comes before the token in both this method and the api call, the reverse of most
     * methods in this class.
     */
    suspend fun getGroupById(groupId: Int, token: String): Resource<HuntGroup> {
        return try {
            val response = api.getGroupById(groupId, "Bearer $token")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The extra body() != null check makes an empty successful reply a Resource.Error with
     * errorCode set to that 2xx status, instead of throwing inside body()!!. The caller can
     * therefore tell an empty reply from a network failure, because the catch below sets no code.
     */
    suspend fun selectGroup(groupId: Int, token: String): Resource<HuntGroup> {
        return try {
            val response = api.selectGroup(groupId, "Bearer $token")
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "selectGroup: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Fetches the POIs stored for one group. The reply list is returned unchanged and is not
     * cached.
     */
    suspend fun getGroupPoisBydId(
        token: String,
        groupId: Int
    ): Resource<ArrayList<PointOfInterest>> {
        return try {
            val response = api.getGroupPois("Bearer $token", groupId)
            Log.e("ITCentar", "getGroupPoisBydId: ${response.code()}")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar", "getGroupPoisBydId: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("POIDetails", "updateDogUnit: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Links dogId to unitId on the server and returns the updated CanandiUnit. Nothing is saved
     * locally, so a unit kept through saveUnit stays as it was until saved again.
     */
    suspend fun setDogToUnit(token: String, unitId: Int, dogId: Int): Resource<CanandiUnit> {
        return try {
            val response = api.setDogToDevice("Bearer $token", unitId, dogId)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The reverse of setDogToUnit: only the unit id is sent.
     */
    suspend fun unsetDogToUnit(token: String, unitId: Int): Resource<CanandiUnit> {
        return try {
            val response = api.unsetDogFromDevice("Bearer $token", unitId)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Returns the group the server creates from groupRequest. The new group is not added to the
     * cached list read by getGroups.
     */
    suspend fun createGroup(token: String, groupRequest: GroupRequest): Resource<HuntGroup> {
        return try {
            val response = api.addGroup("Bearer $token", groupRequest)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The returned list is not written to the DOG_TAG cache; callers use saveDogs for that.
     */
    suspend fun getDogs(token: String): Resource<ArrayList<Dog>> {
        return try {
            val response = api.getUserDogs("Bearer $token")
            Log.e("ITCentar12354", "getDogs: ${response.code()}")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "getDogs: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "getDogs: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Fetches one dog by id and returns it unchanged.
     */
    suspend fun getDogById(token: String, dogId: Int): Resource<Dog> {
        return try {
            Log.e("ITCentar12354","getDogById: ${kljucZaDnevnik(token)}")
            val response = api.getDog("Bearer $token", dogId)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354","getDogById: $response")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "getDogById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * registerDog and updateDog send the same DogRequest type. Registering posts it without an id,
     * while updateDog targets an existing dogId.
     */
    suspend fun registerDog(token: String, dogRequest: DogRequest): Resource<Dog> {
        return try {
            val response = api.registerDog("Bearer $token", dogRequest)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "createDog: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "createDog: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Returns the dog as the server stores it after the update.
     */
    suspend fun updateDog(token: String, dogId: Int, dogRequest: DogRequest): Resource<Dog> {
        return try {
            val response = api.updateDog("Bearer $token", dogId, dogRequest)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "updateDog: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "updateDog: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * picture has to be a fully built MultipartBody.Part; this method does not build or check it.
     * The "PUT" string is passed to uploadDogImage as a separate argument.
     */
    suspend fun updateDogPicture(
        token: String,
        dogId: Int,
        picture: MultipartBody.Part
    ): Resource<Dog> {
        return try {
            val response = api.uploadDogImage("Bearer $token", dogId, picture, "PUT")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "updateDogPicture: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "updateDog: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The reply is typed as a Dog, so a successful delete with an empty body reaches body()!! and
     * becomes Resource.Error through the catch.
     */
    suspend fun deleteDog(token: String, dogId: Int): Resource<Dog> {
        return try {
            val response = api.deleteDog("Bearer $token", dogId)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "updateDog: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "updateDog: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Returns the HunterDevices wrapper for the session's user.
     */
    suspend fun getHunterUnits(token: String): Resource<HunterDevices> {
        return try {
            val response = api.getHunterUnits("Bearer $token")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The whole list goes to the server in one request. The local copy kept by
     * saveUnitsRefreshRate is not touched, so callers must save it themselves if the two should
     * match.
     */
    suspend fun updateUnitsRate(token: String, refreshRates: ArrayList<RefreshRate>): Resource<ResponseBody> {
        return try {
            Log.e("ITCentar", "refreshRates: ${Gson().toJson(refreshRates)}")
            val response = api.updateUnitsRate("Bearer $token", refreshRates)
            Log.e("ITCentar", "code: ${response.code()}")
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Sends UpdateUnit to the hunter-unit endpoint. updateDogUnit sends the same body type to the
     * dog-unit endpoint, so picking the wrong method targets the other kind of unit.
     */
    suspend fun updateHunterUnit(
        token: String,
        unitId: Int,
        updateUnit: UpdateUnit
    ): Resource<ResponseBody> {
        return try {
            val response = api.updateHunterUnitName("Bearer $token", unitId, updateUnit)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "updateHunterUnit: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "updateHunterUnit: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Uses the same structure as updateHunterUnit and differs only in the api call.
     */
    suspend fun updateDogUnit(
        token: String,
        unitId: Int,
        updateUnit: UpdateUnit
    ): Resource<ResponseBody> {
        return try {
            val response = api.updateDogUnit("Bearer $token", unitId, updateUnit)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "updateDogUnit: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "updateDogUnit: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Sends the full geofence list in one request and returns the list from the reply. The
     * GEOFENCE_UPDATE flag is not cleared here; that is up to the caller through updateGeofence.
     */
    suspend fun updateUserGeofences(
        token: String,
        geofences: ArrayList<Geofence>
    ): Resource<ArrayList<Geofence>> {
        return try {
            val response = api.updateUserGeofences("Bearer $token", geofences)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Hunt12354", "getGroupById: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Main12354", "updateUserGeofences: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Like updateUserGeofences, this sends the full POI list, and the POI_UPDATE flag is left for
     * the caller to reset.
     */
    suspend fun updateUserPois(
        token: String,
        pois: ArrayList<PointOfInterest>
    ): Resource<ArrayList<PointOfInterest>> {
        Log.e("Main12354", "updateUserPois:")
        return try {
            val response = api.updateUserPois("Bearer $token", pois)
            if (response.isSuccessful) {
                Log.e("Main12354", "updateUserPois: success")
                Resource.Success(response.body()!!)
            } else {
                Log.e("Main12354", "updateUserPois: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Hunt12354", "getGroupById: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Takes RemovePoi entries rather than full PointOfInterest objects, but the success type is
     * still a PointOfInterest list, the same as updateUserPois.
     */
    suspend fun removeUserPois(
        token: String,
        pois: ArrayList<RemovePoi>
    ): Resource<ArrayList<PointOfInterest>> {
        return try {
            Log.e("Main12354", "removeUserPois: success")
            val response = api.deleteUserPois("Bearer $token", pois)
            if (response.isSuccessful) {
                Resource.Success(response.body()!!)
            } else {
                Log.e("Main12354", "removeUserPois: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("Main12354", "updateDogUnit: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The request object is built inside the gsmCall lambda, so building it and making the network
     * call both run under gsmCall's try.
     */
    suspend fun sendGsmCommand(
        token: String, unitId: Int, type: String, params: String
    ): Resource<GsmCommandResponse> = gsmCall {
        api.sendGsmCommand("Bearer $token", unitId, GsmCommandRequest(type, params))
    }

    /**
     * Fetches a single command by commandId through the same wrapper.
     */
    suspend fun getGsmCommand(
        token: String, unitId: Int, commandId: Int
    ): Resource<GsmCommandResponse> = gsmCall {
        api.getGsmCommand("Bearer $token", unitId, commandId)
    }

    /**
     * seconds is wrapped in GsmFastRequest and passed to the server unchanged; its range is not
     * checked here.
     */
    suspend fun sendGsmFast(
        token: String, unitId: Int, seconds: Int
    ): Resource<GsmCommandResponse> = gsmCall {
        api.sendGsmFast("Bearer $token", unitId, GsmFastRequest(seconds))
    }

    /**
     * Uses the same GsmCommandRequest body as sendGsmCommand, but sends it to the V4 endpoint.
     * Picking the method picks the device family.
     */
    suspend fun sendGsmV4Command(
        token: String, unitId: Int, type: String, params: String
    ): Resource<GsmCommandResponse> = gsmCall {
        api.sendGsmV4Command("Bearer $token", unitId, GsmCommandRequest(type, params))
    }

    /**
     * This is the V4 version of getGsmCommand.
     */
    suspend fun getGsmV4Command(
        token: String, unitId: Int, commandId: Int
    ): Resource<GsmCommandResponse> = gsmCall {
        api.getGsmV4Command("Bearer $token", unitId, commandId)
    }

    /**
     * codes is wrapped in one Gsm32StateRequest, so several units are queried in a single call.
     * Like selectGroup, an empty 2xx reply becomes an Error with its status code.
     */
    suspend fun getGsm32State(token: String, codes: List<Int>): Resource<Gsm32StateResponse> {
        return try {
            val response = api.getGsm32State("Bearer $token", Gsm32StateRequest(codes))
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "getGsm32State: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Either period may be null and is passed on unchanged. How a null is sent depends on the
     * Api's converter.
     */
    suspend fun setGsm32Periods(
        token: String, unitId: Int, pointPeriod: Int?, pointPeriodFast: Int?
    ): Resource<Gsm32CfgResponse> {
        return try {
            val response = api.setGsm32Cfg(
                "Bearer $token", unitId, Gsm32CfgRequest(pointPeriod, pointPeriodFast)
            )
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "setGsm32Periods: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * rate goes into GsmV4CfgRequest, and an empty or failed reply keeps the HTTP status as
     * errorCode.
     */
    suspend fun setGsmV4Rate(token: String, unitId: Int, rate: Int): Resource<GsmV4CfgResponse> {
        return try {
            val response = api.setGsmV4Cfg("Bearer $token", unitId, GsmV4CfgRequest(rate))
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "setGsmV4Rate: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    // --- LoRa razmena tačaka ---
    suspend fun posaljiLoraTacke(token: String, tacke: List<LoraTacka>): Resource<LoraTackeResponse> {
        return try {
            // All points go in one LoraTackeRequest, so an exception or non-2xx reply fails the
            // whole batch and none of the points are marked as sent here.
            val response = api.posaljiLoraTacke("Bearer $token", LoraTackeRequest(tacke))
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "posaljiLoraTacke: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * codes and afterId travel together in one LoraSinceRequest. The reply must have a body to
     * count as success, otherwise errorCode carries the status.
     */
    suspend fun loraTackeSince(
        token: String, codes: List<Int>, afterId: Long
    ): Resource<LoraSinceResponse> {
        return try {
            val response = api.loraTackeSince("Bearer $token", LoraSinceRequest(codes, afterId))
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "loraTackeSince: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * A new queue of LoRa points waiting to be sent, one for each caller.
     */
    fun redZaPrenos(): RedZaPrenos = RedZaPrenos()

    /**
     * A new missing-route marker for the route ruta on host, one for each caller, so a 404 on
     * one call pauses only that call.
     */
    fun rutaNePostoji(host: String, ruta: String): RutaNePostoji = RutaNePostoji()

    /**
     * Combines the upload of posaljiLoraTacke and the query of loraTackeSince in one
     * LoraRazmenaRequest, so both parts succeed or fail together.
     */
    suspend fun razmenaLoraTacaka(
        token: String, tacke: List<LoraTacka>, codes: List<Int>, afterId: Long
    ): Resource<LoraRazmenaResponse> {
        return try {
            val response = api.razmenaLoraTacaka(
                "Bearer $token",
                LoraRazmenaRequest(tacke, codes, afterId)
            )
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()), errorCode = response.code())
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "razmenaLoraTacaka: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * Unlike the other methods that check for a non-null body, this one's error branch sets no
     * errorCode. Callers cannot tell an HTTP failure from an exception by its code.
     */
    suspend fun getV4PointsSince(
        token: String, codes: List<Int>, afterId: Long
    ): Resource<V4SinceResponse> {
        return try {
            val response = api.getV4PointsSince("Bearer $token", V4SinceRequest(codes, afterId))
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "getV4PointsSince: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    // Zajednička obrada odgovora za GSM komande
    private suspend fun gsmCall(
        call: suspend () -> Response<GsmCommandResponse>
    ): Resource<GsmCommandResponse> {
        // Taking the call as a suspend lambda lets every GSM method share one try and one body
        // check. Errors here carry no errorCode, so the five GSM command methods report only
        // getErrorMessage or the exception text.
        return try {
            val response = call()
            if (response.isSuccessful && response.body() != null) {
                Resource.Success(response.body()!!)
            } else {
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "gsmCall: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    /**
     * The ids are wrapped as an Array<Int> in DogPositionRequest. On success the body is logged as
     * JSON through a new Gson instance, not the injected one, before being returned.
     */
    suspend fun getDogsPosition(
        token: String,
        dogIdList: Array<Int>
    ): Resource<ArrayList<DogPositionFromApi>> {
        return try {
            val request = DogPositionRequest(dogIdList)
            val response = api.getCoordinatesForUnits("Bearer $token", request)
            if (response.isSuccessful) {
                Log.e("ITCentar12354", "getDogsPosition: ${Gson().toJson(response.body())}")
                Resource.Success(response.body()!!)
            } else {
                Log.e("ITCentar12354", "getDogsPosition: ${getErrorMessage(response.errorBody())}")
                Resource.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            Log.e("ITCentar12354", "getDogsPosition: ${e.message}")
            Resource.Error(e.message.toString())
        }
    }

    fun saveHunter(hunter: Hunter) {
        // Uses the injected gson so that getHunter reads the JSON back with the same settings.
        val hunterJson = gson.toJson(hunter)
        // Stored as JSON under HUNTER_TAG, which getHunter and removeToken read too.
        sharedPreferences.edit().putString(HUNTER_TAG, hunterJson).apply()
    }

    /**
     * Returns null if no hunter was ever saved or after removeToken has run. Otherwise it rebuilds
     * the Hunter from the stored JSON.
     */
    fun getHunter(): Hunter? {
        val saved = sharedPreferences.getString(HUNTER_TAG, null)
        return if (saved != null) gson.fromJson(saved, Hunter::class.java) else null
    }

    /**
     * The raw token is stored without the "Bearer " prefix, because each network method adds that
     * prefix itself.
     */
    fun saveToken(token: String) {
        sharedPreferences.edit().putString(TOKEN_TAG, token).apply()
    }

    fun getToken(): String? {
        return sharedPreferences.getString(TOKEN_TAG, null)
    }

    /**
     * Clears both the token and the cached hunter, each in its own apply. Selected group, groups,
     * dogs, units and the other keys are kept.
     */
    fun removeToken() {
        sharedPreferences.edit().remove(TOKEN_TAG).apply()
        sharedPreferences.edit().remove(HUNTER_TAG).apply()
    }

    /**
     * Replaces any earlier selection; only one group is stored under SELECTED_GROUP at a time.
     */
    fun saveSelectedGroup(group: HuntGroup) {
        val groupJson = gson.toJson(group)
        sharedPreferences.edit().putString(SELECTED_GROUP, groupJson).apply()
    }

    /**
     * Returns null when nothing is selected, for example after deleteSelected.
     */
    fun getSelectedGroup(): HuntGroup? {
        val saved = sharedPreferences.getString(SELECTED_GROUP, null)
        return if (saved != null) gson.fromJson(saved, HuntGroup::class.java) else null
    }

    fun deleteSelected() {
        sharedPreferences.edit().remove(SELECTED_GROUP).apply()
    }

    /**
     * Overwrites the whole list. To change one group, callers must read it with getGroups, edit it
     * and save the full list again.
     */
    fun saveGroups(groups: ArrayList<HuntGroup>) {
        val groupsJson = gson.toJson(groups)
        sharedPreferences.edit().putString(GROUPS_TAG, groupsJson).apply()
    }

    /**
     * The TypeToken gives Gson the full generic type so that the elements come back as HuntGroup
     * objects rather than untyped maps. An empty list, not null, is returned when nothing is
     * stored.
     */
    fun getGroups(): ArrayList<HuntGroup> {
        val saved = sharedPreferences.getString(GROUPS_TAG, null)
        return if (saved != null) gson.fromJson(saved, object : TypeToken<ArrayList<HuntGroup>>() {}.type) else arrayListOf()
    }

    /**
     * The timestamp is stored as the string it is given, with no parsing, and
     * getDogDialogTimestamp returns it unchanged.
     */
    fun saveDogDialogTimestamp(timestamp: String) {
        sharedPreferences.edit().putString(DOG_FIRST_TIME, timestamp).apply()
    }

    /**
     * Overwrites the whole cached dog list under DOG_TAG.
     */
    fun saveDogs(dogs: ArrayList<Dog>) {
        val dogsJson = gson.toJson(dogs)
        sharedPreferences.edit().putString(DOG_TAG, dogsJson).apply()
    }

    /**
     * As with getGroups, the TypeToken keeps the Dog element type, and a missing key gives an
     * empty list.
     */
    fun getSavedDogs(): ArrayList<Dog> {
        val saved = sharedPreferences.getString(DOG_TAG, null)
        return if (saved != null) gson.fromJson(saved, object : TypeToken<ArrayList<Dog>>() {}.type) else arrayListOf()
    }

    fun getDogDialogTimestamp(): String? {
        return sharedPreferences.getString(DOG_FIRST_TIME, null)
    }

    /**
     * getUnitEditState returns false until this has been called with true.
     */
    fun saveUnitEditState(isEdited: Boolean) {
        sharedPreferences.edit().putBoolean(IS_EDITED, isEdited).apply()
    }

    fun getUnitEditState(): Boolean {
        return sharedPreferences.getBoolean(IS_EDITED, false)
    }

    /**
     * The key is the prefix, a hyphen and the unit id. With prefix "A" and unit id 7 the key is
     * "A-7", so the same unit can be stored under several prefixes without overwriting.
     */
    fun saveUnit(prefix: String, unit: CanandiUnit) {
        val unitJson = gson.toJson(unit)
        sharedPreferences.edit().putString("$prefix-${unit.id}", unitJson).apply()
    }

    /**
     * getUnit must use the same prefix as saveUnit; a different prefix reads another key and
     * returns null.
     */
    fun getUnit(prefix: String, id: Int): CanandiUnit? {
        val saved = sharedPreferences.getString("$prefix-$id", null)
        return if (saved != null) gson.fromJson(saved, CanandiUnit::class.java) else null
    }

    /**
     * Removes only the key built with UNIT_DATA as the prefix. Copies of the unit saved under
     * other prefixes stay in place.
     */
    fun deleteUnitData(unitId: Int) {
        sharedPreferences.edit().remove("$UNIT_DATA-$unitId").apply()
    }

    /**
     * Overwrites the local list of refresh rates. updateUnitsRate is the separate call that sends
     * them to the server.
     */
    fun saveUnitsRefreshRate(rates: ArrayList<RefreshRate>) {
        Log.d("ITCentar", "updateRefreshRate saveUnitsRefreshRate: ${Gson().toJson(rates)}")
        val ratesJson = gson.toJson(rates)
        sharedPreferences.edit().putString(REFRESH_RATE_LIST, ratesJson).apply()
    }

    /**
     * Returns an empty list rather than null when nothing is stored or after
     * deleteUnitsRefreshRate.
     */
    fun getUnitsRefreshRate(): ArrayList<RefreshRate> {
        val saved = sharedPreferences.getString(REFRESH_RATE_LIST, null)
        Log.d("ITCentar", "updateRefreshRate getUnitsRefreshRate: ${Gson().toJson(saved)}")
        return if (saved != null) gson.fromJson(
                saved,
                object : TypeToken<ArrayList<RefreshRate>>() {}.type
        ) else arrayListOf()
    }

    /**
     * Removing the key makes getUnitsRefreshRate return an empty list again.
     */
    fun deleteUnitsRefreshRate() {
        Log.d("ITCentar", "updateRefreshRate deleteUnitsRefreshRate:")
        sharedPreferences.edit().remove(REFRESH_RATE_LIST).apply()
    }


    /**
     * Stores a flag that isPoiUpdateRequired reads back, false by default. Nothing else in this
     * class sets or clears it.
     */
    fun updatePoi(updateRequired: Boolean) {
        sharedPreferences.edit().putBoolean(POI_UPDATE, updateRequired).apply()
    }

    fun isPoiUpdateRequired(): Boolean {
        return sharedPreferences.getBoolean(POI_UPDATE, false)
    }

    /**
     * This works like the POI flag but is stored under GEOFENCE_UPDATE.
     */
    fun updateGeofence(updateRequired: Boolean) {
        sharedPreferences.edit().putBoolean(GEOFENCE_UPDATE, updateRequired).apply()
    }

    fun isGeofenceUpdateRequired(): Boolean {
        return sharedPreferences.getBoolean(GEOFENCE_UPDATE, false)
    }

    /**
     * Overwrites the single UserHuntData entry.
     */
    fun saveUserHuntData(userHuntData: UserHuntData) {
        val userHuntDataJson = gson.toJson(userHuntData)
        sharedPreferences.edit().putString(USER_HUNT_DATA, userHuntDataJson).apply()
    }

    /**
     * Never returns null: if nothing is stored, it returns a new UserHuntData built with its
     * default constructor.
     */
    fun getUserHuntData(): UserHuntData {
        val saved = sharedPreferences.getString(USER_HUNT_DATA, null)
        return if (saved != null) gson.fromJson(saved, UserHuntData::class.java) else UserHuntData()
    }

    /**
     * Each call replaces the stored id list. To add one id, read the list with
     * getGroupPoiForDelete, add to it and save it again.
     */
    fun saveGroupPoiForDelete(poisId: ArrayList<Int>) {
        val deletedPoisJson = gson.toJson(poisId)
        sharedPreferences.edit().putString(GROUP_POI_DELETE, deletedPoisJson).apply()
    }

    /**
     * Returns an empty list when nothing is stored, so callers can loop over it without a null
     * check.
     */
    fun getGroupPoiForDelete(): ArrayList<Int> {
        val saved = sharedPreferences.getString(GROUP_POI_DELETE, null)
        return if (saved != null) gson.fromJson(
            saved,
            object : TypeToken<ArrayList<Int>>() {}.type
        ) else arrayListOf()
    }

    fun deleteGroupPoiForDelete() {
        sharedPreferences.edit().remove(GROUP_POI_DELETE).apply()
    }

    /**
     * Values are stored per id under "value-" plus the id, so id 3 uses "value-3".
     */
    fun setLastAudibilityValue(id: Int, value: Int) {
        sharedPreferences.edit().putInt("value-$id", value).apply()
    }

    /**
     * Returns 50 when no value has been stored for this id.
     */
    fun getLastAudibilityValue(id: Int): Int {
        return sharedPreferences.getInt("value-$id", 50)
    }

    /**
     * This flag uses its own key, "level-" plus the id, separate from the stored value.
     */
    fun setAudibilityLevelNeedUpdate(id: Int, needUpdate: Boolean) {
        Log.d("ITCentar", "updateRefreshRate setLevel level-$id")
        sharedPreferences.edit().putBoolean("level-$id", needUpdate).apply()
    }

    fun isAudibilityLevelNeedUpdate(id: Int): Boolean {
        return sharedPreferences.getBoolean("level-$id", false)
    }

    /**
     * Removes only the "level-" flag for this id; the stored "value-" entry stays and
     * getLastAudibilityValue still returns it.
     */
    fun deleteAudibilityLevel(id: Int) {
        sharedPreferences.edit().remove("level-$id").apply()
    }

    // Prag u sekundama po uređaju; 0 = nije sačuvan
    fun setGsmThreshold(id: Int, seconds: Int) {
        // The key is "gsm-threshold-" plus the id, so each device keeps its own threshold.
        sharedPreferences.edit().putInt("gsm-threshold-$id", seconds).apply()
    }

    fun getGsmThreshold(id: Int): Int {
        return sharedPreferences.getInt("gsm-threshold-$id", 0)
    }

    // region Trajno skladište lovova (SkladisteLovova)
    private val skladiste get() = SkladisteLovova.zaAplikaciju(context)

    /**
     * The storage object comes from a getter that calls SkladisteLovova.zaAplikaciju(context) each
     * time it is read; this class does not keep it in a field. The hunt is stored as a Gson JSON
     * string.
     */
    fun saveUnfinishedHunt(unfinishedHunt: UnfinishedHunt) {
        skladiste.sacuvajLovUToku(gson.toJson(unfinishedHunt))
    }

    /**
     * Calls obrisiLovUToku, so any unfinished hunt saved earlier is dropped from this store.
     */
    fun deleteUnfinishedHunt() {
        skladiste.obrisiLovUToku()
    }

    /**
     * Returns null as soon as nothing is stored. Otherwise it rebuilds the UnfinishedHunt with the
     * injected gson, the same instance that saveUnfinishedHunt used.
     */
    fun getUnfinishedHunt(): UnfinishedHunt? {
        val cuvano = skladiste.ucitajLovUToku() ?: return null
        return gson.fromJson(cuvano, UnfinishedHunt::class.java)
    }

    /**
     * The list is loaded directly by skladiste, without Gson in this class.
     */
    fun getHuntHistory(): ArrayList<Hunt> = skladiste.ucitajIstoriju()

    // Veličina istorije za prikaz: bytes -> KB -> MB, bez decimala
    fun getHuntHistorySize(): String {
        // Integer division drops any remainder. For example, 1536 bytes shows as "1KB", and
        // 3,500,000 bytes divided by 1,048,576 shows as "3MB". Anything from 1 to 1023 bytes is
        // shown in bytes.
        val bytes = skladiste.velicinaIstorije()
        return when {
            bytes == 0L -> "0 bytes"
            bytes < 1024L -> "$bytes bytes"
            bytes < 1024L * 1024L -> "${bytes / 1024L}KB"
            else -> "${bytes / (1024L * 1024L)}MB"
        }
    }

    /**
     * The whole history list is handed to skladiste in a single call.
     */
    fun saveHuntHistory(huntHistory: ArrayList<Hunt>) {
        skladiste.sacuvajIstoriju(huntHistory)
    }
    // endregion

    // region Demo nalog
    fun isDemoAccess(): Boolean = sharedPreferences.getBoolean(DEMO_ACCESS, false)

    /**
     * When nothing has been stored, isDemoAccess returns false.
     */
    fun setDemoAccess(isDemo: Boolean) {
        sharedPreferences.edit().putBoolean(DEMO_ACCESS, isDemo).apply()
    }

    /**
     * Removing the key rather than writing false gives the same result for isDemoAccess, because
     * the default is false.
     */
    fun clearDemoAccess() {
        sharedPreferences.edit().remove(DEMO_ACCESS).apply()
    }
    // endregion

    fun saveLayersPreview(layers: ArrayList<HuntLayer>) {
        // commit writes synchronously and returns only after the write reaches storage, unlike the
        // apply calls used everywhere else in this class. This blocks the calling thread.
        val layersJson = gson.toJson(layers)
        sharedPreferences.edit().putString(LAYER_LIST, layersJson).commit()
    }

    /**
     * The TypeToken keeps the HuntLayer element type. An empty list is returned when no layers are
     * stored.
     */
    fun getLayersPreview(): ArrayList<HuntLayer> {
        val saved = sharedPreferences.getString(LAYER_LIST, null)
        return if (saved != null) gson.fromJson(saved, object : TypeToken<ArrayList<HuntLayer>>() {}.type) else arrayListOf()
    }

    // region Boje (COLOR_PALLETE)
    fun saveColors(colors: ArrayList<ColorPalette>) {
        // Overwrites the stored palette list.
        val colorsJson = gson.toJson(colors)
        sharedPreferences.edit().putString(COLOR_PALLETE,colorsJson).apply()
    }

    /**
     * The getter deserializes again on every read and returns a new list. Edits to that list are
     * not kept until the list is passed to saveColors.
     */
    val colors: ArrayList<ColorPalette> get() {
        val saved = sharedPreferences.getString(COLOR_PALLETE, null)
        return if (saved != null) gson.fromJson(saved, object : TypeToken<ArrayList<ColorPalette>>() {}.type) else arrayListOf()
    }
    // endregion

}
