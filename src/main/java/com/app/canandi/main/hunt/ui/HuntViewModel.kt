/*
 * A ViewModel that drives the hunt setup screen for the group saved in the repository. It shows
 * the saved group first, then getGroupById fetches it from the server and falls back to the saved
 * copy on error. setUnitData flattens the group's units into the shared items list, which is
 * published through units and edited in place by UnitDogManager. After each edit the manager calls
 * onUpdateList, which reposts the list and saves the group. Dog-to-unit changes go through
 * addAndReplace: online they hit the server through unitId, dogId and setDogToUnit, offline they
 * change only local state. startHunt checks the group and units, then posts the hunter-unit JSON
 * and the settings JSON to huntDataValues.
 */
package com.app.canandi.main.hunt.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandi.managers.UnitDogManager
import com.app.canandi.utils.palette.ColorPaletteUtil
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.group.HuntListItem
import com.app.common.models.map.HuntDog
import com.app.common.models.map.HuntSettingsData
import com.app.common.models.map.JedinicaZaLov
import com.app.common.models.map.jedinicaZaLov
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.canSelectGroupForHunt
import com.app.common.models.units.smeKaoPosmatrac
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HuntViewModel @Inject constructor(
    private val repository: AppRepository,
    val colorPaletteUtil: ColorPaletteUtil,
    private val resourcesProvider: ResourcesProvider
) : ViewModel(), UnitDogManager.OnUnitDogManagerListener {
    val TAG = "AcmeDev"
    /**
     * The manager is built with this ViewModel as its listener, so its edits to items come back
     * through onUpdateList.
     */
    var unitDogManager = UnitDogManager(this)
    /**
     * This one list instance is rebuilt by setUnitData, edited by UnitDogManager and posted as is
     * to _units, so observers always receive the same reference.
     */
    var items: ArrayList<HuntListItem> = ArrayList<HuntListItem>()
    /**
     * Cleared and refilled on every startHunt, then serialized into the hunt settings.
     */
    val huntDogs: ArrayList<HuntDog> = ArrayList<HuntDog>()
    /**
     * Taken from colorPaletteUtil after sorting in init; updateGroupDogs reads it by index and
     * updateGroupDogColor swaps its entries.
     */
    var colors = ArrayList<ColorPalette>()
    /**
     * unitId and dogId are the inputs that setDogToUnit and unsetDogToUnit read, so they must be
     * set before those calls.
     */
    val unitId = MutableLiveData<Int>()
    val dogId = MutableLiveData<Int>()
    private val _group: MutableLiveData<HuntGroup> by lazy { MutableLiveData<HuntGroup>() }
    private val _units = MutableLiveData<ArrayList<HuntListItem>>()
    private val _previewProgress = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    val huntDataValues = MutableLiveData<List<String>>()
    val group: LiveData<HuntGroup> = _group
    val units: LiveData<ArrayList<HuntListItem>> = _units
    val previewProgress: LiveData<Boolean> = _previewProgress
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * Filled on first use by setDogToUnit or unsetDogToUnit and overwritten by each getGroupById.
     */
    private var token: String? = null
    /**
     * The working group: saveUpdateGroup replaces it, and the dog set or remove callbacks change
     * its units in place.
     */
    private var selectedGroup: HuntGroup? = null
    var combinedAddress: Int? = null

    /**
     * A null value means the group picker is hidden; a non-null list means it is shown with those
     * groups.
     */
    private val _groupChoice = MutableLiveData<ArrayList<HuntGroup>?>()
    val groupChoice: LiveData<ArrayList<HuntGroup>?> = _groupChoice

    /**
     * Marks the colors of dogs already on the current hunter's dog units as used before sorting,
     * so the palette order accounts for them; a dog with no color counts as color 0.
     */
    init {
        selectedGroup = repository.getSelectedGroup()
        selectedGroup?.let { group ->
            combinedAddress = group.combinedAddress
            
            // Load used colors from existing hunt dogs
            group.currentHunter?.dogCanandiUnits?.forEach { unit ->
                if (unit.dog != null) {
                    colorPaletteUtil.setUsedColor(unit.dog!!.id, unit.dog?.color ?: 0)
                }
            }
        }
        colorPaletteUtil.sortList()
        colors = colorPaletteUtil.colors
        // Posts the saved group, which may be null, so the screen can draw before any network
        // call.
        _group.postValue(selectedGroup)
    }

    /**
     * Shows progress, then fetches the saved group's id with a fresh token; a success goes through
     * onGroupFetched and an error falls back to getOfflineGroup.
     */
    fun getGroupById() {
        _previewProgress.postValue(true)
        Log.d(TAG, "getGroupById: ")
        viewModelScope.launch {
            token = repository.getToken()
            val group = repository.getSelectedGroup()
            if (token != null && group != null) {
                val response = repository.getGroupById(group.id, token!!)
                Log.d(TAG, "getGroupById: ${Gson().toJson(response)}")
                when (response) {
                    is Resource.Success -> {
                        response.data?.let {
                            Log.d(TAG, "getGroupById: ${Gson().toJson(it)}")
                            onGroupFetched(it)
                        }
                    }
                    is Resource.Error -> {
                        // The saved group is used when the fetch fails.
                        getOfflineGroup()
                    }
                }
            } else {
                // Without a token or a saved group, only the spinner is cleared and the group
                // LiveData is left as is.
                _previewProgress.postValue(false)
            }
        }
    }

    fun currentUserId(): Int {
        // Returns -1 when no hunter is stored.
        return repository.getHunter()?.id ?: -1
    }

    /**
     * Shows the stored groups at once, then replaces them with the server list when that call
     * succeeds.
     */
    fun showGroupChoice() {
        _groupChoice.value = repository.getGroups()
        viewModelScope.launch {
            val currentToken = repository.getToken() ?: return@launch
            val response = repository.getUserGroups(currentToken)
            // The null check stops a late response from reopening a picker that hideGroupChoice
            // closed in the meantime.
            if (response is Resource.Success && _groupChoice.value != null) {
                response.data?.groups?.let { groups ->
                    _groupChoice.value = groups
                }
            }
        }
    }

    fun hideGroupChoice() {
        _groupChoice.value = null
    }

    /**
     * Fetches the full group, checks that the hunter may use it, asks the server to select it, and
     * only then makes it the working group through onGroupFetched.
     */
    fun chooseGroup(group: HuntGroup) {
        _previewProgress.value = true
        viewModelScope.launch {
            val currentToken = repository.getToken() ?: run {
                _previewProgress.value = false
                return@launch
            }
            val response = repository.getGroupById(group.id, currentToken)
            // Any non-success response, or a success with no data, counts as a failure; the
            // response message is shown, or the internet message when there is none.
            val fetchedGroup = (response as? Resource.Success)?.data
            if (fetchedGroup == null) {
                _previewProgress.value = false
                onError(response.message ?: resourcesProvider.getString(R.string.check_internet_message))
                return@launch
            }

            // Hunter units first, then dog units, so both checks below see every unit the current
            // hunter has in that group.
            val selectableUnits = buildList {
                addAll(fetchedGroup.currentHunter?.hunterCanandiUnits.orEmpty())
                addAll(fetchedGroup.currentHunter?.dogCanandiUnits.orEmpty())
            }
            // Stays false when no hunter is logged in.
            val canObserve = repository.getHunter()?.let { hunter ->
                smeKaoPosmatrac(
                    hunter.isCms,
                    hunter.id,
                    fetchedGroup.ownerId,
                    selectableUnits
                )
            } == true

            // The group is refused only when both checks fail, so a hunter who can observe is
            // still let through without a device.
            if (!canSelectGroupForHunt(selectableUnits) && !canObserve) {
                _previewProgress.value = false
                onError(resourcesProvider.getString(R.string.hunt_group_needs_device))
                return@launch
            }

            val selectResponse = repository.selectGroup(group.id, currentToken)
            if (selectResponse is Resource.Success) {
                // Marks the fetched copy as selected before onGroupFetched saves it and makes it
                // the working group.
                fetchedGroup.isSelected = true
                _groupChoice.value = null
                onGroupFetched(fetchedGroup)
            } else if (selectResponse is Resource.Error) {
                _previewProgress.value = false
                onError(selectResponse.message ?: "")
            }
        }
    }

    /**
     * Needs both unitId and dogId; when the token or either id is missing, it posts an empty error
     * message and makes no request.
     */
    fun setDogToUnit() {
        viewModelScope.launch {
            if (token == null) {
                token = repository.getToken()
            }
            val localToken = token
            val localUnitId = unitId.value
            val localDogId = dogId.value
            if (localToken != null && localUnitId != null && localDogId != null) {
                val response = repository.setDogToUnit(localToken, localUnitId, localDogId)
                when (response) {
                    is Resource.Success -> {
                        // On success the server's unit, carrying the dog, updates selectedGroup
                        // and items through onDogSetSuccessfully.
                        response.data?.let {
                            Log.d(TAG, "setDogToUnit: ${Gson().toJson(it)}")
                            onDogSetSuccessfully(it)
                        }
                    }
                    is Resource.Error -> {
                        response.message?.let {
                            onError(it)
                        }
                    }
                }
            } else {
                onError("")
            }
        }
    }

    /**
     * Same flow as setDogToUnit, but only unitId is needed, and a success clears the dog through
     * onDogRemovedSuccessfully.
     */
    fun unsetDogToUnit() {
        viewModelScope.launch {
            if (token == null) {
                token = repository.getToken()
            }
            val localToken = token
            val localUnitId = unitId.value
            if (localToken != null && localUnitId != null) {
                val response = repository.unsetDogToUnit(localToken, localUnitId)
                when (response) {
                    is Resource.Success -> {
                        response.data?.let {
                            Log.d(TAG, "unsetDogToUnit: ${Gson().toJson(it)}")
                            onDogRemovedSuccessfully(it)
                        }
                    }
                    is Resource.Error -> {
                        response.message?.let {
                            onError(it)
                        }
                    }
                }
            } else {
                onError("")
            }
        }
    }

    /**
     * Posts and lists the copy held in selectedGroup, which init loaded or which a later fetch or
     * selection replaced; with no group, only the spinner is cleared.
     */
    fun getOfflineGroup() {
        _previewProgress.postValue(false)
        Log.d(TAG, "getOfflineGroup: ${Gson().toJson(selectedGroup)}")
        _group.postValue(selectedGroup)
        selectedGroup?.let { setUnitData(it) }
    }

    private fun setGroupData(group: HuntGroup) {
        combinedAddress = group.combinedAddress
    }

    /**
     * Keeps the in-memory and stored group the same, so later reads of getSelectedGroup see the
     * latest units.
     */
    private fun saveUpdateGroup(group: HuntGroup) {
        selectedGroup = group
        repository.saveSelectedGroup(group)
    }

    /**
     * Returns null when there is no working group, no current hunter, no logged-in hunter, or the
     * group's current hunter is not the logged-in one; otherwise it turns the unit situation into
     * four flags for jedinicaZaLov.
     */
    fun jedinicaZaIzabraniLov(): JedinicaZaLov? {
        val currentGroup = selectedGroup ?: return null
        currentGroup.currentHunter ?: return null

        // Provera da li je lovac vlasnik grupe
        val currentHunter = repository.getHunter() ?: return null
        if (currentGroup.currentHunter?.id != currentHunter.id) {
            return null
        }

        // Reads units.value, so it only sees dog units from the list that setUnitData last posted.
        val allDogUnits = getDogUnitAddressList()

        // Dobij listu Dog unit-a koji pripadaju trenutnom lovcu
        val dogUnits = allDogUnits.filter { dog ->
            dog.isDogFromCurrentHunter(currentHunter.id)
        }

        // Dobij Hunter unit trenutnog lovca (jedna jedinica)
        val hunterUnit = getHunterUnit()

        // All of the hunter's units, of both kinds, are passed to smeKaoPosmatrac.
        val units = arrayListOf<CanandiUnit>()
        currentGroup.currentHunter?.hunterCanandiUnits?.let(units::addAll)
        currentGroup.currentHunter?.dogCanandiUnits?.let(units::addAll)

        // True only when the hunter has no hunter unit and no own dog units but smeKaoPosmatrac
        // allows it.
        val onlyAsObserver =
            hunterUnit == null &&
                dogUnits.isEmpty() &&
                smeKaoPosmatrac(
                    currentHunter.isCms,
                    currentHunter.id,
                    currentGroup.ownerId,
                    units
                )

        // The flags, in order: a hunter unit exists; own dog units exist and all are GSM only;
        // group dog units exist and all are GSM only; observer only.
        return jedinicaZaLov(
            hunterUnit != null,
            dogUnits.isNotEmpty() && dogUnits.all { it.isGsmOnly },
            allDogUnits.isNotEmpty() && allDogUnits.all { it.isGsmOnly },
            onlyAsObserver
        )
    }

    fun trebaBluetoothZaLov(): Boolean =
        com.app.common.models.map.trebaBluetoothZaLov(jedinicaZaIzabraniLov())

    /**
     * Needs a working group whose current hunter is the logged-in hunter. It picks the hunter-unit
     * payload from jedinicaZaIzabraniLov, then posts both JSON strings.
     */
    fun startHunt() {

        val groupHunter = selectedGroup?.currentHunter
        if (groupHunter == null) {
            onError(resourcesProvider.getString(R.string.message_select_group))
            return
        }

        // Provera da li je ulogovani lovac vlasnik grupe
        val currentHunter = repository.getHunter()
        // A non-owner returns here without any error message.
        if (currentHunter == null || groupHunter.id != currentHunter.id) {
            return
        }

        // Lista Dog unit-a u ovoj grupi
        huntDogs.clear()
        // Built before jedinicaZaIzabraniLov, which builds the same list again for its own checks.
        huntDogs.addAll(getDogUnitAddressList())
        val hunterUnit = getHunterUnit()
        val hunterData = when (jedinicaZaIzabraniLov()) {
            JedinicaZaLov.POTREBNA -> Gson().toJson(hunterUnit)
            JedinicaZaLov.NIJE_POTREBNA -> "{}"
            // Posts a notice but still starts the hunt with an empty hunter payload.
            JedinicaZaLov.NIJE_POTREBNA_SAMO_GSM -> {
                onError(resourcesProvider.getString(R.string.message_hunter_unit_not_needed))
                "{}"
            }
            // The only case that posts an error and does not start the hunt.
            JedinicaZaLov.NEMA_JE -> {
                onError(resourcesProvider.getString(R.string.message_dont_have_hunter_unit))
                return
            }
            null -> return
        }

        Log.d(TAG, "startHunt hunter unit: $hunterData")
        Log.d(TAG, "startHunt: ${Gson().toJson(huntDogs)}")
        // selectedGroup cannot be null here because groupHunter was read from it above.
        val huntSettingsData = HuntSettingsData(huntDogs, selectedGroup!!)
        // The order matters to observers: the hunter-unit JSON comes first, the settings JSON
        // second.
        huntDataValues.postValue(arrayListOf(hunterData, Gson().toJson(huntSettingsData)))
    }

    /**
     * Gives each dog of the other members a palette color. It starts from the first entry, then
     * takes the color of any entry whose dogId equals the dog's id, and the last match wins. For
     * example, with colors [A, B] where B.dogId is 7, dog 7 gets B.id and index 1, so B is swapped
     * to the front before re-sorting and saving. With no match, index stays 0 and the swap does
     * nothing.
     */
    fun updateGroupDogs(group: HuntGroup) {
        Log.e(TAG, "updateGroupDogs colors: ${Gson().toJson(colors)}")
        group.hunters?.forEach { hunter ->
            if (hunter.id != repository.getHunter()!!.id) {
                hunter.dogCanandiUnits.forEach { unit ->
                    if (unit.dog != null) {
                        val dog = unit.dog!!
                        dog.color = colors[0].id
                        var index = 0
                        Log.e(
                            TAG,
                            "updateGroupDogs color: ${dog.id} - ${colors[0].id}"
                        )
                        for (i in colors.indices) {
                            if (colors[i].dogId == dog.id) {
                                Log.e(TAG, "updateGroupDogs color: ${colors[i].id}")
                                dog.color = colors[i].id
                                index = i
                            }
                        }
                        colorPaletteUtil.setUsedColor(dog.id, dog.color)
                        Collections.swap(colors, 0, index)
                        colorPaletteUtil.sortList()
                        colorPaletteUtil.saveColors()
                    }
                }
            }
        }
    }

    /**
     * position must be the index of colorId's entry in colors; it is swapped to the front and the
     * palette is re-sorted and saved. The group is reposted and the list rebuilt even when the
     * unit has no dog.
     */
    fun updateGroupDogColor(unit: CanandiUnit, colorId: Int, position: Int) {
        unit.dog?.let {
            it.color = colorId
            colorPaletteUtil.setUsedColor(it.id, it.color)
            Collections.swap(colors, 0, position)
            colorPaletteUtil.sortList()
            colorPaletteUtil.saveColors()
            Log.e(TAG, "updateGroupDog color: $colorId")
        }
        _group.postValue(selectedGroup)
        selectedGroup?.let { setUnitData(it) }
    }

    /**
     * Colors are set before setUnitData builds the rows, and the group is saved before it is
     * posted, so observers and the store agree.
     */
    private fun onGroupFetched(group: HuntGroup) {
        _previewProgress.postValue(false)
        updateGroupDogs(group)
        setUnitData(group)
        setGroupData(group)
        saveUpdateGroup(group)
        _group.postValue(group)
    }

    private fun onDogSetSuccessfully(canandiUnit: CanandiUnit) {
        _previewProgress.postValue(false)
        Log.d(TAG, "onDogSetSuccessfully: ${Gson().toJson(canandiUnit.dog)}")
        Log.d(TAG, "onDogSetSuccessfully: ${Gson().toJson(items)}")
        // Copies the server's dog onto the matching unit in selectedGroup, so the next save stores
        // the new assignment.
        selectedGroup?.let { group ->
            group.currentHunter?.dogCanandiUnits?.let { units ->
                units.forEach { unit ->
                    if (unit.id == canandiUnit.id) {
                        unit.dog = canandiUnit.dog
                    }
                }
            }
        }
        // The manager updates items and then calls onUpdateList, which reposts the list and saves
        // selectedGroup.
        unitDogManager.addDogToUnit(canandiUnit, items)
    }

    private fun onDogRemovedSuccessfully(canandiUnit: CanandiUnit) {
        Log.d(TAG, "onDogRemovedSuccessfully: ${Gson().toJson(canandiUnit.dog)}")
        Log.d(TAG, "onDogRemovedSuccessfully: ${Gson().toJson(items)}")
        selectedGroup?.let { group ->
            group.currentHunter?.dogCanandiUnits?.let { units ->
                units.forEach { unit ->
                    if (unit.id == canandiUnit.id) {
                        // Clears the dog on the matching unit of the working group so the saved
                        // group no longer shows it.
                        unit.dog = null
                    }
                }
            }
        }
        unitDogManager.removeDogFromUnit(canandiUnit.id, items)
        // Progress is cleared only after the manager has updated items.
        _previewProgress.postValue(false)
    }

    private fun onError(message: String) {
        // Uses setValue, so callers must be on the main thread, which viewModelScope's default
        // dispatcher provides.
        _errorMessage.value = message
    }

    /**
     * Rebuilds items in a fixed order: settings title, group row, own hunter units, then a dog
     * title with own dog units, then a members title with other members' dog units, then a footer.
     * For example, 1 hunter unit, 2 dog units and one other member with 1 dog unit give 9 rows.
     * The members title appears whenever there are two or more hunters, even if none of them has
     * dog units. With no current hunter, items is left as is.
     */
    private fun setUnitData(group: HuntGroup) {
        Log.d(TAG, "setUnitData: ${Gson().toJson(group.hunters)}")
        group.currentHunter?.let { currentHunter ->
            items.clear()
            items.add(
                HuntListItem(
                    HuntListItem.TYPE_TITLE,
                    resourcesProvider.getString(R.string.group_settings_title),
                    null,
                    null
                )
            )
            items.add(HuntListItem(HuntListItem.TYPE_GROUP, group.name, null, group))
            if (currentHunter.hunterCanandiUnits.isNotEmpty()) {
                items.addAll(
                    HuntListItem.convertUnitListToItemList(
                        HuntListItem.TYPE_HUNTER_UNIT,
                        currentHunter.hunterCanandiUnits
                    )
                )
            }
            if (currentHunter.dogCanandiUnits.isNotEmpty()) {
                items.add(
                    HuntListItem(
                    HuntListItem.TYPE_TITLE, resourcesProvider.getString(R.string.hunt_dog_unit_title), null, null
                    )
                )
                items.addAll(
                    HuntListItem.convertUnitListToItemList(
                        HuntListItem.TYPE_DOG_UNIT,
                        currentHunter.dogCanandiUnits
                    )
                )
            }
            group.hunters?.let { hunterGroups ->
                if (hunterGroups.size > 1) {
                    items.add(
                        HuntListItem(
                            HuntListItem.TYPE_TITLE,
                            resourcesProvider.getString(R.string.group_members_units),
                            null,
                            null
                        )
                    )
                    hunterGroups.forEach { hunter ->
                        if (currentHunter.id != hunter.id) {
                            if (hunter.dogCanandiUnits.isNotEmpty()) {
                                items.addAll(
                                    HuntListItem.convertUnitListToItemList(
                                        HuntListItem.TYPE_MEMBER_DOG_UNIT,
                                        hunter.dogCanandiUnits
                                    )
                                )
                            }
                        }
                    }
                }
            }
            items.add(HuntListItem(HuntListItem.TYPE_FOOTER, "Footer", null, null))
            _units.postValue(items)
        }
    }

    private fun getHunterUnit(): CanandiUnit? {
        return selectedGroup?.currentHunter?.let { hunter ->
            if (hunter.hunterCanandiUnits.isNotEmpty()) {
                // Only the first hunter unit is used; any others are ignored.
                hunter.hunterCanandiUnits[0]
            } else {
                null
            }
        }
    }

    /**
     * Keeps only TYPE_DC rows that carry a dog and belong to the working group. It copies rate and
     * audibility level from the stored refresh rates with the same unit id, which changes the unit
     * objects held in items.
     */
    private fun getDogUnitAddressList(): ArrayList<HuntDog> {
        val unitsRefreshRate = repository.getUnitsRefreshRate()
        val list = ArrayList<HuntDog>()
        units.value?.forEach { item ->
            val unit = item.canandiUnit
            if (unit != null) {
                if (unit.type == CanandiUnit.TYPE_DC && unit.dog != null) {
                    //add only dog units that belong to current group
                    if (selectedGroup != null && unit.currentGroupId == selectedGroup?.id) {
                        unitsRefreshRate.forEach { rate ->
                            Log.d(TAG, "updateRefreshRate getDogUnitAddressList: ${Gson().toJson(rate)}")
                            if (rate.id == unit.id) {
                                unit.rate = rate.rate
                                unit.audibilityLevel = rate.audibilityLevel
                            }
                        }
                        list.add(HuntDog(unit))
                    }
                }
            }
        }
        return list
    }

    private fun updateUnitList() {
        _units.postValue(items)
        // Called through onUpdateList after each manager edit, so every change to items also saves
        // the working group.
        selectedGroup?.let { saveUpdateGroup(it) }
    }

    fun addAndReplace(unit: CanandiUnit, dog: Dog, isOnline: Boolean) {
        // The returned id is the unit that already carries this dog, or DOG_NOT_ON_UNIT.
        val id = unitDogManager.checkIsDogOnUnit(dog, items)
        if (isOnline) {
            addAndReplaceOnline(id, unit, dog)
        } else {
            addAndReplaceOffline(id, unit, dog)
        }
    }

    /**
     * Does nothing when the dog is already on this unit. Otherwise it removes the dog from its old
     * unit in items, assigns it locally and asks the server; the dog is added to items only after
     * the server succeeds, in onDogSetSuccessfully.
     */
    private fun addAndReplaceOnline(id: Int, canandiUnit: CanandiUnit, dog: Dog) {
        if (id != canandiUnit.id) {
            if (id == unitDogManager.DOG_NOT_ON_UNIT) {
                Log.d(TAG, "proceedOnline: add dog: ${Gson().toJson(dog)}")
            } else {
                Log.d(TAG, "proceedOnline: refresh dog: ${Gson().toJson(dog)}")
                unitDogManager.removeDogFromUnit(id, items)
            }
            canandiUnit.dog = dog
            unitId.value = canandiUnit.id
            dogId.value = dog.id
            setDogToUnit()
        }
    }

    /**
     * Same checks as the online path, but it changes only items through the manager and marks the
     * unit setup as edited, with no server call.
     */
    private fun addAndReplaceOffline(id: Int, canandiUnit: CanandiUnit, dog: Dog) {
        if (id != canandiUnit.id) {
            if (id == unitDogManager.DOG_NOT_ON_UNIT) {
                canandiUnit.dog = dog
            } else {
                unitDogManager.removeDogFromUnit(id, items)
                canandiUnit.dog = dog
            }
            unitDogManager.addDogToUnit(canandiUnit, items)
            repository.saveUnitEditState(true)
        }
    }

    fun saveUnitEditState(isEdited: Boolean) {
        repository.saveUnitEditState(isEdited)
    }

    override fun onUpdateList() {
        updateUnitList()
    }
}
