// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Keeps the regions created in this process, in memory; callbacks come later on the main looper. */
public final class OfflineManager {
    private static final OfflineManager INSTANCE = new OfflineManager();
    static final List<OfflineRegion> regions = new ArrayList<>();
    private static long nextId = 1;
    private long tileCountLimit;

    private OfflineManager() {
    }

    public static OfflineManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Kept; no region here comes near a limit. */
    public void setOfflineMapboxTileCountLimit(long limit) {
        tileCountLimit = limit;
    }

    public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, final CreateOfflineRegionCallback callback) {
        final OfflineRegion region;
        synchronized (regions) {
            region = new OfflineRegion(nextId++, definition, metadata);
            regions.add(region);
        }
        post(() -> callback.onCreate(region));
    }

    public void listOfflineRegions(final ListOfflineRegionsCallback callback) {
        final OfflineRegion[] list;
        synchronized (regions) {
            list = regions.toArray(new OfflineRegion[0]);
        }
        post(() -> callback.onList(list));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }
}
