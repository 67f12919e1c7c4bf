/*
 * Exception that carries an optional numeric error code and string resource id, and renders for
 * display as "[code] message". Text set through setCustomMessage takes priority over the resource
 * text, whose ${base_url} placeholder is replaced with the base URL from SettingsPreferences.
 */
package com.raltetix.remotecall.rtc.host.rest.exception

import android.content.Context
import app.error.RcErrorCode
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences

class RcException @JvmOverloads constructor(
    private val errorCode: Int?,
    private val messageId: Int?,
    override val cause: Throwable?
) : Exception() {

    private var customMessage: String? = null
    override val message: String?
        get() = customMessage

    val causeMessage: String
        get() = cause?.message ?: "Unknown Cause"

    @JvmOverloads
    constructor(rcErrorCode: RcErrorCode, cause: Throwable? = null) : this(rcErrorCode.code, rcErrorCode.messageId, cause)

    fun toDisplayString(context: Context): String = "[${getErrorCodeText()}] ${getDisplayMessage(context)}"

    fun getErrorCodeText(): String = errorCode?.toString() ?: "Unknown ErrorCode"

    fun getDisplayMessage(context: Context): String {
        // A null custom message falls back to the resource text, then to "Unknown Error" when
        // messageId is also null.
        return message ?: messageId?.let {
            context.getString(it).replace("\${base_url}", SettingsPreferences(context).getBaseUrl())
        } ?: "Unknown Error"
    }

    fun setCustomMessage(message: String?) {
        customMessage = message
    }
}
