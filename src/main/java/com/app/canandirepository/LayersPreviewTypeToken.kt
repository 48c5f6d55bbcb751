/*
 * Gives Gson the full generic type for an ArrayList of HuntLayer.
 */
package com.app.canandirepository

import com.app.canandi.models.hunt.HuntLayer
import com.google.gson.reflect.TypeToken

class LayersPreviewTypeToken : TypeToken<ArrayList<HuntLayer>>()
