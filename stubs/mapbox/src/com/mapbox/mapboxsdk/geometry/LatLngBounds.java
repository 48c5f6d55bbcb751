// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.geometry;

/** The box spanned by the points given to its Builder. */
public class LatLngBounds {
    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;

        public Builder include(LatLng latLng) {
            north = Math.max(north, latLng.getLatitude());
            south = Math.min(south, latLng.getLatitude());
            east = Math.max(east, latLng.getLongitude());
            west = Math.min(west, latLng.getLongitude());
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(north, east, south, west);
        }
    }
}
