// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.camera;

/** A camera move: the position the camera ends at. */
public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
