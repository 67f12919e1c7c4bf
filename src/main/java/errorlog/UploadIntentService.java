/*
 * Background upload entry point built on IntentService, whose onHandleIntent runs on a worker
 * thread. Each intent must carry the API URL and a class name under the keys from ExtraKeys;
 * without either, the run stops after a warning. ErrorLogUploader.uploadAll receives this service,
 * the URL and isStale as a callback. A nonzero result makes the service call
 * ErrorLogUploader.Companion.scheduleUpload to run again. Concrete subclasses may override
 * isStale.
 */
package errorlog;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * 업로드가 실패한 {@link LogEntry} 객체를 보낸다. 이 작업은 백그라운드 스레드에게 맡긴다.
 */
public abstract class UploadIntentService extends IntentService {
    private static String apiUrlExtra = "extra_errorlog_api_url";
    private static String classNameExtra = "extra_errorlog_service_classname";

    public UploadIntentService() {
        super("RSErrorLogUploadService");
    }


    /**
     * UploadJobService reads its job extras with these same keys, so both services accept the same
     * extra names.
     */
    public static final ExtraKeys keys = new ExtraKeys();

    public static final class ExtraKeys {
        private ExtraKeys() {}

        public final String getApiUrlExtra()
        {
            return apiUrlExtra;
        }

        public final String getClassNameExtra()
        {
            return classNameExtra;
        }
    }


    /**
     * 아이템이 하루보다 오래되었는지 검사한다
     */
    public boolean isStale(LogEntry item, Exception exception) {
        // The exception argument is ignored. 1000 * 3600 * 24 = 86,400,000 ms, so an entry logged
        // 25 hours ago (90,000,000 ms) is stale.
        return System.currentTimeMillis() - item.getErrorInfo().getTimestamp() > 1000 * 3600 * 24;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        Log.i(ErrorLogger.Companion.getTag(), "Upload service start...");
        try {
            String apiUrl = null;
            String classname = null;

            if (intent != null) {apiUrl = intent.getStringExtra(keys.getApiUrlExtra());
            }
            if (intent != null) {classname = intent.getStringExtra(keys.getClassNameExtra());
            }
            if (apiUrl == null || apiUrl.length() == 0) {
                Log.w(ErrorLogger.Companion.getTag(), "No API URL for ErrorLog upload!!!");
                return;
            }

            if (classname == null || classname.length() == 0) {
                Log.w(ErrorLogger.Companion.getTag(), "Class name that implements IntentService not found");
                return;
            }

            int failed = new ErrorLogUploader().uploadAll(this, apiUrl,
                    (item, ex) -> isStale((LogEntry) item, (Exception) ex));
            if (failed > 0) {
                Log.w(ErrorLogger.Companion.getTag(), "Failed " + failed + " items. Schedule next run...");
                // Passes the class name and URL on, with a delay argument of 1000 * 3600 =
                // 3,600,000.
                ErrorLogUploader.Companion.scheduleUpload(this, classname, apiUrl, 1000 * 3600);
            } else {
                Log.i(ErrorLogger.Companion.getTag(), "All uploaded");
            }
        } catch (Exception ex) {
            // Reached on any exception, after which no further run is scheduled.
            Log.w(ErrorLogger.Companion.getTag(), "ErrorLog Exception: " + ex);
        }
    }
}
