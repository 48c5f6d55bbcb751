/*
 * Screen states the download flow posts: collar, downloading, completed and error.
 */
package com.app.canandi.huntHistory.downloadHistory

sealed class DownloadingViewState{
    object CollarView: DownloadingViewState()
    object DownloadingView: DownloadingViewState()
    object CompletedView: DownloadingViewState()
    object ErrorView: DownloadingViewState()
}
