/*
 * Converts dates between three text forms: the dotted day.month.year. form shown in layouts, the
 * month/day/year form sent to the server, and timestamp-based strings for hunt records.
 * showDatePicker produces the first two forms at once. fromPickerToServer normalizes the server
 * form, and fromServerToLayout turns it back into the dotted form. All formatters use the default
 * locale and time zone, which showDatePicker itself changes.
 */
package com.app.canandi.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.app.canandi.R
import com.app.canandi.interfaces.OnDateChangeListener
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * Side effect: sets the process-wide default locale to Serbian (Serbia) and updates the
     * context's configuration object before the dialog is built.
     */
    fun showDatePicker(context: Context, listener: OnDateChangeListener) {
        val locale = Locale.Builder().setLanguage("sr").setRegion("RS").build()

        Log.d("ITCentar", "LOCALE- showDatePicker: ${Gson().toJson(locale)}")

        Locale.setDefault(locale)
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)

        Log.d("ITCentar", "LOCALE- showDatePicker: ${Gson().toJson(config)}")

        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
                context,
                R.style.datepicker,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val m = monthOfYear + 1
                    // The month arrives zero-based, hence +1. Month and day are zero-padded, so
                    // day 7 of month 3 of 2021 gives "07.03.2021." and "03/07/2021".
                    val month = if (m < 10) "0$m" else m
                    val d = dayOfMonth
                    val day = if (d < 10) "0$d" else d
                    listener.onDateChanged(
                            "$day.$month.$year.",
                            "$month/$day/$year"
                        )
                },
                newCalendar.get(Calendar.YEAR),
                newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog opens on today and cannot select any later day.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Expects month/day/year; a string without "/" makes substring throw. Calendar is lenient, so
     * month 13 rolls into the next year. Single digits get padded, so "3/7/2021" gives
     * "03/07/2021".
     */
    fun fromPickerToServer(birthday: String): String {
        val cal = Calendar.getInstance()

        val month = birthday.substring(0, birthday.indexOf("/"))
        cal[Calendar.MONTH] = month.toInt() - 1

        val day = birthday.substring(birthday.indexOf("/") + 1, birthday.lastIndexOf("/"))
        cal[Calendar.DAY_OF_MONTH] = day.toInt()

        val year = birthday.substring(birthday.lastIndexOf("/") + 1)
        cal[Calendar.YEAR] = year.toInt()

        val sdf = SimpleDateFormat("MM/dd/yyyy")
        return sdf.format(cal.time)
    }

    /**
     * Does no validation: "03/07/2021" becomes "07.03.2021.", and null gives an empty string.
     */
    fun fromServerToLayout(dateOfBirth: String?): String {
        if (dateOfBirth != null) {
            val month = dateOfBirth.substring(0, dateOfBirth.indexOf("/"))
            val day = dateOfBirth.substring(dateOfBirth.indexOf("/") + 1, dateOfBirth.lastIndexOf("/"))
            val year = dateOfBirth.substring(dateOfBirth.lastIndexOf("/") + 1)
            return "$day.$month.$year."
        }

        return ""
    }

    /**
     * Month first, with 24-hour time and no seconds.
     */
    fun dateForHuntCache(timestamp: Long): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm")
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        return sdf.format(cal.time)
    }

    fun getTimeFromMilliseconds(timestamp: Long): String {
        // "HH" is 24-hour, so 01:00 and 13:00 format differently.
        val sdf = SimpleDateFormat("HH:mm")
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        return sdf.format(cal.time)
    }

    /**
     * Packs hour, minute, day, month and two-digit year with no separators, so 14:05 on day 7 of
     * month 3 of 2021 gives "1405070321".
     */
    fun dateForHuntId(timestamp: Long): String {
        val sdf = SimpleDateFormat("HHmmddMMyy")
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        return sdf.format(cal.time)
    }
}
