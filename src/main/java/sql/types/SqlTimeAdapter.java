/*
 * Reads and writes java.sql.Time as a 12-hour clock string in the pattern hh:mm:ss a, with one
 * SimpleDateFormat per adapter used under the adapter's lock. FACTORY creates a new adapter for
 * each exact java.sql.Time request. A JSON null reads as null, and a null Time is written through
 * writer.H(). Unparseable text raises a JsonSyntaxException with the text and reader path.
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
 * Adapter for java.sql.Time. SimpleDateFormat is not thread safe, so parsing
 * and formatting synchronize on this adapter.
 */
final class SqlTimeAdapter extends TypeAdapter<java.sql.Time> {
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson , TypeToken<T> typeToken) {
      // Returns an adapter only for exactly java.sql.Time, and any other raw type gets null.
      return typeToken.getRawType() == java.sql.Time.class
          ? (TypeAdapter<T>) new SqlTimeAdapter()
          : null;
    }
  };

  /**
   * Hours run from 01 to 12, and the a field adds the AM/PM marker in the default locale, so
   * 15:04:05 is written as 03:04:05 PM in an English locale.
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() { }

  @Override public java.sql.Time read(JsonReader reader) throws IOException {
    if (reader.m0() == JsonToken.NULL) {
      reader.c0();
      return null;
    }
    String s = reader.k0();
    try {
      synchronized (this) {
        java.util.Date utilDate = format.parse(s);
        // The Time keeps the parsed millisecond value. Date fields the pattern lacks take the
        // parser's defaults.
        return new java.sql.Time(utilDate.getTime());
      }
    } catch (ParseException e) {
      // The ParseException is wrapped with the input text and the path from reader.C(), and kept
      // as the cause.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.C(), e);
    }
  }

  @Override public void write(JsonWriter writer, java.sql.Time value) throws IOException {
    if (value == null) {
      writer.H();
      return;
    }

    String timeFormatAsString;
    // Formatting takes the same lock as parsing because the format is not thread-safe.
    synchronized (this) {
      timeFormatAsString = format.format(value);
    }
    writer.p0(timeFormatAsString);
  }
}
