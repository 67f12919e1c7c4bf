package app.ar

import com.raltetix.remotecall.rtc.host.service.topbanner.TopBannerService

/**
 * Lambda that forwards top-banner LocalBinder callbacks to [SupportSession.handleBannerEvent].
 */
private class BannerEventHandler(private val session: SupportSession) : (TopBannerService.LocalBinder) -> Unit {
    /**
     * Delegates every banner binder straight to the session without any filtering.
     */
    override fun invoke(binder: TopBannerService.LocalBinder) {
        session.handleBannerEvent(binder)
    }
}
