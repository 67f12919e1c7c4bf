package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gives the Gson that reads and writes the push messages (PnsData and its message bodies).
 */
public final class GsonProvider {
    public Gson create() {
        return new GsonBuilder().create();
    }
}
