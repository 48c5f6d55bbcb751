/*
 * Bundles a dog's profile fields, with Gson renaming type to dog_type.
 */
package com.app.common.models.dog

import com.google.gson.annotations.SerializedName

class DogRequest(val name: String,
                 val dateOfBirth: String,
                 val breed: String,
                 val gender: String,
                 val neutered: Boolean,
                 @field:SerializedName("dog_type") val type: String,
                 val height: Int,
                 val weight: Int,
                 @field:SerializedName("mapColor")
                 val dogColor: Int)
