/*
 * Stores error logs in a two-table SQLite database. ClientInfo rows describe the app and device,
 * and ErrorLog rows reference them through client_id and carry an uploadYN flag. A ClientInfo row
 * is inserted first and its returned id is passed to insertErrorLog. Pending rows are read with
 * loadPendingEntries and can be marked uploaded or deleted by log_id. purgeUploaded removes
 * uploaded rows and the ClientInfo rows they leave unreferenced, and it runs on every
 * insertClientInfo. One instance is shared per process through Companion.
 */
package errorlog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * ErrorLogger 싱글톤 DB
 */
public final class ErrorLogDatabase extends SQLiteOpenHelper {
    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes onUpgrade run with the old and
     * new numbers, and onUpgrade only handles 1 to 2.
     */
    private static int version = 2;
    /**
     * volatile so the unlocked first read in getOrCreate sees a fully published instance.
     */
    private static volatile ErrorLogDatabase instance;

    public static final Provider Companion = new Provider();

    private ErrorLogDatabase(Context context) {
        super(context, "RSErrorLog.db", null, version);
        // The constructor publishes itself; getOrCreate depends on this assignment, since it only
        // writes a local variable.
        instance = this;
        Log.i(ErrorLogger.Companion.getTag(), "Database initialized. ver=" + version);
    }

    public static final class Provider {
        private Provider() {
        }

        /**
         * Double-checked locking: the first read skips the lock once created, and the second read
         * under the class lock stops two threads from both constructing. The context of the first
         * successful call is the one kept; later contexts are ignored.
         */
        public final ErrorLogDatabase getOrCreate(Context context) {
            ErrorLogDatabase instance;

            instance = ErrorLogDatabase.instance;
            if (instance == null) {
                synchronized (ErrorLogDatabase.class) {
                    instance = ErrorLogDatabase.instance;
                    if (instance == null) {
                        instance = new ErrorLogDatabase(context);
                    }
                }
            }

            return instance;
        }

        /**
         * Returns null until getOrCreate has run once; it never creates the database.
         */
        public final ErrorLogDatabase peek() {
            return ErrorLogDatabase.instance;
        }
    }

    /**
     * 업로드된 아이템과 더 이상 참조되지 않는 ClientInfo 삭제
     */
    public final void purgeUploaded() {
        // ErrorLog rows go first so that their client ids drop out of the subquery below and those
        // ClientInfo rows become deletable.
        int sc = getWritableDatabase().
          compileStatement("DELETE FROM ErrorLog WHERE uploadYN='Y'").
          executeUpdateDelete();

        // Removes client rows no remaining ErrorLog row points to, e.g. client 3 whose only log
        // rows were all uploaded and just deleted.
        int ec = getWritableDatabase().
          compileStatement("DELETE FROM ClientInfo " +
            "WHERE info_id " +
            "NOT IN " +
            " (SELECT client_id FROM ErrorLog GROUP BY client_id)").
          executeUpdateDelete();
        Log.i(ErrorLogger.Companion.getTag(), "Delete ClientInfo: " + ec + " items, ErrorItem: " + sc + " row(s)");
    }

    public final boolean deleteErrorLog(long logId) {
        SQLiteStatement stmt =
          getWritableDatabase().
            compileStatement("DELETE FROM ErrorLog WHERE log_id=?");
        stmt.bindLong(1, logId);

        // True only when a row with that id existed; an unknown id returns false.
        return stmt.executeUpdateDelete() > 0;
    }

    public final long insertClientInfo(ProductInfo product, AppType appType, String version, String androidId) {
        // Each new client insert first drops uploaded logs and orphaned client rows.
        purgeUploaded();

        ClientInfo clientInfo = new ClientInfo(product, appType, version, androidId);

        SQLiteStatement stmt =
          getWritableDatabase().
            compileStatement(
              "INSERT INTO ClientInfo(" +
                " client_type, product_name, product_type, app_type, app_version," +
                " os_code, os_version, os_name, engine_code, engine_version, device_model, android_id)" +
                " VALUES(" +
                " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                ")"
            );
        // bindString rejects null, so product name and type, version and androidId must all be
        // non-null; the other values come from defaults or Build.
        stmt.bindString(1, clientInfo.getClientType());
        stmt.bindString(2, clientInfo.getProductName());
        stmt.bindString(3, clientInfo.getProductType());
        stmt.bindString(4, clientInfo.getAppType());
        stmt.bindString(5, clientInfo.getAppVersion());
        stmt.bindString(6, clientInfo.getOsCode());
        stmt.bindString(7, clientInfo.getOsVersion());
        stmt.bindString(8, clientInfo.getOsName());
        stmt.bindString(9, clientInfo.getEngineCode());
        stmt.bindString(10, clientInfo.getEngineVersion());
        stmt.bindString(11, clientInfo.getDeviceModel());
        stmt.bindString(12, clientInfo.getAndroidId());

        // Returns the new info_id, or -1 if the insert failed; this is the id to pass to
        // insertErrorLog.
        long clientId = stmt.executeInsert();
        Log.i(ErrorLogger.Companion.getTag(), "ClientInfo inserted in db: " + clientId);

