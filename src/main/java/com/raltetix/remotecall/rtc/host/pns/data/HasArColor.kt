package com.raltetix.remotecall.rtc.host.pns.data

/**
 * Color index. getBaseColor accepts only 0 through 4 and throws for anything else.
 */
interface HasArColor {
    val color: Int
}
