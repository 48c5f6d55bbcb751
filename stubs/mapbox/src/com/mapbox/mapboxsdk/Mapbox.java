// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk;

import android.content.Context;

/** Nothing to start: the token is neither checked nor used. */
public final class Mapbox {
    private static final Mapbox INSTANCE = new Mapbox();

    private Mapbox() {
    }

    public static Mapbox getInstance(Context context, String accessToken) {
        return INSTANCE;
    }
}
