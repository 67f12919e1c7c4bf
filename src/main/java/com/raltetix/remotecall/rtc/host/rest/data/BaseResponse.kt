package com.raltetix.remotecall.rtc.host.rest.data

import app.error.ErrorMapper
import com.google.gson.annotations.SerializedName

/**
 * Common part of every REST answer: retcode 100 means success (as for the update check);
 * any other code becomes an error built from the code and the server's message.
 */
open class BaseResponse {
    @SerializedName("retcode")
    var retcode: Int = 100
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    fun isSuccess(): Boolean = retcode == 100

    fun toException(): Throwable = ErrorMapper.instance.create(retcode, message, null)
}
