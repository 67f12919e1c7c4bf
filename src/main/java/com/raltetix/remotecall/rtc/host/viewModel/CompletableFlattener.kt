/*
 * Identity mapping: apply returns the given h.a.b as it is, typed as h.a.f_2.
 */
package com.raltetix.remotecall.rtc.host.viewModel

object CompletableFlattener : h.a.h0.n<h.a.b, h.a.f_2> {
    override fun apply(t: h.a.b): h.a.f_2 {
        return t
    }
}
