/*
 * Gives Gson the full generic type for an ArrayList of ColorPalette.
 */
package com.app.canandirepository

import com.app.common.models.dog.ColorPalette
import com.google.gson.reflect.TypeToken

class ColorsTypeToken : TypeToken<ArrayList<ColorPalette>>()
