// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Where the camera looks. */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double bearing;
    public final double tilt;

    CameraPosition(LatLng target, double zoom, double bearing, double tilt) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    @Override
    public String toString() {
        return "CameraPosition [target=" + target + ", zoom=" + zoom + ", bearing=" + bearing + ", tilt=" + tilt + "]";
    }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private double zoom, bearing, tilt;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * Stored as given here; Mapbox wraps bearing into 0 to 360 degrees.
         */
        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        /**
         * Stored as given here; Mapbox clamps tilt to its allowed range.
         */
        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing, tilt);
        }
    }
}
