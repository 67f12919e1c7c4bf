/*
 * Holds one Feature named CLIENT_TELEMETRY at version 1, and a one-element array of it.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public final class TelemetryConstants {

    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatures = {telemetryFeature};
}
