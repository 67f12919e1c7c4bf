/*
 * Detects at class initialisation whether java.sql is available, and only then publishes the
 * factories and date-type helpers for java.sql.Date, Time and Timestamp; otherwise every one of
 * them stays null. The two static blocks run in source order, so HAS_SQL_TYPES is set before the
 * second block reads it. Callers need to check that flag, or the fields for null, before using
 * them.
 */
package sql.types;

import java.sql.Date;
import java.sql.Timestamp;

import json.TypeAdapterFactory;

/**
 * Type adapters for classes in java.sql.
 */
public final class SqlTypeAdapters {

  public static final TypeAdapterFactory timestampAdapter;

  public static final boolean HAS_SQL_TYPES;

  static {
    boolean hasSqlTypes;
    try {
      // A missing java.sql.Date class surfaces as ClassNotFoundException, which is turned into
      // false rather than an error.
      Class.forName("java.sql.Date");
      hasSqlTypes = true;
    } catch (ClassNotFoundException classNotFoundException) {
      hasSqlTypes = false;
    }
    HAS_SQL_TYPES = hasSqlTypes;
  }

  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.b_2<? extends java.util.Date> sqlDateType;

  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.b_2<? extends java.util.Date> sqlTimestampType;

  public static TypeAdapterFactory dateAdapter;

  public static TypeAdapterFactory timeAdapter;

  static {
    if (HAS_SQL_TYPES) {
      // The override d converts the incoming java.util.Date to a java.sql.Date by its millisecond
      // value, and the Timestamp variant below does the same for Timestamp.
      sqlDateType = new com.google.gson.internal.bind.DefaultDateTypeAdapter.b_2<Date>(Date.class) {
        @Override protected Date d(java.util.Date ss) {
          return new Date(ss.getTime());
        }
      };
      sqlTimestampType = new com.google.gson.internal.bind.DefaultDateTypeAdapter.b_2<Timestamp>(Timestamp.class) {
        @Override protected Timestamp d(java.util.Date ss) {
          return new Timestamp(ss.getTime());
        }
      };
      dateAdapter = SqlDateAdapter.FACTORY;
      timeAdapter = SqlTimeAdapter.FACTORY;
      timestampAdapter = SqlTimestampAdapter.FACTORY;
    } else {
      // timestampAdapter is final and must be assigned on every path, so this branch sets it to
      // null along with the other fields.
      timestampAdapter = null;
      sqlDateType = null;
      sqlTimestampType = null;
      dateAdapter = null;
      timeAdapter = null;
    }
  }


}
