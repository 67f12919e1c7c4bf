package app.adapters;

import json.GsonProvider;

/**
 * Writes an object as the JSON text that Gson reads back (room info in a bundle, push message
 * payloads, log lines).
 */
public final class ControlDump {
    private ControlDump() {
    }

    public static String toJson(Object value) {
        return new GsonProvider().create().toJson(value);
    }
}
