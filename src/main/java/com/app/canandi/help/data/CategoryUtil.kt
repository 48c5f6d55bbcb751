/*
 * Builds the two hard-coded help categories; each subcategory lists drawable resource ids that are
 * shown in order as its help pages.
 */
package com.app.canandi.help.data

import com.app.canandi.R

/**
 * Has two subcategories, so tapping it opens the subcategory list rather than a help page.
 */
fun provideHuntCategory() = HelpCategory(
    title = "Lov",
    subCategories = arrayListOf(
        HelpSubCategory(
            title = "Pokretanje lova",
            images = arrayListOf(
                R.drawable.help_main_dogs,
                R.drawable.help_main_dogs,
                R.drawable.help_main_hunt
            )
        ),
        HelpSubCategory(
            title = "Prekid lova",
            images = arrayListOf(
                R.drawable.help_main_dogs,
                R.drawable.help_main_dogs
            )
        )
    )
)

/**
 * Holds a single subcategory, so CategoryFragment navigates straight to its help page.
 */
fun provideGroupCategory() = HelpCategory(
    title = "Grupe",
    subCategories = arrayListOf(
        HelpSubCategory(
            title = "Kreiranje grupe",
            images = arrayListOf(
                R.drawable.help_main_dogs,
                R.drawable.help_main_dogs
            )
        ),
    )
)
