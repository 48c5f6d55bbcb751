/*
 * Declares the backend's REST endpoints as a Retrofit interface, grouped into hunter, device,
 * group and password-reset calls. Each method returns a Call that does nothing until the caller
 * runs execute or enqueue, and the response body is turned into the declared type by the converter
 * set in RetrofitClient. Path and query values are filled in from the annotated parameters. Every
 * path starts with a slash, so Retrofit resolves it from the root of the base URL's host.
 */
package com.app.canandi.api

import com.app.canandi.api.request.AddDogUnitRequest
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.api.request.HunterRequest
import com.app.canandi.api.request.HunterUnitRequest
import com.app.canandi.api.request.UpdateUserRequest
import com.app.canandi.api.request.resetPassword.ResetPasswordEmailRequest
import com.app.canandi.api.request.resetPassword.ResetPasswordRequest
import com.app.canandi.api.request.resetPassword.ResetPasswordVerifyRequest
import com.app.canandi.api.request.resetPassword.UpdatePasswordRequest
import com.app.canandi.api.response.PrivacyPolicyContent
import com.app.canandi.api.response.UnitGroups
import com.app.canandi.models.group.RemoveUnitFromGroupRequest
import com.app.canandi.models.group.UpdatedGroup
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.app.common.models.hunter.RequestFirebaseToken
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    /**
     * Asks the server for a response with the given status code. The raw ResponseBody is returned
     * so that error handling can be tried out.
     */
    @GET("/api/error/{code}")
    fun testErrorCode(
        @Path("code") code: Int
    ): Call<ResponseBody>

