// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), which can't be had or run here. It draws nothing.
package com.mapbox.mapboxsdk.offline;

/**
 * Keeps its definition and metadata. Set active, it "downloads" REQUIRED_RESOURCE_COUNT resources,
 * one per main-looper turn, reporting each step to the observer; the last status reports complete,
 * and the region then turns inactive and reports that complete status once more.
 * Set inactive or deleted, it stops. Nothing is fetched.
 */
public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    static final long REQUIRED_RESOURCE_COUNT = 4;

    private final long id;
    private final OfflineRegionDefinition definition;
    private final byte[] metadata;
    private OfflineRegionObserver observer;
    private int downloadState = STATE_INACTIVE;
    private long completedResourceCount;

    OfflineRegion(long id, OfflineRegionDefinition definition, byte[] metadata) {
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public long getID() {
        return id;
    }

    public OfflineRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        boolean starting = state == STATE_ACTIVE && downloadState != STATE_ACTIVE;
        downloadState = state;
        if (starting) {
            OfflineManager.post(this::downloadStep);
        }
    }

    private void downloadStep() {
        if (downloadState != STATE_ACTIVE) {
            return;
        }
        if (completedResourceCount < REQUIRED_RESOURCE_COUNT) {
            completedResourceCount++;
        }
        if (observer != null) {
            observer.onStatusChanged(new OfflineRegionStatus(downloadState, completedResourceCount, REQUIRED_RESOURCE_COUNT));
        }
        if (completedResourceCount < REQUIRED_RESOURCE_COUNT) {
            OfflineManager.post(this::downloadStep);
        } else {
            // As the SDK does (8.x/9.x): the finished download turns itself inactive and reports its
            // status again, so a complete status arrives twice; the app's OfflineManagerUtil counts on it.
            downloadState = STATE_INACTIVE;
            OfflineManager.post(() -> {
                if (observer != null) {
                    observer.onStatusChanged(new OfflineRegionStatus(downloadState, completedResourceCount, REQUIRED_RESOURCE_COUNT));
                }
            });
        }
    }

    public void delete(final OfflineRegionDeleteCallback callback) {
        downloadState = STATE_INACTIVE;
        synchronized (OfflineManager.regions) {
            OfflineManager.regions.remove(this);
        }
        OfflineManager.post(callback::onDelete);
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }
}
