/*
 * Declares the Retrofit contract the app uses to reach its backend for hunters, dogs, tracking
 * units, groups, geofences, points of interest, position history and device commands. Retrofit
 * generates the implementation, and each suspend method builds one HTTP call from its annotations.
 * Each method returns the raw Response, so HTTP error statuses come back as values the caller must
 * check with isSuccessful, while transport failures are thrown as exceptions. No auth interceptor
 * appears here: every call except loginHunter takes the Authorization header value as an argument,
 * so callers must get a token first and pass it each time. Every method also sends an Accept
 * header that defaults to JSON and can be overridden per call.
 */
package com.app.canandirepository

import com.app.canandirepository.common.LoginUser
import com.app.common.models.AddDogUnitRequest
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
import com.app.common.models.map.LoraRazmenaRequest
import com.app.common.models.map.LoraRazmenaResponse
import com.app.common.models.map.LoraSinceRequest
import com.app.common.models.map.LoraSinceResponse
import com.app.common.models.map.LoraTackeRequest
import com.app.common.models.map.LoraTackeResponse
import com.app.common.models.map.V4SinceRequest
import com.app.common.models.map.V4SinceResponse
import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.map.poi.RemovePoi
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.app.common.models.units.RefreshRate
import com.app.common.models.units.UpdateUnit

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries. Keep that in mind if the base URL ever gains a
 * prefix.
 */
interface Api {
    /**
     * On a non-2xx status, body() is null and the server's reply is only in errorBody(). The same
     * holds for every method below.
     */
    @GET("/api/hunter/devices")
    suspend fun getHunterUnits(
        @Header("Authorization") token: String,
        @Header("Accept") contentType: String = "application/json"
    ): Response<HunterDevices>
    
    /**
     * The id fills the {id} segment: for example, id 7 requests /api/hunter/7.
     */
    @GET("/api/hunter/{id}")
    suspend fun getHunter(@Header("Authorization") token: String,
                          @Path("id") id: Int,
                          @Header("Accept") contentType: String = "application/json"): Response<Hunter>
    
    /**
     * This is the only call with no Authorization header, because it runs before the caller holds
     * anything to put there.
     */
    @POST("/api/hunter/login")
    suspend fun loginHunter(
        @Body loginUser: LoginUser,
        @Header("Accept") contentType: String = "application/json"
    ): Response<Hunter>
    
    /**
     * This uses the same UpdateUnit body type as updateHunterUnitName. Only the path segment
     * decides whether a dog unit or a hunter unit is changed.
     */
    @PUT("/api/dogUnit/{unitId}")
    suspend fun updateDogUnit(@Header("Authorization") token: String,
                               @Path("unitId") unitId: Int, @Body updateUnitRequest: UpdateUnit,
        @Header("Accept") contentType: String = "application/json"): Response<ResponseBody>
    
    @PUT("/api/hunterUnit/{unitId}")
    suspend fun updateHunterUnitName(@Header("Authorization") token: String,
                                    @Path("unitId") unitId: Int, @Body updateUnitRequest: UpdateUnit,
                                    @Header("Accept") contentType: String = "application/json"): Response<ResponseBody>
    
    /**
     * Both ids travel in the path and there is no request body. The reply is parsed as the updated
     * CanandiUnit.
     */
    @PUT("/api/dogUnit/{unitId}/dog/{dogId}")
    suspend fun setDogToDevice(
        @Header("Authorization") token: String,
        @Path("unitId") unitId: Int,
        @Path("dogId") dogId: Int,
        @Header("Accept") contentType: String = "application/json"
    ): Response<CanandiUnit>
    
    /**
     * This is the reverse of setDogToDevice. Only the unit id is needed because the path ends in a
     * fixed dog segment.
     */
    @DELETE("/api/dogUnit/{unitId}/dog")
    suspend fun unsetDogFromDevice(
        @Header("Authorization") token: String,
        @Path("unitId") unitId: Int,
        @Header("Accept") contentType: String = "application/json"
    ): Response<CanandiUnit>
    
    @GET("/api/hunter/dogs")
    suspend fun getUserDogs(@Header("Authorization") token: String,
                            @Header("Accept") contentType: String = "application/json"): Response<ArrayList<Dog>>
    
    /**
     * The whole list goes in one request, and the reply is parsed as a list of units. An empty
     * list is still a valid body on either side.
     */
    @POST("/api/dogUnit/dogs")
    suspend fun updateDogsAndUnits(@Header("Authorization") token: String,
                           @Body dogUnits: ArrayList<AddDogUnitRequest>,
                           @Header("Accept") contentType: String = "application/json"): Response<ArrayList<CanandiUnit>>
    
    /**
     * POST without an id creates a dog. updateDog sends the same DogRequest with PUT to the
     * id-bearing path.
     */
    @POST("/api/dog")
    suspend fun  registerDog(@Header("Authorization") token: String, @Body dogRequest: DogRequest,
                             @Header("Accept") contentType: String = "application/json"): Response<Dog>
    