//USERS
    @GET("/api/hunter/{id}")
    fun getHunter(
        @Path("id") id: Int
    ): Call<Hunter>

    /**
     * Uses the same endpoint as updateHunter and differs only in the body it sends.
     */
    @PUT("/api/hunter/{hunterId}")
    fun updateFirebaseToken(
        @Path("hunterId") hunterId: Int,
        @Body requestFirebaseToken: RequestFirebaseToken
    ): Call<Hunter>

    @PUT("/api/hunter/{hunterId}")
    fun updateHunter(
        @Path("hunterId") hunterId: Int,
        @Body requestUserUpdate: UpdateUserRequest
    ): Call<Hunter>

    /**
     * Sent as POST, with the HTTP method given by the caller in the _method query value, so the
     * server reads it as that method.
     */
    @POST("/api/hunter/{hunterId}")
    fun updatePassword(
        @Path("hunterId") hunterId: Int,
        @Body updatePasswordRequest: UpdatePasswordRequest,
        @Query("_method") method: String
    ): Call<Hunter>

    @POST("/api/hunter/{hunterId}")
    @Multipart
    fun updateHunterImage(
        @Path("hunterId") hunterId: Int,
        @Part picture: MultipartBody.Part,
        @Query("_method") method: String
    ): Call<Hunter>

    //HUNTERS
    @GET("/pravila-o-privatnosti")
    fun getPrivacyPolicy(): Call<PrivacyPolicyContent>

    /**
     * Creates a new hunter account from the request body and returns the stored Hunter.
     */
    @POST("/api/hunter")
    fun createHunter(
        @Body hunterRequest: HunterRequest
    ): Call<Hunter>

    //DEVICE
    @PUT("/api/group/add/device/{deviceId}")
    fun selectUnitOnBoarding(
        @Path("deviceId") deviceId: Int,
        @Query("type") type: Int
    ): Call<CanandiUnit>

    /**
     * No id is passed, so the server works out the hunter from the request itself.
     */
    @GET("/api/hunter/devices")
    fun getHunterUnits(): Call<HunterDevices>

    @GET("/api/hunter/fakeHunterUnits")
    fun getFakeHunterUnitsForCurrentUser(): Call<ArrayList<CanandiUnit>>

    /**
     * Despite the path, the name says this returns the hunter's devices relative to the given
     * group.
     */
    @GET("/api/hunter/devices/{groupId}")
    fun getUnitsOutOfGroup(
        @Path("groupId") groupId: Int
    ): Call<HunterDevices>

    @GET("/api/hunter/dogs")
    fun getUserDogs(): Call<ArrayList<Dog>>

    /**
     * Registers a dog unit. registerHunterUnit does the same for a hunter unit.
     */
    @POST("/api/dogUnit/register")
    fun registerDogUnit(
        @Body dogUnitRequest: DogUnitRequest
    ): Call<CanandiUnit>

    /**
     * Sends a list of dog and unit pairings in one call and gets back the resulting units.
     */
    @POST("/api/dogUnit/dogs")
    fun updateDogsAndUnits(
        @Body dogUnits: ArrayList<AddDogUnitRequest>
    ): Call<ArrayList<CanandiUnit>>

    @POST("/api/hunterUnit/register")
    fun registerHunterUnit(
        @Body hunterUnitRequest: HunterUnitRequest
    ): Call<CanandiUnit>

    /**
     * Links a dog to a unit. unsetDogFromDevice below removes the link again with DELETE on the
     * same resource.
     */
    @PUT("/api/dogUnit/{unitId}/dog/{dogId}")
    fun setDogToDevice(
        @Path("unitId") unitId: Int,
        @Path("dogId") dogId: Int
    ): Call<CanandiUnit>

    @DELETE("/api/dogUnit/{unitId}/dog")
    fun unsetDogFromDevice(
        @Path("unitId") unitId: Int
    ): Call<CanandiUnit>

    //GROUP
    @PATCH("/api/units/sync_active_group")
    fun syncGroupUnits(@Body units: UpdatedGroup): Call<ResponseBody>

    /**
     * Pending unit calls return UnitGroups. The OnBoarding version leaves out the group id.
     */
    @PUT("/api/group/{groupId}/dogUnit/{unitId}")
    fun addUnitToPending(
        @Path("groupId") groupId: Int,
        @Path("unitId") unitId: Int
    ): Call<UnitGroups>

    @PUT("/api/group/add/dogUnit/{unitId}")
    fun addUnitToPendingOnBoarding(
        @Path("unitId") unitId: Int
    ): Call<UnitGroups>

    @DELETE("/api/group/{groupId}/dogUnit/{unitId}")
    fun removeUnitFromPending(
        @Path("groupId") groupId: Int,
        @Path("unitId") unitId: Int
    ): Call<UnitGroups>

    @GET("/api/group/{id}")
    fun getGroupById(
        @Path("id") id: Int
    ): Call<HuntGroup>

    /**
     * Admin, member, lead-dog and pending calls all follow the same pattern: PUT adds and DELETE
     * removes, and the updated HuntGroup is returned.
     */
    @PUT("/api/group/{groupId}/admin/{userId}")
    fun addAdmin(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    @DELETE("/api/group/{groupId}/admin/{userId}")
    fun removeAdmin(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    @PUT("/api/group/{groupId}/user/{userId}")
    fun addUserToGroup(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    @DELETE("/api/group/{groupId}/user/{userId}")
    fun removeUserFromGroup(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    @PUT("/api/group/{groupId}/leadDog/{deviceId}")
    fun addLeadUnit(
        @Path("groupId") groupId: Int,
        @Path("deviceId") deviceId: Int
    ): Call<HuntGroup>

    @DELETE("/api/group/{groupId}/leadDog")
    fun removeLeadUnit(
        @Path("groupId") groupId: Int
    ): Call<HuntGroup>

    /**
     * The type query tells the server what kind of device it is. Adding returns the CanandiUnit,
     * while removing returns the HuntGroup.
     */
    @PUT("/api/group/{groupId}/device/{deviceId}")
    fun addUnitToGroup(
        @Path("groupId") groupId: Int,
        @Path("deviceId") deviceId: Int,
        @Query("type") type: Int
    ): Call<CanandiUnit>

    @DELETE("/api/group/{groupId}/device/{deviceId}")
    fun removeUnitFromGroup(
        @Path("groupId") groupId: Int,
        @Path("deviceId") deviceId: Int,
        @Query("type") type: Int
    ): Call<HuntGroup>

    /**
     * Removes several units in one PATCH. Each entry of the list is one
     * RemoveUnitFromGroupRequest.
     */
    @PATCH("/api/group/{groupId}/remove_units")
    fun removeUnitsFromGroup(
        @Path("groupId") groupId: Int,
        @Body removeUnits: ArrayList<RemoveUnitFromGroupRequest>,
    ): Call<HuntGroup>

    @GET("/api/group/{groupId}/units")
    fun getUnitsFromGroup(
        @Path("groupId") groupId: Int
    ): Call<HunterDevices>

    @PUT("/api/group/{groupId}/pending/{userId}")
    fun requestGroupMembership(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    @DELETE("/api/group/{groupId}/pending/{userId}")
    fun declineGroupMembership(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Call<HuntGroup>

    /**
     * Returns the raw body, so success is judged by the status code alone.
     */
    @DELETE("/api/group/{groupId}")
    fun deleteGroup(
        @Path("groupId") groupId: Int
    ): Call<ResponseBody>

    /**
     * The trailing slash is part of the path, and the server must accept it as written.
     */
    @DELETE("/api/hunter/group/")
    fun deselectGroup(): Call<HuntGroup>

    @GET("/api/hunter/otherGroups")
    fun getOtherGroups(): Call<ArrayList<HuntGroup>>

    /**
     * The group id goes as a query value here, not in the path.
     */
    @GET("/api/hunter/excludeGroup")
    fun getHuntersOutOfGroup(
        @Query("groupId") groupId: Int
    ): Call<ArrayList<Hunter>>

    @GET("/api/hunter/myGroupsWithRelationships")
    fun getAllGroupsRelationship(): Call<ArrayList<HuntGroup>>

    /**
     * Selects the group for the current hunter. deselectGroup clears it.
     */
    @PUT("/api/hunter/group/{groupId}")
    fun selectGroup(
        @Path("groupId") groupId: Int,
    ): Call<HuntGroup>


//Password
    @PATCH("/api/password_resets/update_pass")
    fun requestResetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Call<ResponseBody>

    @POST("/api/password_resets/verify")
    fun requestResetPasswordVerify(
        @Body resetPasswordVerify: ResetPasswordVerifyRequest
    ): Call<ResponseBody>

    @POST("/api/password_resets")
    fun requestResetPasswordEmail(
        @Body updateEmail: ResetPasswordEmailRequest
    ): Call<ResponseBody>

}