        return clientId;
    }

    /**
     * uploadYN takes its column default 'N', so the new row is pending until markUploaded. Each
     * string must be non-null for bindString, which ErrorInfo's empty defaults give unless a
     * setter stored null.
     */
    public final long insertErrorLog(long clientId, ErrorInfo item) {
        SQLiteStatement stmt =
          getWritableDatabase().
            compileStatement(
              "INSERT INTO ErrorLog(" +
                " client_id," +
                " error_code, error_message, timestamp, correlation_id, error_detail, file_path" +
                ") VALUES(" +
                "?, ?, ?, ?, ?, ?, ?)"
            );
        stmt.bindLong(1, clientId);
        stmt.bindString(2, item.getErrorCode());
        stmt.bindString(3, item.getErrorMessage());
        stmt.bindLong(4, item.getTimestamp());
        stmt.bindString(5, item.getCorrelationId());
        stmt.bindString(6, item.getErrorDetail());
        stmt.bindString(7, item.getFilePath());

        long errorId = stmt.executeInsert();

        Log.i(ErrorLogger.Companion.getTag(), "ErrorItem inserted: " + errorId);
        return errorId;
    }

    /**
     * 업로드가 되지 않은 LogEntry객체의 리스트를 반환한다.
     */
    public final List<LogEntry> loadPendingEntries() {
        // The left join keeps error rows whose ClientInfo row is gone, giving null client fields.
        // Rows whose uploadYN is NULL fail the <> test and are skipped. Results come oldest
        // timestamp first.
        Cursor c
          = getWritableDatabase().
          rawQuery("" +
            "SELECT " +
            " C.client_type, C.product_name, C.product_type, C.app_type, C.app_version," +
            " C.os_code, C.os_version, C.os_name, C.engine_code, C.engine_version, C.device_model, C.android_id," +
            " E.log_id, E.error_code, E.error_message, E.timestamp," +
            " E.correlation_id, E.error_detail, E.file_path " +
            "FROM ErrorLog E " +
            " LEFT OUTER JOIN ClientInfo C " +
            "  ON E.client_id=C.info_id " +
            "WHERE " +
            " E.uploadYN<>'Y' " +
            "ORDER BY " +
            " E.timestamp ASC"
            , null);

        int col = 0;
        List<LogEntry> ret = new ArrayList<LogEntry>();
        while (c.moveToNext()) {
            try {
                // The index restarts per row and must follow the SELECT order exactly: the 12
                // client columns sit at 0 to 11, then log_id at 12 through file_path at 18.
                col = 0;

                ClientInfo clientInfo = new ClientInfo();
                clientInfo.setClientType(c.getString(col++));
                clientInfo.setProductName(c.getString(col++));
                clientInfo.setProductType(c.getString(col++));
                clientInfo.setAppType(c.getString(col++));
                clientInfo.setAppVersion(c.getString(col++));
                clientInfo.setOsCode(c.getString(col++));
                clientInfo.setOsVersion(c.getString(col++));
                clientInfo.setOsName(c.getString(col++));
                clientInfo.setEngineCode(c.getString(col++));
                clientInfo.setEngineVersion(c.getString(col++));
                clientInfo.setDeviceModel(c.getString(col++));
                clientInfo.setAndroidId(c.getString(col++));

                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setLogId(c.getLong(col++));
                errorInfo.setErrorCode(c.getString(col++));
                errorInfo.setErrorMessage(c.getString(col++));
                errorInfo.setTimestamp(c.getLong(col++));
                errorInfo.setCorrelationId(c.getString(col++));
                errorInfo.setErrorDetail(c.getString(col++));
                errorInfo.setFilePath(c.getString(col++));

                LogEntry entry = new LogEntry(clientInfo, errorInfo);
                ret.add(entry);
            } catch (Exception e) {
                Log.w(ErrorLogger.Companion.getTag(), Log.getStackTraceString(e));
            }
        }
        c.close();

        return ret;
    }

    /**
     * Runs only when the database file does not exist yet and creates the version 2 schema
     * directly, android_id included, so new installs never go through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql;
        sql = "" +
          "CREATE TABLE IF NOT EXISTS ClientInfo(" +
          "  info_id INTEGER PRIMARY KEY AUTOINCREMENT," +
          "  client_type TEXT," +
          "  product_name TEXT," +
          "  product_type TEXT," +
          "  app_type TEXT," +
          "  app_version TEXT," +
          "  os_code TEXT," +
          "  os_version TEXT," +
          "  os_name TEXT," +
          "  engine_code TEXT," +
          "  engine_version TEXT," +
          "  device_model TEXT," +
          "  android_id TEXT" +
          ")";
        db.execSQL(sql);
        Log.d(ErrorLogger.Companion.getTag(), "Create table: " + sql);

        // uploadYN defaults to 'N'; markUploaded sets it to 'Y', and purgeUploaded deletes rows
        // holding 'Y'.
        sql = "" +
          "CREATE TABLE IF NOT EXISTS ErrorLog(" +
          " log_id INTEGER PRIMARY KEY AUTOINCREMENT," +
          " client_id INTEGER NOT NULL," +
          " error_code TEXT," +
          " error_message TEXT," +
          " timestamp INTEGER," +
          " correlation_id TEXT," +
          " error_detail TEXT," +
          " file_path TEXT," +
          " uploadYN TEXT DEFAULT 'N'" +
          ")";
        db.execSQL(sql);
        Log.d(ErrorLogger.Companion.getTag(), "Create table: " + sql);
    }

    /**
     * Only the step from 1 to 2 is handled: it adds the android_id column that onCreate already
     * includes, so both paths end with the same ClientInfo table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion == 2 && oldVersion == 1) {
            db.execSQL("ALTER TABLE ClientInfo ADD COLUMN android_id TEXT");
            Log.d(ErrorLogger.Companion.getTag(), "Database updated v1 -> v2");
        }
    }

    /**
     * True only when a row with that log_id was updated; the row itself stays until the next
     * purgeUploaded.
     */
    public final boolean markUploaded(long logId) {
        SQLiteStatement stmt =
          getWritableDatabase().
            compileStatement("UPDATE ErrorLog SET uploadYN='Y' WHERE log_id=?");
        stmt.bindLong(1, logId);

        return stmt.executeUpdateDelete() > 0;
    }
}
