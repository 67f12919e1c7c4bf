package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.DisplayUtils;
import app.ar.SupportSession;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.common.RxDialogForAnyContext;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.scene.support_result.SupportResultActivity;

import java.util.regex.Pattern;

/**
 * The support session after the PIN join, on the push server stand-in with the agent console at the other end:
 * join and status screen, pause/resume, the recording consent, and the end of the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends SessionTestBase {
    private static final String PLUGIN = "com.raltetix.android.plugin.assistant";

    /** The PIN join, then the status screen shows. */
    @Override
    protected MainActivity join() {
        MainActivity activity = super.join();
        for (int i = 0; i < 50 && !AppStart.screen(activity).equals("ShowStatusFragment"); i++) AppStart.idle(100);
        assertEquals("ShowStatusFragment", AppStart.screen(activity));
        return activity;
    }

    /** The user comes back to the app while the session runs. */
    private MainActivity reopen() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.idle(500);
        assertEquals("ShowStatusFragment", AppStart.screen(activity));
        return activity;
    }

    private static String elapsed() {
        Pattern time = Pattern.compile("\\d\\d:\\d\\d");
        return Screens.visibleTexts().stream().filter(t -> time.matcher(t).matches()).findFirst().orElse("none");
    }

    /** Control as given before the session: accepted while the assistant plugin is on (the agent's clicks act), rejected once it is off. */
    @Test
    public void theAgentsControlRequestIsAnsweredFromTheAssistantPluginsState() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo plugin = new android.content.pm.PackageInfo();
        plugin.packageName = PLUGIN;
        shadowOf(app.getPackageManager()).installPackage(plugin);
        AppStart.enableAccessibilityService(app, PLUGIN + "/" + PLUGIN + ".AssistantService");
        join();
        agent.requestControl();
        for (int i = 0; i < 30 && !agent.hasReceived(FeatureType.Control, MessageType.Response, 2); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Control, MessageType.Response, 2));

        // the agent's click on the status screen's pause button pauses the session
        android.view.View pause = Screens.findById(R.id.supporting_pause);
        int[] at = new int[2];
        pause.getLocationOnScreen(at);
        android.graphics.Point screen = DisplayUtils.INSTANCE.realSize(app);
        float x = (at[0] + pause.getWidth() / 2f) / screen.x, y = (at[1] + pause.getHeight() / 2f) / screen.y;
        agent.mouse(x, y, "down");
        agent.mouse(x, y, "up");
        for (int i = 0; i < 30 && !agent.hasReceived(FeatureType.Status, MessageType.Event, 2); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Status, MessageType.Event, 2));

        AppStart.enableAccessibilityService(app, "");
        agent.requestControl();
        for (int i = 0; i < 30 && !agent.hasReceived(FeatureType.Control, MessageType.Response, 3); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Control, MessageType.Response, 3));
    }

    @Test
    public void theAgentsClipboardTextLandsOnTheDeviceAndTheUsersCopyReachesTheAgent() {
        join();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        agent.clipboard("from the agent");
        for (int i = 0; i < 50 && !clipboard.hasPrimaryClip(); i++) AppStart.idle(100);
        assertEquals("from the agent", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("note", "copied on the device"));
        for (int i = 0; i < 50 && !agent.hasReceived(FeatureType.Clipboard, MessageType.Action, 0); i++) AppStart.idle(100);
        assertTrue(agent.received().toString().contains("copied on the device"));
    }

    @Test
    public void afterThePinJoinTheAgentGetsJoinAndReadyAndTheStatusScreenCountsTheTime() {
        MainActivity joined = join();
        assertTrue(agent.hasReceived(FeatureType.Member, MessageType.Event, 0));
        for (int i = 0; i < 20 && !joined.isFinishing(); i++) AppStart.idle(100);
        assertTrue(joined.isFinishing()); // the app steps aside: its screen closes, the session goes on
        reopen();
        String before = elapsed();
        AppStart.idle(2200);
        assertNotEquals("none", before);
        assertNotEquals(before, elapsed());

        agent.keepAliveStart(4000);
        for (int i = 0; i < 100 && !agent.hasReceived(FeatureType.Connection, MessageType.Event, 11); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Connection, MessageType.Event, 11));
    }

    @Test
    public void theAgentsPauseShowsOnTheStatusScreenAndTheUsersPauseReachesTheAgent() {
        join();
        MainActivity activity = reopen();
        String paused = activity.getString(R.string.connected_desc_paused);
        agent.pause();
        for (int i = 0; i < 50 && !Screens.visibleTexts().contains(paused); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().contains(paused));
        agent.resume();
        for (int i = 0; i < 50 && Screens.visibleTexts().contains(paused); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().contains(activity.getString(R.string.supporting_text)));

        Screens.findById(R.id.supporting_pause).performClick();
        for (int i = 0; i < 50 && !agent.hasReceived(FeatureType.Status, MessageType.Event, 2); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Status, MessageType.Event, 2));
        Screens.findById(R.id.supporting_pause).performClick();
        for (int i = 0; i < 50 && !agent.hasReceived(FeatureType.Status, MessageType.Event, 3); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Status, MessageType.Event, 3));
    }

    @Test
    public void theUsersAnswerToTheRecordingRequestReachesTheAgent() {
        join();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.recordConsent();
        AppStart.startedActivity(RxDialogForAnyContext.class);
        Screens.findByText(RuntimeEnvironment.getApplication().getString(R.string.label_agree)).performClick();
        for (int i = 0; i < 50 && !agent.hasReceived(FeatureType.LocalRecord, MessageType.Response, 0); i++) AppStart.idle(100);
        assertTrue(agent.received().toString(), agent.received().stream().anyMatch(o ->
                o.get("category").getAsInt() == 13 && o.get("type").getAsInt() == 1
                        && o.getAsJsonObject("message").get("state").getAsInt() == 0));
    }

    @Test
    public void closingTheSessionSendsLeaveAndShowsTheResultWithBeginAndEndTimes() {
        long arThreadsBefore = arSceneThreads();
        join();
        assertEquals(arThreadsBefore + 1, arSceneThreads()); // the AR handler's own thread
        MainActivity activity = reopen();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.findByText(activity.getString(R.string.close_dialog_close)).performClick();
        AppStart.idle(300);
        Screens.findByText(activity.getString(R.string.close_dialog_close)).performClick(); // the confirm dialog's button
        for (int i = 0; i < 50 && !agent.hasReceived(FeatureType.Member, MessageType.Event, 2); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Member, MessageType.Event, 2));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupportResultActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(SupportResultActivity.class, result).setup();
        AppStart.idle(300);
        Pattern time = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \u2022 \\d\\d:\\d\\d:\\d\\d");
        assertEquals(Screens.visibleTexts().toString(), 2, Screens.visibleTexts().stream().filter(t -> time.matcher(t).matches()).count());
        for (int i = 0; i < 50 && arSceneThreads() > arThreadsBefore; i++) AppStart.idle(100);
        assertEquals(arThreadsBefore, arSceneThreads()); // ended with the session
    }

    private static long arSceneThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("arSceneController")).count();
    }

    @Test
    public void theAgentsForceLeaveEndsTheSessionWithTheResultScreen() {
        join();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.forceLeave();
        AppStart.startedActivity(SupportResultActivity.class);
        assertTrue(!SupportSession.isSessionActive());
    }
}