    @PUT("/api/dog/{dogId}")
    suspend fun updateDog(@Header("Authorization") token: String, @Path("dogId") dogId: Int ,
                           @Body dogRequest: DogRequest, @Header("Accept") contentType: String = "application/json"): Response<Dog>
    
    /**
     * Unlike the other deletes here, the reply is parsed as a Dog, not left as a raw ResponseBody.
     */
    @DELETE("/api/dog/{dogId}")
    suspend fun deleteDog(@Header("Authorization") token: String,
                           @Path("dogId") dogId: Int, @Header("Accept") contentType: String = "application/json"): Response<Dog>
    
    @GET("/api/dog/{dogId}")
    suspend fun getDog(@Header("Authorization") token: String,
                       @Path("dogId") dogId: Int, @Header("Accept") contentType: String = "application/json"): Response<Dog>
    
    /**
     * This is a multipart POST to the same path that updateDog sends PUT to. The caller supplies
     * method, which goes out as the _method query parameter while the HTTP verb stays POST. The
     * picture must already be built as a MultipartBody.Part.
     */
    @Multipart
    @POST("/api/dog/{dogId}")
    suspend fun uploadDogImage(
        @Header("Authorization") token: String,
        @Path("dogId") dogId: Int,
        @Part picture: MultipartBody.Part,
        @Query("_method") method: String,
        @Header("Accept") contentType: String = "application/json"
    ): Response<Dog>
    
    /**
     * The full geofence list is posted in one body, and the reply is parsed as a geofence list.
     */
    @POST("/api/geofences")
    suspend fun updateUserGeofences(
        @Header("Authorization") token: String,
        @Body radialGeofences: ArrayList<Geofence>,
        @Header("Accept") contentType: String = "application/json"
    ): Response<ArrayList<Geofence>>
    
    /**
     * This uses the same path as deleteUserPois, which sends PATCH with RemovePoi items instead.
     * Both parse the reply as a PointOfInterest list.
     */
    @POST("/api/pois")
    suspend fun updateUserPois(
        @Header("Authorization") token: String,
        @Body pois: ArrayList<PointOfInterest>,
        @Header("Accept") contentType: String = "application/json"
    ): Response<ArrayList<PointOfInterest>>
    
    @PATCH("/api/pois")
    suspend fun deleteUserPois(
    @Header("Authorization") token: String,
    @Body pois: ArrayList<RemovePoi>,
    @Header("Accept") contentType: String = "application/json"
    ): Response<ArrayList<PointOfInterest>>
    
    /**
     * A single DogPositionRequest body yields a list of DogPositionFromApi.
     */
    @POST("/api/dogRows/latest-for-each-unit")
    suspend fun getCoordinatesForUnits(@Header("Authorization") token: String,
                                       @Body positionRequest: DogPositionRequest,
                                       @Header("Accept") contentType: String = "application/json"): Response<ArrayList<DogPositionFromApi>>
    
    @GET("/api/hunter/myGroups")
    suspend fun getGroups(@Header("Authorization") token: String,
                          @Header("Accept") contentType: String = "application/json"): Response<HunterGroups>
    
    /**
     * The group id comes before the token here, unlike most methods, so callers passing arguments
     * by position must keep this order.
     */
    @PUT("/api/hunter/group/{id}")
    suspend fun selectGroup(@Path("id") id: Int,
                            @Header("Authorization") token: String,
                            @Header("Accept") contentType: String = "application/json"): Response<HuntGroup>
    
    @POST("/api/group")
    suspend fun addGroup(@Header("Authorization") token: String,
                         @Body groupRequest: GroupRequest,
                         @Header("Accept") contentType: String = "application/json"): Response<HuntGroup>
    
    /**
     * This hits the same hunter path that getHunter reads, but with PUT and a RequestFirebaseToken
     * body. The reply is left as a raw ResponseBody.
     */
    @PUT("/api/hunter/{hunterId}")
    suspend fun updateFirebaseToken(
        @Header("Authorization") token: String,
        @Path("hunterId") hunterId: Int, @Body requestFirebaseToken: RequestFirebaseToken,
        @Header("Accept") contentType: String = "application/json"
    ): Response<ResponseBody>
    
    /**
     * The reply is a raw ResponseBody, so success can only be judged from the status.
     */
    @DELETE("/api/group/{groupId}")
    suspend fun deleteGroup(
        @Header("Authorization") token: String,
        @Path("groupId") groupId: Int,
        @Header("Accept") contentType: String = "application/json"
    ): Response<ResponseBody>
    
    /**
     * This returns a List rather than the ArrayList the other collection calls use.
     */
    @GET("/api/hunter/myGroupsWithRelationships")
    suspend fun getAllGroupsRelationship(@Header("Authorization") token: String,
                                         @Header("Accept") contentType: String = "application/json"): Response<List<HuntGroup>>
    
