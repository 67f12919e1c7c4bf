package com.raltetix.remotecall.rtc.host.viewModel

import f.c.a.b
import h.a.d0
import h.a.z

/**
 * Identity mapping: the input is returned unchanged, only typed as d0<out b>.
 */
object SingleFlattener : h.a.h0.n<z<b>, d0<out b>> {
    override fun apply(t: z<b>): d0<out b> {
        return t
    }
}
