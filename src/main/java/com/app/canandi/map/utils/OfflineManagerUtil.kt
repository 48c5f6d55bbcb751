/*
 * Downloads a large offline map area part by part through the Mapbox OfflineManager.
 * downloadRegion picks the Region at the current index and creates an offline region for it. When
 * that part's status reports completion, the observer counts the part, tells the listener,
 * increments position and calls downloadRegion again. This repeats until the index reaches the
 * list size, at which point onFullRegionDownloaded fires. The chain relies on shared mutable
 * fields (position, regionForDownload, mOfflineRegion, the running sums and the
 * isDownloadStartedRecursive flag), so only one chain should run at a time.
 */
package com.app.canandi.map.utils

import android.content.Context
import android.util.Log

import com.app.canandi.map.interfaces.OnPartDownloadedListener
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.Region
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition

import java.nio.charset.StandardCharsets

import org.json.JSONObject

/**
 * density is passed on as the pixel ratio of every tile pyramid definition.
 */
class OfflineManagerUtil(
    context: Context,
    val density: Float,
    val partDownloadedListener: OnPartDownloadedListener
) {
    private val offlineManager: OfflineManager
    /**
     * Holds only the most recently created part, which is the one stopDownloading pauses.
     */
    private var mOfflineRegion: OfflineRegion? = null

    val TAG = "ITCentar"
    private val JSON_CHARSET = "UTF-8"
    private val JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME"
    /**
     * Index of the part currently downloading; the status observer advances it.
     */
    var position: Int = 0
    var regionForDownload: OfflineRegionModel? = null

    /**
     * Toggled on every completed status. A completion seen while it is true advances to the next
     * part and sets it false. The next completion seen only sets it back to true, so completions
     * are alternately acted on and ignored.
     */
    var isDownloadStartedRecursive = true
    /**
     * Running totals across parts, used only for logging.
     */
    var tilesSum = 0L
    var resourcesSum = 0L

    /**
     * With 3 regions, positions 0, 1 and 2 each start a download, and position 3 reports the whole
     * area as done. An empty list reports it as done at once.
     */
    fun downloadRegion(position: Int, offlineRegion: OfflineRegionModel, name: String) {
        regionForDownload = offlineRegion
        this.position = position
        Log.d(TAG, "downloadRegion: position: ${position}");
        Log.d(TAG, "downloadRegion: ${offlineRegion.regions.size}");
        if (position < offlineRegion.regions.size) {
            val region = offlineRegion.regions[position]
            region.position = position
            downloadOfflineRegion(region, name)
        } else {
            partDownloadedListener.onFullRegionDownloaded(offlineRegion)
        }
    }

    private fun downloadOfflineRegion(region: Region, name: String) {
        // Each part gets its own name, such as "forest+2" for part 2 of "forest".
        val regionName = "${name}+${region.position}"
        offlineManager?.let {
            val definition: OfflineRegionDefinition = makeDefinitionForRegion(
                latitude = region.lat,
                longitude = region.lng,
                range = region.range
            )
            // Throws if metadata encoding failed, because makeMetaDataForRegion returns null in
            // that case.
            val metaData: ByteArray = makeMetaDataForRegion(name = regionName)!!
            it.createOfflineRegion(
                definition, metaData,
                object : OfflineManager.CreateOfflineRegionCallback {
                    override fun onCreate(offlineRegion: OfflineRegion) {
                        mOfflineRegion = offlineRegion
                        // Activating the region starts the tile download; progress arrives through
                        // the observer set next.
                        mOfflineRegion?.setDownloadState(OfflineRegion.STATE_ACTIVE)
                        mOfflineRegion?.setObserver(object : OfflineRegion.OfflineRegionObserver {

                            override fun onStatusChanged(status: OfflineRegionStatus) {
                                // For example, 40 of 200 resources completed gives 20.0.
                                val percentage =
                                    if (status.requiredResourceCount >= 0) 100.0 * status.completedResourceCount / status.requiredResourceCount
                                    else 0.0

                                if (status.isComplete) {
                                    // Download complete
                                    if (isDownloadStartedRecursive) {
                                        tilesSum += status.completedTileCount
                                        resourcesSum += status.requiredResourceCount
                                        Log.d(TAG, "Resources sum: $resourcesSum")
                                        Log.d(TAG, "tiles sum: $tilesSum")
                                        // The count is raised before the listener is called, so
                                        // onPartDownloaded sees the new total. regionForDownload
                                        // was set in downloadRegion before this callback could
                                        // run.
                                        regionForDownload?.partsDownloaded = regionForDownload?.partsDownloaded!! + 1
                                        partDownloadedListener.onPartDownloaded(regionForDownload!!)
                                        isDownloadStartedRecursive = false
                                        // Advancing and then calling downloadRegion starts the
                                        // next part from inside this callback, or finishes the
                                        // whole area when no parts remain.
                                        position++
                                        downloadRegion(position, regionForDownload!!, name)
                                    } else {
                                        isDownloadStartedRecursive = true
                                    }
                                } else if (status.isRequiredResourceCountPrecise) {
                                    Log.d(TAG, percentage.toString())
                                }
                            }

                            // Errors are only logged; position does not advance and the listener
                            // is not told.
                            override fun onError(error: OfflineRegionError) {
                                // Error
                                Log.e(TAG, "onError reason: " + error.reason)
                                Log.e(TAG, "onError message: " + error.message)
                            }

                            override fun mapboxTileCountLimitExceeded(limit: Long) {
                                // Limit exceeded
                                Log.e(TAG, "Mapbox tile count limit exceeded: $limit")
                            }

                        })
                    }

                    // If the region cannot be created, the chain stops here with only a log entry.
                    override fun onError(error: String) {
                        Log.e(TAG, "Error: $error")
                    }
                }
            )
        }


    }

    /**
     * Pauses only the current part; position and regionForDownload keep their values.
     */
    fun stopDownloading() {
        mOfflineRegion?.setDownloadState(OfflineRegion.STATE_INACTIVE)
    }

    /**
     * Generates some metadata for region based on its name
     *
     * @param name Your region name
     * @return JSON-encoded metadata for region
     */
    private fun makeMetaDataForRegion(name: String): ByteArray? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(JSON_FIELD_REGION_NAME, name)
            val json = jsonObject.toString()
            // Any exception during encoding is logged and turned into null, which the caller's !!
            // then rethrows.
            return json.toByteArray(charset(JSON_CHARSET))
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to encode metadata: " + exception.message)
            return null
        }
    }

    /**
     * Generates definition for a region to be downloaded
     *
     * @param latitude  Region's latitude
     * @param longitude Region's longitude
     * @param range     Region's range
     * @return Tile Pyramid Region definition
     */
    private fun makeDefinitionForRegion(
        latitude: Double,
        longitude: Double,
        range: Double
    ): OfflineTilePyramidRegionDefinition {


        // The bounds form a square of ±range degrees around the centre. For example, lat 45, lng
        // 20 and range 0.1 cover 44.9–45.1 by 19.9–20.1.
        val latLngBounds = LatLngBounds.Builder()
            .include(LatLng(latitude + range, longitude + range))
            .include(LatLng(latitude - range, longitude - range))
            .build()

        // Tiles from zoom 1 to 15 of the outdoors style, rendered for the device pixel ratio.
        return OfflineTilePyramidRegionDefinition(
            "mapbox://styles/mapbox/outdoors-v11",
            latLngBounds,
            1.0,
            15.0,
            density
        )
    }


    /**
     * Decodes the whole metadata as UTF-8 and returns the full JSON text, not just the name field.
     */
    private fun getRegionFromMetaData(byteArray: ByteArray): String {
        return String(byteArray, StandardCharsets.UTF_8)
    }

    companion object {
        @Volatile private var instance: OfflineManagerUtil? = null

        fun getInstance(
            context: Context,
            density: Float,
            partDownloadedListener: OnPartDownloadedListener
        ): OfflineManagerUtil {
            return instance ?: synchronized(this) {
                instance
                    ?: OfflineManagerUtil(context, density, partDownloadedListener)
            }
        }
    }

    init {
        offlineManager =
            OfflineManager.getInstance(context)

        // Sets the tile count limit; going past it ends in mapboxTileCountLimitExceeded on the
        // observer.
        offlineManager.setOfflineMapboxTileCountLimit(100000)
    }
}
