package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Strategy used to read a Number from JSON.
 */
public interface ToNumberStrategy {

    /**
     * Reads a {@code Number} from the Json Reader.
     *
     * @param in JsonReader pointing to the next element in the content to read as a {@link Number}.
     * @return the Number value.
     */
    Number readNumber(JsonReader in) throws IOException;

}
