package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ar.SupportSession;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.common.RxDialogForAnyContext;

import java.util.function.BooleanSupplier;

import stubs.agent.AgentConsole;

/**
 * Screen sharing and voice chat over WebRTC (the native engine is the stand-in of stubs/webrtc) in a session
 * joined with the PIN, with the agent console at the other end.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionTest extends SessionTestBase {
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppStart.idle(100);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    private static String offer(AgentConsole agent, int sessionType) {
        return agent.lastOffer() != null && agent.lastOffer().get("sessionType").getAsInt() == sessionType
                ? agent.lastOffer().get("sdp").getAsString() : null;
    }

    @Test
    public void theAgentsScreenRequestGetsTheOfferWithTheCodesBitrateAndTheAnswerAndIceAreApplied() {
        join();
        agent.screen();
        await(() -> offer(agent, 0) != null && agent.hasReceived(FeatureType.Connection, MessageType.Information, 1));
        String sdp = offer(agent, 0);
        assertNotNull(sdp);
        assertTrue(sdp, sdp.contains("m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 99 100 101\r\n"));
        assertTrue(sdp, sdp.contains("a=rtpmap:96 VP8/90000\r\na=fmtp:96 x-google-start-bitrate=2000\r\n"));
        assertTrue(sdp, sdp.contains("a=msid:videoStream localScreenVideoTrack"));

        agent.answer();
        await(() -> agent.hasReceived(FeatureType.Screen, MessageType.Response, 2));
        assertTrue(agent.hasReceived(FeatureType.Screen, MessageType.Response, 2));
        await(() -> logged("video SdpObserver::onSetSuccess"));
        assertTrue(logged("video SdpObserver::onSetSuccess"));
        // the projection the user allowed at the join captures into a virtual display
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        boolean capturing = false;
        for (Display d : displays.getDisplays()) capturing |= "Capturing Display".equals(d.getName());
        assertTrue(capturing);

        agent.ice();
        await(() -> SupportSession.getInstance().isWebRtcConnected());
        assertTrue(logged("receive ice..."));
        assertTrue(SupportSession.getInstance().isWebRtcConnected());

        // the user's pause and resume (the status screen's button) stop and restart the capture's frames
        SupportSession.getInstance().toggleMic();
        AppStart.idle(300);
        SupportSession.getInstance().toggleMic();
        AppStart.idle(300);
        assertFalse(logged("listener has already been set"));
    }

    private void answerVoiceDialog(int button) {
        AppStart.startedActivity(RxDialogForAnyContext.class);
        assertNotNull(Screens.findByText(RuntimeEnvironment.getApplication().getString(R.string.voice_chat_request)));
        Screens.findByText(RuntimeEnvironment.getApplication().getString(button)).performClick();
    }

    @Test
    public void voiceChatAskedInADialogRejectedOrAcceptedThenPausedAndResumedByTheAgent() {
        join();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.voice("request");
        answerVoiceDialog(R.string.voice_chat_reject);
        await(() -> agent.hasReceived(FeatureType.VoiceChat, MessageType.Response, 3));
        assertTrue(agent.hasReceived(FeatureType.VoiceChat, MessageType.Response, 3));

        agent.voice("request");
        answerVoiceDialog(R.string.voice_chat_accept);
        await(() -> offer(agent, 1) != null);
        assertTrue(agent.hasReceived(FeatureType.VoiceChat, MessageType.Response, 2));
        String sdp = offer(agent, 1);
        assertNotNull(sdp);
        assertTrue(sdp, sdp.contains("m=audio 9 UDP/TLS/RTP/SAVPF 111 63 9 0 8 13 110 126\r\n"));
        assertTrue(sdp, sdp.contains("a=fmtp:111 minptime=10;useinbandfec=1; maxaveragebitrate=16000000\r\n"));
        agent.answer();
        await(() -> logged("audio SdpObserver::onSetSuccess"));
        assertTrue(logged("audio SdpObserver::onSetSuccess"));

        agent.voice("pause");
        await(() -> logged("audio track callAudioTrack disabled"));
        assertFalse(SupportSession.getInstance().getMicState().getValue());
        assertTrue(logged("audio track callAudioTrack disabled"));
        agent.voice("resume");
        await(() -> SupportSession.getInstance().getMicState().getValue());
        assertTrue(SupportSession.getInstance().getMicState().getValue());

        agent.voice("stop");
        await(() -> logged("peer connection closed"));
        assertTrue(logged("peer connection closed"));
        assertFalse(SupportSession.getInstance().getMicState().getValue());
    }

    @Test
    public void withoutTheMicrophonePermissionTheVoiceRequestIsRejectedWithoutAsking() {
        join();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.voice("request");
        await(() -> agent.hasReceived(FeatureType.VoiceChat, MessageType.Response, 3));
        assertTrue(agent.hasReceived(FeatureType.VoiceChat, MessageType.Response, 3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
