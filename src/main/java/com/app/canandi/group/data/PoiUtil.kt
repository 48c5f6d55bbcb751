package com.app.canandi.group.data

import android.util.Log
import com.app.common.models.map.poi.PointOfInterest
import com.google.gson.Gson

/**
 * Use this function when we want to organize ArrayList of pointOfInterest
 * */
fun ArrayList<PointOfInterest>.sort(): ArrayList<PointOfInterest> {
    Log.d("PoiLog", "sortPois: ${Gson().toJson(this)}")

    // Lists with zero or one item come back unchanged.
    if (this.size > 1) {
        // Sorts in place by type, so the caller's list is reordered and returned as the same
        // instance.
        this.sortWith(Comparator { first, nextItem -> (first.type compareTo nextItem.type) })
    }

    return this
}
