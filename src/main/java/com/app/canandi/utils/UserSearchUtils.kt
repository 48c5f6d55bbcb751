/*
 * Watches an EditText and filters a list of Hunter objects by full name, passing each result to an
 * OnUserFilterListener. The caller first supplies the source list through setFullList. After that,
 * every change that leaves three or more characters rebuilds filteredUserList with a
 * case-insensitive substring match on "first last". filterFilteredList narrows filteredUserList
 * further into finalUserList. The listener receives these same list objects, so their contents
 * change on the next search or clear.
 */
package com.app.canandi.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.app.common.models.hunter.Hunter
import java.util.Locale

class UserSearchUtils(private val searchView: EditText, val context: Context, val listener: OnUserFilterListener) {

    /**
     * Holds the caller's list by reference. Later changes the caller makes to it show up in the
     * next filter.
     */
    private var fullUserList: ArrayList<Hunter> = ArrayList()
    private val filteredUserList: ArrayList<Hunter> = ArrayList()
    private val finalUserList: ArrayList<Hunter> = ArrayList()

    init {

        Log.e("AppDebug","init search")
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Searches start at three characters: one or two clear the results, and three or
                // more filter the full list.
                s?.let{
                    when {
                        // Empty text leaves the current results as they are. clearSearch calls
                        // clearList itself after emptying the field.
                        s.isEmpty() -> {
                        }
                        s.length < 3 -> {
                            //show clear results
                            clearList()
                        }
                        else -> {
                            filterFullList(s.toString())
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })
    }

    fun setFullList(userList: ArrayList<Hunter>){
        this.fullUserList = userList
    }

    fun filterFullList(s: String){

        filteredUserList.clear()
        fullUserList.forEach {
            // For example, "Ann" and "Lee" give "ann lee", so a query of " LEE " is trimmed and
            // lowercased to "lee" and matches.
            val fullName = ("${it.firstName} ${it.lastName}").lowercase(Locale.ROOT)
            if(fullName.contains(s.trim().lowercase(Locale.ROOT))){
                filteredUserList.add(it)
            }
        }
        listener.onListUpdate(filteredUserList)
    }

    fun filterFilteredList(s: String){

        finalUserList.clear()
        filteredUserList.forEach {
            // Unlike filterFullList, this trims the joined name. "Ann " with an empty last name
            // becomes "ann".
            val fullName = ("${it.firstName} ${it.lastName}".trim()).lowercase(Locale.ROOT)

            if(fullName.contains(s.trim().lowercase(Locale.ROOT))){
                finalUserList.add(it)
            }
        }
        listener.onListUpdate(finalUserList)
    }

    fun clearList(){
        filteredUserList.clear()
        finalUserList.clear()
        // Reports finalUserList, which is now empty, so listeners always get an empty list here.
        listener.onListUpdate(finalUserList)
    }

    fun clearSearch(){
        searchView.text.clear()
        clearList()
    }

    interface OnUserFilterListener{
        fun onListUpdate(newList: ArrayList<Hunter>)
    }
}
