/*
 * A titled help page listing drawable resource ids; Serializable so it can be passed as a
 * navigation argument.
 */
package com.app.canandi.help.data

import java.io.Serializable

data class HelpSubCategory(
    val title: String,
    val images: ArrayList<Int>
) : Serializable
