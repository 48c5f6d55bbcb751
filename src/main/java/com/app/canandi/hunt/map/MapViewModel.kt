/*
 * Hilt-provided map view model with no injected dependencies, whose only member is an Observer
 * that logs each string it receives.
 */
package com.app.canandi.hunt.map

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapViewModel @Inject constructor() : ViewModel() {

    private val TAG = "AcmeDev"

    private var messageObserver = Observer<String> {
        Log.d(TAG, "Map message: $it")
    }
}
