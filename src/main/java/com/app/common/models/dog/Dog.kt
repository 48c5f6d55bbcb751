/*
 * Models a dog read through Gson, with its display name and birder flag derived from the stored
 * fields.
 */
package com.app.common.models.dog

import com.google.gson.annotations.SerializedName

class Dog(@field:SerializedName("id")
          val id: Int,
          val picture: String?,
          var localPicture: String?,
          val name: String,
          val nameDefault: String,
          val dateOfBirth: String,
          val breed: String, val gender: String, val neutered: Boolean, val height: Int, val weight: Int,
          val guest: Boolean, val pictureUpdatedAt: String?, @field:SerializedName("mapColor") var color: Int = 0,
          @field:SerializedName("dog_type") var type: String) {
    var inGeofence: Boolean? = null
    var needNotify = false
    /**
     * Guest dogs show nameDefault and all others show name, so a guest whose name is "Rex" still
     * displays its default name.
     */
    val dogName: String get() {
        return if (guest) nameDefault else name
    }

    /**
     * True only when type equals exactly "birder"; the comparison is case-sensitive, so "Birder"
     * gives false.
     */
    val isBirder: Boolean
        get() = type == DOG_TYPE_BIRDER

    companion object {
        val DOG_TYPE_HOUND = "hound"
        val DOG_TYPE_BIRDER = "birder"
    }
}
