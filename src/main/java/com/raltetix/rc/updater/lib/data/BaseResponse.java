/*
 * Holds the common message fields of a JSON response, which Gson maps through the SerializedName
 * keys message, debugMessage, detcode and detailMessage. The fields are final and may each be
 * null; the no-argument constructor sets all of them to null through the mask constructor.
 */
package com.raltetix.rc.updater.lib.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("debugMessage")
    private final String debugMessage;
    @SerializedName("detcode")
    private final String detcode;
    @SerializedName("detailMessage")
    private final String detailMessage;

    public final String getDebugMessage() {
        return this.debugMessage;
    }

    public final String getDetailMessage() {
        return this.detailMessage;
    }

    public final String getDetcode() {
        return this.detcode;
    }

    public final String getMessage() {
        return this.message;
    }

    public BaseResponse(String message, String debugMessage, String detcode, String detailMessage) {
        this.message = message;
        this.debugMessage = debugMessage;
        this.detcode = detcode;
        this.detailMessage = detailMessage;
    }

    // Each set bit of mask replaces the matching argument with null
    public BaseResponse(String message, String debugMessage, String detcode, String detailMessage, int mask, DefaultConstructorMarker marker) {
        // For example, mask 15 (binary 1111) nulls all four fields, and mask 5 (binary 0101) nulls
        // only message and detcode; marker is never read.
        this((mask & 1) != 0 ? null : message,
                (mask & 2) != 0 ? null : debugMessage,
                (mask & 4) != 0 ? null : detcode,
                (mask & 8) != 0 ? null : detailMessage);
    }

    /**
     * Gives Gson a no-argument constructor to create the object before it fills the fields from
     * JSON.
     */
    public BaseResponse() {
        this(null, null, null, null, 15, null);
    }
}
