/*
 * Request that pairs an access code with a support profile, which defaults to WV_MP.
 */
package com.raltetix.remotecall.rtc.host.rest.data

import app.protocol.ViewProfile

data class RequestRoomInformation(val accessCode: String, val supportType: ViewProfile = ViewProfile.WV_MP)
