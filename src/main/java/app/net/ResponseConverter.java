/*
 * Contract for turning a Settings2 into a JSONObject, with an encode flag.
 */
package app.net;

import app.sample.Settings2;

import org.json.JSONObject;

public interface ResponseConverter {
    JSONObject convert(Settings2 s, boolean encode);
}
