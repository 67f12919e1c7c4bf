package app.ar

import app.base2.BooleanConstants
import com.raltetix.remotecall.rtc.host.service.topbanner.TopBannerService

/**
 * Lambda that — when CAPTURE_PREVIEW is enabled — passes the drawing view capture
 * to the [TopBannerService.LocalBinder].
 */
private class CapturePreviewHandler(private val session: SupportSession) :
    (TopBannerService.LocalBinder) -> Unit {
    override fun invoke(localBinder: TopBannerService.LocalBinder) {
        // With CAPTURE_PREVIEW false no capture is taken at all, so the drawing view is never
        // read.
        if (BooleanConstants.CAPTURE_PREVIEW) {
            localBinder.showBitmap(session.drawingView.capture())
        }
    }
}
