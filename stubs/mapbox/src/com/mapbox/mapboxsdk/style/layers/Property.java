// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.style.layers;

/** Property values, as the Mapbox style spec spells them. */
public final class Property {
    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_CAP_SQUARE = "square";
    public static final String LINE_JOIN_MITER = "miter";
    public static final String LINE_JOIN_BEVEL = "bevel";

    private Property() {
    }
}
