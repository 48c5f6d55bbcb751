// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty FrameLayout that hands out one MapboxMap; the lifecycle calls do nothing. */
public class MapView extends FrameLayout {
    private MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map is handed over later on the main looper, unless the view is destroyed first. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mapboxMap == null) {
            mapboxMap = new MapboxMap(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
