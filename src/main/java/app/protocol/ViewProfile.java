/*
 * Three view profiles that Gson writes as the codes 10, 14 and 16; the constants hold no numeric
 * field.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public enum ViewProfile {
    @SerializedName("10")
    WV_PC,
    @SerializedName("14")
    WV_MP,
    @SerializedName("16")
    WV_VP
}
