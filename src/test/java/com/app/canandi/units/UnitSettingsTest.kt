package com.app.canandi.units

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.main.MainActivity
import com.app.canandi.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A LoRa+GSM collar's electricity level, GSM threshold and GSM point periods from the Devices tab. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class UnitSettingsTest {

    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun list(id: Int) = dialog().findViewById<RecyclerView>(id)

    /** The rows the dialog's window laid out (the options dialog lists up to 8, so the screen is tall). */
    private fun rows(list: RecyclerView): List<View> {
        idle()
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Taps the collar's row, then the option with this text in its options dialog. */
    private fun option(units: RecyclerView, text: Int) {
        units.tapRow(1, R.id.unitLayout)
        rows(list(R.id.rvOptions)).single { text(it, R.id.tvType) == app.getString(text) }
            .findViewById<View>(R.id.layoutOptionsItem).performClick()
    }

    /** In the threshold/period dialog: the checked row's title. */
    private fun checkedRow() = text(rows(list(R.id.rvRefreshRate))
        .single { it.findViewById<View>(R.id.ivRefreshRateChecked).visibility == View.VISIBLE }, R.id.tvRefreshRateTitle)

    private fun pick(seconds: Int) = rows(list(R.id.rvRefreshRate))
        .single { text(it, R.id.tvRefreshRateTitle) == app.getString(R.string.gsm_threshold_seconds, seconds) }
        .findViewById<View>(R.id.layoutRefreshRate).performClick()

    @Test
    fun hybridCollarSettingsSavedOnServerAndLocally() {
        val account = newAccount()
        val collar = account.api.registerDogUnit(DogUnitRequest("3212", "N4P5", "Hibrid")).execute().body()!!
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemDevices
        idle()
        val list = main.findViewById<RecyclerView>(R.id.rvUnits)
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }

        // Electricity level: server (PUT /api/dogUnit/{id}), stepped up from the default 10.
        option(list, R.string.change_electricity_level)
        dialog().findViewById<View>(R.id.btnIncreaseValue).performClick()
        dialog().findViewById<View>(R.id.btnSet).performClick()
        waitUntil { account.api.getHunterUnits().execute().body()!!.dogCanandiUnits.single().electricityLevel == 11 }
        // The stored hunter keeps the new level too.
        waitUntil { com.app.canandi.utils.PreferenceUtils.getHunter(app)!!.dogCanandiUnits.single().electricityLevel == 11 }

        // GSM threshold: local only; opens at the rate's default (10 s → 60 s), the pick is kept.
        option(list, R.string.change_gsm_threshold)
        assertEquals(app.getString(R.string.gsm_threshold_seconds, 60), checkedRow())
        pick(120)
        option(list, R.string.change_gsm_threshold)
        assertEquals(app.getString(R.string.gsm_threshold_seconds, 120), checkedRow())
        dialog().dismiss()

        // GSM point period: server state (POST gsm/state) opens the dialog, the pick goes to PUT gsm/cfg.
        option(list, R.string.change_gsm_point_period)
        waitUntil { list(R.id.rvRefreshRate) != null }
        assertEquals(app.getString(R.string.gsm_threshold_seconds, 120), checkedRow())
        pick(60)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.dog_settings_gsm_points_sent, "Hibrid", "60", "20"), ShadowToast.getTextOfLatestToast())
        option(list, R.string.change_gsm_point_period_fast)
        waitUntil { list(R.id.rvRefreshRate) != null }
        assertEquals(app.getString(R.string.gsm_threshold_seconds, 20), checkedRow())
        assertEquals(collar.id, account.api.getHunterUnits().execute().body()!!.dogCanandiUnits.single().id)
    }
}
