// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.util.ArrayList;

/** Keeps its data as a FeatureCollection (a lone geometry or feature becomes a collection of one). */
public class GeoJsonSource extends Source {
    private FeatureCollection featureCollection = FeatureCollection.fromFeatures(new ArrayList<Feature>());

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public void setGeoJson(FeatureCollection features) {
        featureCollection = features;
    }

    public void setGeoJson(Feature feature) {
        featureCollection = FeatureCollection.fromFeature(feature);
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    /** The data last set. Not a Mapbox member: for tests and for MapboxMap.queryRenderedFeatures. */
    public FeatureCollection getFeatureCollection() {
        return featureCollection;
    }
}
