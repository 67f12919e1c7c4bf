/*
 * Reads and writes java.sql.Date as a string in the pattern MMM d, yyyy, using one
 * SimpleDateFormat per adapter guarded by the adapter's own lock. FACTORY hands out a new adapter
 * for each matching request, so separate adapters never share a format. A JSON null maps to a null
 * Date and back. Text the pattern cannot parse becomes a JsonSyntaxException carrying that text
 * and the reader path.
 */
package sql.types;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import json.Gson;
import json.JsonSyntaxException;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import json.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for java.sql.Date. SimpleDateFormat is not thread safe, so parsing
 * and formatting synchronize on this adapter.
 */
final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Matches the exact raw type only, so subclasses of java.sql.Date and every other type get
      // null from this factory.
      return typeToken.getRawType() == java.sql.Date.class
          ? (TypeAdapter<T>) new SqlDateAdapter()
          : null;
    }
  };

  /**
   * The month is an abbreviated name in the default locale, the day has no padding and the year
   * has four digits. Parsing and formatting both use the default time zone.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() { }

  @Override public java.sql.Date read(JsonReader reader) throws IOException {
    // A null token is consumed with c0 and returned as null before any string is read.
    if (reader.m0() == JsonToken.NULL) {
      reader.c0();
      return null;
    }
    String s = reader.k0();
    try {
      synchronized (this) {
        java.util.Date utilDate = format.parse(s);
        // Only the millisecond value carries over from the parsed java.util.Date.
        return new java.sql.Date(utilDate.getTime());
      }
    } catch (ParseException e) {
      // The ParseException becomes a JsonSyntaxException holding the offending text and the path
      // from reader.C(), with the original kept as its cause.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.C(), e);
    }
  }

  @Override public void write(JsonWriter writer, java.sql.Date value) throws IOException {
    if (value == null) {
      writer.H();
      return;
    }

    String dateFormatAsString;
    // The format is not thread-safe, so formatting holds the same lock as parsing.
    synchronized (this) {
      dateFormatAsString = format.format(value);
    }
    writer.p0(dateFormatAsString);
  }
}
