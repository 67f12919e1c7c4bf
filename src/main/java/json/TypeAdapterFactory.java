package json;

import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for set of related types.
 */
public interface TypeAdapterFactory {
    /**
     * Creates a type adapter for {@code type}.
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
