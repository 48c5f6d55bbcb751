package com.app.canandi.dog.create

import java.io.File

class TemporaryUpdateDog {
    companion object {
        const val VALID = 0
        const val ALL = 1
        const val HEIGHT = 2
        const val WEIGHT = 3
    }

    var picture: File? = null
    var name: String = ""
    var gender: String = ""
    var type: String = ""
    var age: String = ""
    var breed: String = ""
    var neutered: Boolean = false
    var height: String = ""
    var weight: String = ""

    /**
     * Returns ALL if any text field is empty. Otherwise it returns HEIGHT, checked first, or
     * WEIGHT when that value is not a whole number below 151, and VALID if neither is.
     */
    fun validate(): Int {
        return if (validateInput(name) && validateInput(gender) && validateInput(type) && validateInput(
                age
            ) && validateInput(breed) && validateInput(height) && validateInput(weight)
        ) {
            when {
                !validateMaxValues(height) -> HEIGHT
                !validateMaxValues(weight) -> WEIGHT
                else -> VALID
            }

        } else {
            ALL
        }
    }

    private fun validateInput(input: String) = input.isNotEmpty()

    /**
     * Example: "150" passes and "151" fails.
     */
    private fun validateMaxValues(input: String) = input.toIntOrNull()?.let { it < 151 } ?: false
}
