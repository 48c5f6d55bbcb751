/*
 * Gives Gson the full generic type for an ArrayList of RefreshRate.
 */
package com.app.canandirepository

import com.app.common.models.units.RefreshRate
import com.google.gson.reflect.TypeToken

class UnitsRefreshRateTypeToken : TypeToken<ArrayList<RefreshRate>>()
