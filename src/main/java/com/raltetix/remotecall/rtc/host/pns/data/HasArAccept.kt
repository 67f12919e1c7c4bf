package com.raltetix.remotecall.rtc.host.pns.data

/**
 * Accept code. isAccept maps 0 to true and 1 to false, and throws for anything else.
 */
interface HasArAccept {
    val accept: Int
}
