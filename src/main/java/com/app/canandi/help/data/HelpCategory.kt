/*
 * A titled help topic with its subcategories; Serializable so it can be passed as a navigation
 * argument.
 */
package com.app.canandi.help.data

import java.io.Serializable

data class HelpCategory(
    val title: String,
    val subCategories: ArrayList<HelpSubCategory>
) : Serializable
