/*
 * Keeps the app's local state as key/value entries in Android SharedPreferences. Plain values are
 * stored directly, and model objects are turned into JSON with one shared Gson instance on save
 * and parsed back on read. Most entries go to the "global prefs" file, offline map regions go to a
 * separate "data prefs" file, and hunt history and the unfinished hunt are handed to
 * SkladisteLovova. Each getter must build the same key as its matching setter, including the keys
 * built from ids, or it will not find the value. logout clears the whole global file at once.
 */
package com.app.canandi.utils

import android.content.Context
import android.util.Log
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.models.group.UpdatedGroup
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandirepository.common.constants.GROUP_POI_DELETE
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.app.common.models.map.Hunt
import com.app.common.models.map.SkladisteLovova
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.UserHuntData
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no state apart from the Gson instance; every call looks up the preference file through the
 * Context it is given, so the object keeps no Context of its own.
 */
object PreferenceUtils {

    /**
     * File for the token, profile, dogs, groups, units, flags and map settings; logout wipes all
     * of it.
     */
    private const val SHARED_PREFERENCES_TAG = "global prefs"
    /**
     * Separate file holding only the downloaded offline regions, so logout's clear of the global
     * file leaves them in place.
     */
    private const val DATA_PREFERENCES_TAG = "data prefs"
    private const val HUNTER_TAG = "hunter title"
    private const val DOG_TAG = "dog title"
    private const val TOKEN_TAG = "token"
    private const val SELECTED_GROUP = "selected group"
    private const val APP_LANGUAGE = "application language"
    private const val HUNT_HISTORY_TAG = "hunt history"
    private const val DOWNLOAD_REGIONS_TAG = "download regions"
    private const val IS_EDITED = "isEdited"


    private const val USER_HUNT_DATA = "huntData"
    private const val GEOFENCE_UPDATE = "update geofence"
    private const val POI_UPDATE = "update poi"

    private const val UNFINISHED_HUNT_DATA = "unfinished hunt data"
    private const val LAYER_LIST = "layers"

    private const val COLOR_PALLETE = "colorPalette"
    private const val GROUPS_UNITS_IDS = "groups and units ids"
    private const val UNIT_DATA = "unit data"
    private const val MAP_STYLE_ID = "style_id"
    private const val PRIVACY_POLICY_ID = "privacy_policy"
    private const val DEMO_ACCESS = "demo_access"

    /**
     * One Gson is reused by all save and get methods, and the JSON it writes is what the getters
     * later parse, so changing a model's fields changes how entries already on the device are
     * read.
     */
    private val gson = Gson()


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getToken right after this call already sees the new value.
     */
    fun saveToken(token: String, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(TOKEN_TAG, token)
            .apply()
    }

    /**
     * Returns null when no token has been saved, or after logout.
     */
    fun getToken(context: Context): String? {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(TOKEN_TAG, null)
    }

    fun saveHunter(hunter: Hunter, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(HUNTER_TAG, gson.toJson(hunter))
            .apply()
    }

    /**
     * Null when no hunter is stored; otherwise the JSON written by saveHunter is parsed back into
     * a Hunter.
     */
    fun getHunter(context: Context) = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
        .getString(HUNTER_TAG, null)?.let {
            gson.fromJson(it, Hunter::class.java)
    }

    fun saveDogs(dogs: ArrayList<Dog>, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(DOG_TAG, gson.toJson(dogs))
            .apply()
    }

    /**
     * A missing key gives an empty list. Gson builds an ArrayList for a List type, which is what
     * lets the cast to ArrayList succeed.
     */
    fun getDogs(context: Context) = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
        .getString(DOG_TAG, null)?.let {
            gson.fromJson(it, object : TypeToken<List<Dog>>() {}.type) as ArrayList<Dog>
    } ?: ArrayList<Dog>()

    fun saveSelectedGroup(group: HuntGroup, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(SELECTED_GROUP, gson.toJson(group))
            .apply()
    }

    /**
     * Null when no group is selected, including after deleteSelected or logout.
     */
    fun getSelectedGroup(context: Context) = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
        .getString(SELECTED_GROUP, null)?.let {
            gson.fromJson(it, HuntGroup::class.java)
        }

    /**
     * Removes only the selected-group entry; a copy of the same group saved by id through
     * saveGroup stays.
     */
    fun deleteSelected(context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .remove(SELECTED_GROUP)
            .apply()
    }

    /**
     * The key is the bare id; saveUnitData keeps units under their own prefix, so a unit with an
     * equal id does not touch this entry.
     */
    fun saveGroup(group: HuntGroup, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(group.id.toString(), gson.toJson(group))
            .apply()
    }

