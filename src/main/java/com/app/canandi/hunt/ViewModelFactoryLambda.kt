/*
 * Hands ViewModelLazy the activity's default ViewModelProvider.Factory, looked up on each call
 * rather than when constructed.
 */
package com.app.canandi.hunt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    private val activity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
