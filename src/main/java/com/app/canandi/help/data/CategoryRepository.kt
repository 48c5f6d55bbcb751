/*
 * Supplies the fixed help categories, group first and then hunt, rebuilding them on each call.
 */
package com.app.canandi.help.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryRepository @Inject constructor() {

    suspend fun getCategories(): ArrayList<HelpCategory> = ArrayList<HelpCategory>().apply {
        add(provideGroupCategory())
        add(provideHuntCategory())
    }
}
