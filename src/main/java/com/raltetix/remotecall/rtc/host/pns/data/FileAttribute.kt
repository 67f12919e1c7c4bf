/*
 * Carries five file attribute flags as Ints rather than Booleans.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FileAttribute(
    val readOnly: Int = NEGATIVE,
    val hidden: Int = NEGATIVE,
    val system: Int = NEGATIVE,
    val directory: Int = NEGATIVE,
    val archive: Int = NEGATIVE
) : Serializable {
    /**
     * Every flag defaults to NEGATIVE, 0, when omitted.
     */
    companion object {
        const val POSITIVE = 1
        const val NEGATIVE = 0
    }

}
