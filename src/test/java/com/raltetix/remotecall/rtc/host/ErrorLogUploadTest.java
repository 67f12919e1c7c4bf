package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.service.ErrorLogUploadJobService;

import errorlog.ErrorLogDatabase;
import errorlog.ErrorLogUploader;
import errorlog.ErrorLogger;

/**
 * Error-log upload: a join error shown on the PIN screen is logged (errorlog.ErrorLogger), stored and sent by the
 * scheduled job (ErrorLogUploadJobService) to the stand-in's collector/el.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ErrorLogUploadTest extends ServerTestBase {
    private MainActivity activity;

    /** Each test is a new app process; the error log's singletons are static, so they go (before the app starts) as the process would. */
    @Override
    @Before
    public void startServer() throws Exception {
        ReflectionHelpers.setStaticField(ErrorLogger.class, "_instance", null);
        ReflectionHelpers.setStaticField(ErrorLogDatabase.class, "instance", null);
        super.startServer();
    }

    /** Through permissions and the assistant screen to the PIN screen; types a code the server has no room for. */
    private void joinWithAnUnknownCode() {
        activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.toPinScreen(activity);
        connectWith("123456");
    }

    /** Types the code; a complete code connects by itself (auto-connect, on by default). */
    private void connectWith(String code) {
        long joins = server.log().stream().filter(l -> l.startsWith("POST /wv/host/join")).count();
        for (char digit : code.toCharArray()) Screens.findByText(String.valueOf(digit)).performClick();
        for (int i = 0; i < 30 && server.log().stream().filter(l -> l.startsWith("POST /wv/host/join")).count() == joins; i++) AppStart.idle(100);
        AppStart.idle(500);
    }

    private static void assertUploadJobScheduled() {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(ErrorLogUploader.Companion.getJobId());
        assertNotNull("no upload job scheduled", job);
        assertEquals(ErrorLogUploadJobService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void aJoinErrorReachesTheCollectorThroughTheUploadJob() throws Exception {
        joinWithAnUnknownCode();
        assertUploadJobScheduled();
        AppStart.runScheduledJobs();
        List<Map<String, String>> reports = server.reports();
        assertEquals(reports.toString(), 1, reports.size());
        Map<String, String> report = reports.get(0);
        assertEquals(report.toString(), "40992", report.get("errorCode"));
        assertEquals(report.toString(), activity.getString(R.string.access_code_error_text), report.get("errorMessage"));
        assertTrue(report.toString(), report.keySet().containsAll(List.of("timestamp", "correlationId", "errorDetail")));
        assertTrue(report.toString(), report.get("clientInfo").contains("\"app_version\": \"7.6.1.245\""));
        assertTrue(ErrorLogDatabase.Companion.peek().loadPendingEntries().isEmpty());
    }

    @Test
    public void aRefusedReportStaysStoredAndTheNextJobSendsItOnceTheCollectorAccepts() throws Exception {
        server.command("collector refuse");
        joinWithAnUnknownCode();
        AppStart.runScheduledJobs();
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST /collector/el")));
        assertEquals(0, server.reports().size());
        assertEquals(1, ErrorLogDatabase.Companion.peek().loadPendingEntries().size());

        server.command("collector accept");
        connectWith("123456");
        assertUploadJobScheduled();
        AppStart.runScheduledJobs();
        assertEquals(server.reports().toString(), 2, server.reports().size());
        assertTrue(ErrorLogDatabase.Companion.peek().loadPendingEntries().isEmpty());
    }
}