    /**
     * Reads the entry saveGroup wrote under the bare id, so groupId 12 reads key "12"; null when
     * absent.
     */
    fun getGroup(groupId: Int, context: Context) = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
        .getString(groupId.toString(), null)?.let {
            gson.fromJson(it, HuntGroup::class.java)
        }

    /**
     * Removes the bare-id entry only; if this group is also the selected group, that copy stays
     * until deleteSelected.
     */
    fun deleteGroup(groupId: Int, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .remove(groupId.toString())
            .apply()
    }

    fun saveHuntHistory(huntHistory: ArrayList<Hunt>, context: Context) {
        // An empty list returns before SkladisteLovova is reached, so this method cannot overwrite
        // the saved history with nothing.
        if (huntHistory.isEmpty())
            return

        SkladisteLovova.zaAplikaciju(context = context).sacuvajIstoriju(lovovi = huntHistory)
    }

    /**
     * Reading is handed entirely to SkladisteLovova; no key in these preference files is involved.
     */
    fun getHuntHistory(context: Context): ArrayList<Hunt> {
        return SkladisteLovova.zaAplikaciju(context = context).ucitajIstoriju()
    }

    fun saveDownloadedRegions(regions: ArrayList<OfflineRegionModel>, context: Context) {
        context.getSharedPreferences(DATA_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(DOWNLOAD_REGIONS_TAG, gson.toJson(regions))
            .apply()
    }

    fun getDownloadedRegions(context: Context): ArrayList<OfflineRegionModel> {
        val json = context.getSharedPreferences(DATA_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(DOWNLOAD_REGIONS_TAG, null)
        // Any parse failure, such as JSON that no longer matches OfflineRegionModel, becomes an
        // empty list instead of an exception.
        return try {
            if (json != null)
                gson.fromJson(json, object : TypeToken<ArrayList<OfflineRegionModel>>() {}.type)

            else
                ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Sets the POI refresh flag in the global file as a plain boolean; logout clears it like
     * everything else there.
     */
    fun updatePoi(updateRequired: Boolean, context: Context) {
        Log.d("Main12354", "updatePoi: $updateRequired")
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(POI_UPDATE, updateRequired)
            .apply()
    }

    /**
     * The key is GROUP_POI_DELETE from the repository constants, not one of the keys declared in
     * this object.
     */
    fun saveGroupPoiForDelete(poisId: ArrayList<Int>, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(GROUP_POI_DELETE, gson.toJson(poisId))
            .apply()
    }

    /**
     * A missing entry gives an empty list; malformed JSON throws to the caller, as there is no
     * try/catch here.
     */
    fun getGroupPoiForDelete(context: Context): ArrayList<Int> {
        val json = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(GROUP_POI_DELETE, null)
        return if (json != null)
            gson.fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type)
        else
            ArrayList()
    }

    /**
     * Paired with isGeofenceUpdateRequired, which reads false until this stores true.
     */
    fun updateGeofence(updateRequired: Boolean, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(GEOFENCE_UPDATE, updateRequired)
            .apply()
    }

    fun isGeofenceUpdateRequired(context: Context) = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
        .getBoolean(GEOFENCE_UPDATE, false)


    /**
     * The whole UserHuntData, points of interest included, is stored as one JSON string, so each
     * save replaces the previous one in full.
     */
    fun saveUserHuntData(userHuntData: UserHuntData, context: Context) {
        Log.d("POIDetails", "saveUserHuntData: ${Gson().toJson(userHuntData.pointsOfInterest)}")
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(USER_HUNT_DATA, gson.toJson(userHuntData))
            .apply()
    }

    /**
     * When nothing is stored, a new default UserHuntData is returned instead of null.
     */
    fun getUserHuntData(context: Context): UserHuntData {
        val json = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(USER_HUNT_DATA, null)
        return if (json != null) {
            gson.fromJson(json, UserHuntData::class.java)
        } else UserHuntData()
    }

    /**
     * Serialised here with the shared Gson, but the string is kept by SkladisteLovova, not in
     * these preference files.
     */
    fun saveUnfinishedHunt(unfinishedHunt: UnfinishedHunt, context: Context) {
        SkladisteLovova.zaAplikaciju(context = context).sacuvajLovUToku(json = gson.toJson(unfinishedHunt))
    }

    /**
     * Null when SkladisteLovova has no unfinished hunt, for example after deleteUnfinishedHunt.
     */
    fun getUnfinishedHunt(context: Context): UnfinishedHunt? {
        val json = SkladisteLovova.zaAplikaciju(context = context).ucitajLovUToku()
        return json?.let {
            gson.fromJson(it, UnfinishedHunt::class.java)
        }
    }

    fun deleteUnfinishedHunt(context: Context) {
        Log.d("HuntDebug", "deleteUnfinishedHunt: ")
        SkladisteLovova.zaAplikaciju(context = context).obrisiLovUToku()

    }

    /**
     * Uses commit, which writes to disk before returning and blocks the calling thread, unlike the
     * apply used elsewhere.
     */
    fun saveLayersPreview(layers: ArrayList<HuntLayer>, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(LAYER_LIST, gson.toJson(layers))
            .commit()
    }

    /**
     * A missing entry gives an empty list.
     */
    fun getLayersPreview(context: Context): ArrayList<HuntLayer> {
        val json = context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(LAYER_LIST, null)
        return if (json != null) {
            gson.fromJson(json, object : TypeToken<ArrayList<HuntLayer>>() {}.type)
        } else ArrayList()
    }

    /**
     * Everything goes into one combined UpdatedGroup entry, so each call replaces the previous
     * one.
     */
    fun saveUnitGroupData(groupsAndUnits: UpdatedGroup, context: Context) {
        Log.e("HuntDebug", "saveUnitGroupData: ${Gson().toJson(groupsAndUnits)}", )
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(GROUPS_UNITS_IDS, gson.toJson(groupsAndUnits))
            .apply()
    }

    /**
     * Null when nothing has been saved, or after deleteUnitGroupData.
     */
    fun getUnitGroupData(context: Context): UpdatedGroup? {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(GROUPS_UNITS_IDS, null)?.let {
                gson.fromJson(it, UpdatedGroup::class.java)
            }
    }

    fun deleteUnitGroupData(context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .remove(GROUPS_UNITS_IDS)
            .apply()
    }

    /**
     * Stored under UNIT_DATA and the id, apart from saveGroup's bare-id keys. For example, unit 7
     * lands on key "unit data-7" and group 7 on key "7".
     */
    fun saveUnitData(canandiUnit: CanandiUnit, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString("$UNIT_DATA-${canandiUnit.id}", gson.toJson(canandiUnit))
            .apply()
    }

    /**
     * The raw JSON, or null, is logged before parsing; a missing entry gives null.
     */
    fun getUnitData(id: Int, context: Context): CanandiUnit? {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString("$UNIT_DATA-$id", null).also {
                Log.e("HuntDebug", "getUnitData: $it", )
            }?.let {
                gson.fromJson(it, CanandiUnit::class.java)
            }
    }

    /**
     * General form of saveUnitData with a prefix chosen by the caller. saveUnit("unit data", unit
     * with id 7) writes key "unit data-7", the same entry saveUnitData uses, while any other
     * prefix keeps its own copy.
     */
    fun saveUnit(prefix: String, unit: CanandiUnit, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString("$prefix-${unit.id}", gson.toJson(unit))
            .apply()
    }

    /**
     * Must get the same prefix that was passed to saveUnit, since the key is rebuilt as the
     * prefix, a dash and the id.
     */
    fun getUnit(prefix: String, id: Int, context: Context): CanandiUnit? {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString("$prefix-$id", null)?.let {
                gson.fromJson(it, CanandiUnit::class.java)
            }
    }

    /**
     * Removes only the UNIT_DATA entry; copies saved by saveUnit under other prefixes stay.
     */
    fun deleteUnitData(unitId: Int, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .remove("$UNIT_DATA-$unitId")
            .apply()
    }

    fun saveMapStyle(styleId: Int, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putInt(MAP_STYLE_ID, styleId)
            .apply()
    }

    /**
     * Returns 1001 when no style has been saved, or after deleteMapStyle or logout.
     */
    fun getMapStyle(context: Context): Int {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getInt(MAP_STYLE_ID, 1001)
    }

    fun deleteMapStyle(context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .remove(MAP_STYLE_ID)
            .apply()
    }

    /**
     * Stored as a plain string with no JSON step; getPrivacyPolicy returns null until this has
     * been called.
     */
    fun savePrivacyPolicy(privacyPolicy: String, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(PRIVACY_POLICY_ID, privacyPolicy)
            .apply()
    }
    fun getPrivacyPolicy(context: Context): String? {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getString(PRIVACY_POLICY_ID, null)
    }

    /**
     * False until setDemoAccess(true, ...) is called; logout resets it to false by clearing the
     * file.
     */
    fun isDemoAccess(context: Context): Boolean {
        return context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .getBoolean(DEMO_ACCESS, false)
    }

    fun setDemoAccess(isDemo: Boolean, context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(DEMO_ACCESS, isDemo)
            .apply()
    }

    /**
     * clear removes every key in the global file, including the token, hunter, dogs, groups,
     * units, flags and map style; the data prefs file with offline regions is untouched.
     */
    fun logout(context: Context) {
        context.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
