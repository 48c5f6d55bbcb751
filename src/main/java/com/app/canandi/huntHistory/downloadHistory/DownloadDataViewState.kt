/*
 * Models download progress as a known estimate, a running count against a total, or no data.
 */
package com.app.canandi.huntHistory.downloadHistory

sealed class DownloadDataViewState {
    data class DownloadedData(val data: Double, val total: Double): DownloadDataViewState()
    data class EstimatedData(val data: Double): DownloadDataViewState()
    object NoData: DownloadDataViewState()

}
