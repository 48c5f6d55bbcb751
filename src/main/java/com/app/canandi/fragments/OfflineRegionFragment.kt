package com.app.canandi.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import com.app.canandi.R
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import org.json.JSONObject

/**
 * Creates an offline region with its metadata and logs the download status
 * and any errors reported by the region observer.
 */

class OfflineRegionFragment : BaseFragment(R.layout.fragment_offline_region) {


    val JSON_CHARSET = "UTF-8"
    val JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create offline manager
        val offlineManager = OfflineManager.getInstance(requireContext())

        // Create a bounding box for the offline region
        val definition = makeDefinitionForRegion()

        // Create the metadata for the offline region
        var byteMetadata: ByteArray? = null
        // A null here means encoding failed, and the !! below then throws before any region is
        // created.
        byteMetadata = makeMetaDataForRegion("Naucno tehnoloski park")

        // Create the region asynchronously
        offlineManager.createOfflineRegion(
            definition,
            byteMetadata!!,
            object : OfflineManager.CreateOfflineRegionCallback {
                override fun onCreate(offlineRegion: OfflineRegion) {
                    // Monitor the download process
                    offlineRegion.setDownloadState( OfflineRegion.STATE_ACTIVE)
                    offlineRegion.setObserver(object : OfflineRegion.OfflineRegionObserver {

                        override fun onStatusChanged(status: OfflineRegionStatus) {

                            // Calculate the download percentage
                            val percentage =
                                if (status.requiredResourceCount >= 0) 100.0 * status.completedResourceCount / status.requiredResourceCount else
                                    0.0
                            if (status.isComplete()) {
                                // Download complete
                                Log.d(TAG, "Region downloaded successfully.")
                            } else if (status.isRequiredResourceCountPrecise) {
                                Log.d(TAG, percentage.toString())
                            }
                        }

                        override fun onError(error: OfflineRegionError) {
                            Log.e(TAG, "onError reason: " + error.reason)
                            Log.e(TAG, "onError message: " + error.message)
                        }

                        // Called when the region would need more tiles than the SDK allows. The
                        // limit is passed in.
                        override fun mapboxTileCountLimitExceeded(limit: Long) {
                            Log.e(TAG, "Mapbox tile count limit exceeded: $limit")
                        }
                    })
                }

                override fun onError(error: String) {
                    Log.e(TAG, "Error: $error")
                }
            })
    }

    /**
     * Defines the offline region
     *
     * @return the definition of the offline region
     */
    fun makeDefinitionForRegion(): OfflineTilePyramidRegionDefinition {
        // The builder computes the box from all included points, so the order of the two corners
        // does not matter.
        val bounds = LatLngBounds.Builder()
            .include(LatLng(43.332631, 21.894946)) // Northeast
            .include(LatLng(43.330875, 21.894266)) // Southwest
            .build()
        // Tiles are fetched for zoom levels 10 to 20. The screen density sets the pixel ratio, so
        // the downloaded tiles match this display.
        return OfflineTilePyramidRegionDefinition(
            "mapbox://styles/mapbox/streets-v11",
            bounds,
            10.0,  // setting min Zoom
            20.0,  // setting maxZoom
            requireActivity().resources.displayMetrics.density
        )
    }

    /**
     * Defines the metadata for the offline region
     *
     * @param name the name of the region to save in metadata
     * @return the metadata defining the name of the region
     */
    fun makeMetaDataForRegion(name: String): ByteArray? {
        // On success this returns the UTF-8 bytes of {"FIELD_REGION_NAME": name}. Any exception
        // yields null instead.
        var metadata: ByteArray?
        try {
            val jsonObject = JSONObject()
            jsonObject.put(JSON_FIELD_REGION_NAME, name)
            val json = jsonObject.toString()
            metadata = json.toByteArray(charset(JSON_CHARSET))
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to encode metadata: " + exception.message)
            metadata = null
        }
        return metadata
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            OfflineRegionFragment().apply {
                // The arguments are always non-null but carry no keys, so the arguments?.let in
                // onCreate finds nothing to read.
                arguments = Bundle().apply {

                }
            }
    }
}