    /**
     * Like selectGroup, the id comes before the Authorization value.
     */
    @GET("/api/group/{id}")
    suspend fun getGroupById(@Path("id") id: Int,
                             @Header("Authorization") authorization: String,
                             @Header("Accept") contentType: String = "application/json"): Response<HuntGroup>
    
    /**
     * The group id goes in the path, and the reply is parsed as a PointOfInterest list.
     */
    @GET("/api/pois/group/{groupId}")
    suspend fun getGroupPois(@Header("Authorization") token: String,
                             @Path("groupId") groupId: Int,
                             @Header("Accept") contentType: String = "application/json"): Response<ArrayList<PointOfInterest>>
    
    /**
     * Despite the dogRows path, the request and response use the V4Since types.
     */
    @POST("/api/dogRows/since")
    suspend fun getV4PointsSince(
        @Header("Authorization") authorization: String,
        @Body request: V4SinceRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<V4SinceResponse>
    
    /**
     * This is a POST with a Gsm32StateRequest body, not a GET.
     */
    @POST("/api/dogUnit/gsm/state")
    suspend fun getGsm32State(
        @Header("Authorization") authorization: String,
        @Body request: Gsm32StateRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<Gsm32StateResponse>
    
    /**
     * This sends a GsmFastRequest but shares GsmCommandResponse as its reply type with the command
     * calls below.
     */
    @POST("/api/dogUnit/{id}/fast")
    suspend fun sendGsmFast(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Body request: GsmFastRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmCommandResponse>
    
    /**
     * This and sendGsmV4Command take the same GsmCommandRequest and return the same type. They
     * differ only by the gsm path segment, so picking the wrong one compiles and simply reaches
     * the other endpoint.
     */
    @POST("/api/dogUnit/{id}/command")
    suspend fun sendGsmCommand(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Body request: GsmCommandRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmCommandResponse>
    
    /**
     * Its read-back counterpart is getGsmV4Command, which uses the same gsm segment.
     */
    @POST("/api/dogUnit/{id}/gsm/command")
    suspend fun sendGsmV4Command(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Body request: GsmCommandRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmCommandResponse>
    
    /**
     * This reads one command back by unit id and command id on the path without the gsm segment.
     * It mirrors sendGsmCommand.
     */
    @GET("/api/dogUnit/{id}/command/{commandId}")
    suspend fun getGsmCommand(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Path("commandId") commandId: Int,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmCommandResponse>
    
    /**
     * This mirrors sendGsmV4Command. Both path parameters must be set, or Retrofit cannot build
     * the URL.
     */
    @GET("/api/dogUnit/{id}/gsm/command/{commandId}")
    suspend fun getGsmV4Command(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Path("commandId") commandId: Int,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmCommandResponse>
    
    /**
     * setGsmV4Cfg uses the same PUT path. Only the body type and the parsed reply type differ, so
     * the caller chooses the format by choosing the method.
     */
    @PUT("/api/dogUnit/{id}/gsm/cfg")
    suspend fun setGsm32Cfg(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Body request: Gsm32CfgRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<Gsm32CfgResponse>
    
    /**
     * This is the V4 counterpart of setGsm32Cfg, on an identical path.
     */
    @PUT("/api/dogUnit/{id}/gsm/cfg")
    suspend fun setGsmV4Cfg(
        @Header("Authorization") authorization: String,
        @Path("id") unitId: Int,
        @Body request: GsmV4CfgRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<GsmV4CfgResponse>
    
    /**
     * A PATCH on the collection path carries RefreshRate entries for several units in one request.
     * The reply is a raw ResponseBody.
     */
    @PATCH("/api/dogUnit")
    suspend fun updateUnitsRate(
        @Header("Authorization") authorization: String,
        @Body request: ArrayList<RefreshRate>,
        @Header("Accept") contentType: String = "application/json"
    ): Response<ResponseBody>
    
    /**
     * The three LoRa calls below each post a typed request and parse a matching typed response.
     */
    @POST("/api/lora/tacke")
    suspend fun posaljiLoraTacke(
        @Header("Authorization") authorization: String,
        @Body request: LoraTackeRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<LoraTackeResponse>
    
    /**
     * This uses the same base path as posaljiLoraTacke with a since suffix and its own request and
     * response types.
     */
    @POST("/api/lora/tacke/since")
    suspend fun loraTackeSince(
        @Header("Authorization") authorization: String,
        @Body request: LoraSinceRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<LoraSinceResponse>
    
    /**
     * Nothing in this interface links the LoRa calls to each other, so any order between them is
     * left to callers.
     */
    @POST("/api/lora/razmena")
    suspend fun razmenaLoraTacaka(
        @Header("Authorization") authorization: String,
        @Body request: LoraRazmenaRequest,
        @Header("Accept") contentType: String = "application/json"
    ): Response<LoraRazmenaResponse>
}
