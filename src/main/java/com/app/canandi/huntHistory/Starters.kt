/*
 * Builds intents for the hunt history screens. Each one carries the same three extras under the
 * shared key constants: the unit data as a string, the dog index and the hunt index. The receiving
 * activities must read the extras back with these keys.
 */
package com.app.canandi.huntHistory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.app.canandi.huntHistory.downloadHistory.DownloadHistoryActivity
import com.app.canandi.huntHistory.history.HistoryActivity

/**
 * HuntDogListActivity writes the same literal "huntPosition" by hand, so changing this value
 * breaks the match with that screen.
 */
const val DATA_HUNT_POSITION = "huntPosition"
const val DATA_DOG_POSITION = "dogPosition"
const val DATA_HUNTER_UNIT = "hunterUnitData"

fun startHistoryActivity(
    activity: Activity,
    hunterUnitData: String,
    dogPosition: Int,
    huntPosition: Int
) {
    val intent = Intent(activity, HistoryActivity::class.java)
    intent.putExtra(DATA_HUNTER_UNIT, hunterUnitData)
    intent.putExtra(DATA_DOG_POSITION, dogPosition)
    intent.putExtra(DATA_HUNT_POSITION, huntPosition)
    activity.startActivity(intent)
}

/**
 * Calls finish before startActivity so that the current instance is replaced by a new one holding
 * the new extras, rather than a second copy stacking on top.
 */
fun HistoryActivity.restartThisActivity(
    hunterUnitData: String,
    dogPosition: Int,
    huntPosition: Int
) {
    val intent = Intent(this, HistoryActivity::class.java)
    intent.putExtra(DATA_HUNTER_UNIT, hunterUnitData)
    intent.putExtra(DATA_DOG_POSITION, dogPosition)
    intent.putExtra(DATA_HUNT_POSITION, huntPosition)
    finish()
    startActivity(intent)
}

/**
 * Launches through the caller's registered launcher, so the result goes to that launcher's
 * callback.
 */
fun startDownloadHistoryActivity(
    activity: Activity,
    hunterUnitData: String,
    dogPosition: Int,
    huntPosition: Int,
    resultLauncher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(activity, DownloadHistoryActivity::class.java)
    intent.putExtra(DATA_HUNTER_UNIT, hunterUnitData)
    intent.putExtra(DATA_DOG_POSITION, dogPosition)
    intent.putExtra(DATA_HUNT_POSITION, huntPosition)
    resultLauncher.launch(intent)
}
