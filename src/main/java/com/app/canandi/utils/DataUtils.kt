/*
 * Holds lookup tables from stored keys for dog types and genders to their localized labels, and
 * converts between keys and labels both ways. Labels are read from string resources once, when the
 * instance is built, using the given context.
 */
package com.app.canandi.utils

import android.content.Context
import com.app.canandi.R
import com.app.common.models.dog.Dog

class DataUtils(context: Context) {
    /**
     * Keys are Dog type constants. HashMap iteration does not follow insertion order, so arrays
     * built from these maps may list labels in any order.
     */
    @JvmField val typeList = hashMapOf(
        Dog.DOG_TYPE_HOUND to context.getString(R.string.dog_hound),
        Dog.DOG_TYPE_BIRDER to context.getString(R.string.dog_birder)
    )

    @JvmField val genderList = hashMapOf(
        "male" to context.getString(R.string.male),
        "female" to context.getString(R.string.female),
        "other" to context.getString(R.string.other)
    )

    fun getTypeList(): HashMap<String, String> {
        return typeList
    }

    fun getGenderList(): HashMap<String, String> {
        return genderList
    }

    val typeValues: Array<String> get() {
        val listValues: ArrayList<String> = ArrayList()

        for ((_, value) in typeList.entries) {
            listValues.add(value)
        }
        return listValues.toTypedArray()
    }

    /**
     * Reverse lookup by linear scan; if two keys share a label, the first in hash order wins. An
     * unmatched label returns the entry LanguageUtils.languages holds under "Srpski", and !!
     * throws if that entry is missing.
     */
    fun getTypeKeyFromValue(value: String): String {
        for ((key, value1) in typeList.entries) {
            if (value1 == value)
                return key
        }

        return LanguageUtils.languages["Srpski"]!!
    }

    val genderValues: ArrayList<String> get() {
        val listValues: ArrayList<String> = ArrayList()

        for ((_, value) in genderList.entries) {
            listValues.add(value)
        }
        return listValues
    }

    fun getGenderKeyFromValue(value: String): String {
        for ((key, value1) in genderList.entries) {
            if (value1 == value)
                return key
        }

        return LanguageUtils.languages["Srpski"]!!
    }

    companion object {
        @Volatile
        private var INSTANCE: DataUtils? = null

        /**
         * Returns INSTANCE when it is set; otherwise builds a new DataUtils from the given context
         * inside the lock.
         */
        fun getInstance(context: Context): DataUtils {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DataUtils(context)
            }
        }
    }
}
