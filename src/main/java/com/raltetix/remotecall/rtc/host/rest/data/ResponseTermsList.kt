/*
 * Holds the terms and privacy titles and contents, each defaulting to an empty string.
 */
package com.raltetix.remotecall.rtc.host.rest.data

data class ResponseTermsList(
    val termsTitle: String = "",
    val termsContent: String = "",
    val privacyTitle: String = "",
    val privacyContent: String = "",
) : BaseResponse() {
}
