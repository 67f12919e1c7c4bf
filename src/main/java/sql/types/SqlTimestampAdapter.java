/*
 * Handles java.sql.Timestamp by delegating to the Gson adapter registered for java.util.Date and
 * converting the Date it reads into a Timestamp with the same millisecond value. Writing passes
 * the Timestamp straight to that adapter, which works because Timestamp extends java.util.Date.
 */
package sql.types;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

      if (type.getRawType() == Timestamp.class) {
        // Looked up from the same Gson instance, so whichever date adapter it is configured with
        // also decides the timestamp text.
        TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
      }

      return null;
    }
  };


  private final TypeAdapter<Date> dateAdapter;

  private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // A null from the date adapter stays null. Otherwise only millisecond precision survives, so
    // any nanosecond part below a millisecond is zero after reading.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Timestamp value) throws IOException {
    // A null value is passed on as well, leaving its handling to the date adapter.
    dateAdapter.write(out, value);
  }
}
