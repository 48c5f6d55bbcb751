package com.app.canandi.programming

import com.app.canandi.activities.BaseActivity

/**
 * Base of the collar programming screen; everything it needs comes from BaseActivity.
 */
abstract class TrackingActivity : BaseActivity()
