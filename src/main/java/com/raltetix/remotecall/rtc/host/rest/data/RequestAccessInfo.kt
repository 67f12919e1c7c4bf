/*
 * Wraps a single access code as a request value object.
 */
package com.raltetix.remotecall.rtc.host.rest.data

data class RequestAccessInfo(val accessCode: String)
