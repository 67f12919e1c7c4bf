/*
 * JobService variant of the uploader. onStartJob hands the work to a new thread and returns true,
 * so the job stays active until that thread calls jobFinished. It reads the same two extras as
 * UploadIntentService and calls ErrorLogUploader.uploadAll with isStale as the callback. Instead
 * of scheduling a rerun itself, it asks the job scheduler for one through jobFinished's reschedule
 * flag.
 */
package errorlog;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;
import android.util.Log;

/**
 * 업로드가 실패한 {@link LogEntry} 객체를 보낸다. 이 작업은 백그라운드 스레드에게 맡긴다.
 */
public abstract class UploadJobService extends JobService {
    /**
     * 아이템이 하루보다 오래되었는지 검사한다
     */
    public boolean isStale(LogEntry item, Exception exception) {
        // Same one-day rule as UploadIntentService.isStale: an entry older than 86,400,000 ms
        // counts as stale.
        return System.currentTimeMillis() - item.getErrorInfo().getTimestamp() > 1000 * 3600 * 24;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.i(ErrorLogger.Companion.getTag(), "Upload service(Job) start...");
        Log.i(ErrorLogger.Companion.getTag(), "Will execute new thread...");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // 예외가 나면 다시 예약되도록 true로 시작한다
                boolean needsReschedule = true;
                try {
                    BaseBundle extras;
                    String apiUrl = null;
                    String classname = null;
                    // Each read checks both jobParameters and its extras for null, leaving the
                    // value null when either is missing.
                    if (jobParameters != null && (extras = jobParameters.getExtras()) != null) {
                        apiUrl = extras.getString(UploadIntentService.keys.getApiUrlExtra());
                    }
                    if (jobParameters != null && (extras = jobParameters.getExtras()) != null) {
                        classname = extras.getString(UploadIntentService.keys.getClassNameExtra());
                    }
                    // A missing URL or class name ends the job without rescheduling, since a rerun
                    // would find the same extras.
                    if (apiUrl == null || apiUrl.length() == 0) {
                        Log.w(ErrorLogger.Companion.getTag(), "No API URL for ErrorLog upload");
                        needsReschedule = false;
                    } else if (classname != null && classname.length() != 0) {
                        int failed = new ErrorLogUploader().uploadAll(UploadJobService.this, apiUrl,
                                (item, ex) -> isStale((LogEntry) item, (Exception) ex));
                        // Only failures keep needsReschedule true; a full upload clears it.
                        if (failed > 0) {
                            Log.w(ErrorLogger.Companion.getTag(), "Failed " + failed + " items. Will schedule for rerun...");
                        } else {
                            Log.i(ErrorLogger.Companion.getTag(), "All uploaded.");
                            needsReschedule = false;
                        }
                    } else {
                        Log.w(ErrorLogger.Companion.getTag(), "Classname not provieded");
                        needsReschedule = false;
                    }
                } catch (Exception ex) {
                    Log.w(ErrorLogger.Companion.getTag(), "ErrorLog Exception: " + ex);
                }
                // Must run on every path, including after an exception, or the system keeps the
                // job active.
                UploadJobService.this.jobFinished(jobParameters, needsReschedule);
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job when it is stopped before
        // jobFinished is called.
        return true;
    }
}
