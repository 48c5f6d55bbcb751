/*
 * Hands ViewModelLazy the activity's ViewModelStore, looked up on each call rather than when
 * constructed.
 */
package com.app.canandi.hunt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(activity: ComponentActivity) : () -> ViewModelStore {

    private val activity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
