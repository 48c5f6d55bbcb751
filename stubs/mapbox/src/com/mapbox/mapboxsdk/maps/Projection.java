// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A plain linear conversion around the camera target, which sits at the centre of the MapView:
 * 512 * 2^zoom pixels span 360 degrees on both axes. Bearing and tilt are ignored.
 */
public final class Projection {
    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double pixelsPerDegree = 512 * Math.pow(2, camera.zoom) / 360;
        return new PointF(
                (float) (view.getWidth() / 2.0 + (latLng.getLongitude() - camera.target.getLongitude()) * pixelsPerDegree),
                (float) (view.getHeight() / 2.0 - (latLng.getLatitude() - camera.target.getLatitude()) * pixelsPerDegree));
    }
}
