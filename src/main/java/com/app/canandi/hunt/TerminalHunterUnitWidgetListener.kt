/*
 * Passes the hunter-unit widget's callbacks to TerminalActivity: exit opens the stop-hunt dialog,
 * and both expand and collapse hide the cached-data text.
 */
package com.app.canandi.hunt

import android.view.View
import com.app.canandi.widgets.hunt.WidgetHunterUnitInfo

class TerminalHunterUnitWidgetListener(private val activity: TerminalActivity) : WidgetHunterUnitInfo.OnWidgetHunterUnit {

    override fun onExpand() {
        activity.binding.tvCacheData.visibility = View.GONE
    }

    override fun onCollapse() {
        activity.binding.tvCacheData.visibility = View.GONE
    }

    override fun onHuntExitClicker() {
        activity.showStopHuntDialog()
    }

}
