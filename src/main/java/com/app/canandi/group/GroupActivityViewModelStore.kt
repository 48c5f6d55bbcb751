/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels obtained through it share the
 * activity's scope.
 */
package com.app.canandi.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GroupActivityViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
