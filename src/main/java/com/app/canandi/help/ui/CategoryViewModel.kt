/*
 * Loads help categories from the repository on an IO thread and publishes the list through
 * LiveData on the main thread. Observers receive nothing until provideCategories is called.
 */
package com.app.canandi.help.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.canandi.help.data.CategoryRepository
import com.app.canandi.help.data.HelpCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val repository: CategoryRepository
) :ViewModel() {

    val categoriesMutableLiveData = MutableLiveData<ArrayList<HelpCategory>>()
    private var job: Job?=null

    fun provideCategories(){
        // Each call replaces the stored job, so onCleared cancels only the latest load.
        job =  CoroutineScope(Dispatchers.IO).launch {
            val list = repository.getCategories()
            // LiveData.value may only be set on the main thread, hence the switch before
            // assigning.
            withContext(Dispatchers.Main){
                categoriesMutableLiveData.value = list
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
