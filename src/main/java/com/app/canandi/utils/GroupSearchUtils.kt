/*
 * Filters HuntGroup items by name as the user types in an EditText and passes each result to an
 * OnGroupFilterListener. setFullList supplies the source list; the watcher registered in init then
 * drives clearList or filterFullList, and filterFilteredList narrows the last filterFullList
 * result. The listener receives this class's own lists, which the next call clears and refills.
 */
package com.app.canandi.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.app.common.models.group.HuntGroup

class GroupSearchUtils(
    private val searchView: EditText,
    val context: Context,
    val listener: OnGroupFilterListener
) {
    private var fullGroupList = arrayListOf<HuntGroup>()
    private val filteredGroupList = arrayListOf<HuntGroup>()
    private val finalGroupList = arrayListOf<HuntGroup>()

    init {
        Log.e("AppDev", "init search")
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text sends no update. One or two characters report an empty list, and three
                // or more filter the full list.
                if (s != null && s.isNotEmpty()) {
                    if (s.length < 3) {
                        clearList()
                    } else {
                        filterFullList(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setFullList(groupList: ArrayList<HuntGroup>) {
        // The list is kept by reference, so the caller's later edits show up in the next filter.
        this.fullGroupList = groupList
    }

    interface OnGroupFilterListener {
        fun onListUpdate(newList: ArrayList<HuntGroup>)
    }

    fun filterFullList(s: String) {
        filteredGroupList.clear()
        for (group in fullGroupList) {
            if (group.name.trim().lowercase().contains(s.trim().lowercase())) {
                filteredGroupList.add(group)
            }
        }
        // Matching trims and lowercases both sides, so the query " RID" matches "North Ridge".
        listener.onListUpdate(filteredGroupList)
    }

    fun filterFilteredList(s: String) {
        finalGroupList.clear()
        for (group in filteredGroupList) {
            if (group.name.trim().lowercase().contains(s.trim().lowercase())) {
                finalGroupList.add(group)
            }
        }
        listener.onListUpdate(finalGroupList)
    }

    fun clearList() {
        filteredGroupList.clear()
        finalGroupList.clear()
        // filteredGroupList is emptied too, so filterFilteredList finds nothing until
        // filterFullList runs again.
        listener.onListUpdate(finalGroupList)
    }

    fun clearSearch() {
        searchView.text.clear()
        // Clearing the text fires onTextChanged with empty text, which sends no update, so
        // clearList is called to push the empty list.
        clearList()
    }
}
