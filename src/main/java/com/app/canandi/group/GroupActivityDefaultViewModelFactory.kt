/*
 * Returns the activity's default ViewModel factory each time it is invoked, for use where a
 * factory-producing function is expected.
 */
package com.app.canandi.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GroupActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
