/*
 * Returns the given Single unchanged, typed as d0<out b>, for use in the permission request chain.
 */
package com.raltetix.remotecall.rtc.host.viewModel

import f.c.a.b
import h.a.d0
import io.reactivex.Single

object SingleFlattener : h.a.h0.n<Single<b>, d0<out b>> {
    override fun apply(t: Single<b>): d0<out b> {
        return t
    }
}
