package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ar.SslSocketHolder;
import app.ar.SupportSession;
import app.drawing.DrawingOverlay;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import stubs.agent.AgentConsole;
import stubs.server.SupportServer;

/** The agent's camera, AR and drawing requests in a session after the PIN join, with the agent console. */
@RunWith(RobolectricTestRunner.class)
public class CameraDrawingTest {
    private SupportServer server;
    private AgentConsole agent;

    @Before
    public void start() throws Exception {
        server = new SupportServer().start(0);
        server.command("room 123455");
        AppStart.setServerAddress(RuntimeEnvironment.getApplication(), server.baseUrl());
        System.setProperty(SslSocketHolder.CERTIFICATE_PROPERTY, server.push().certificate().getPath());
        agent = AgentConsole.forRoom(server, "123455").start();
    }

    @After
    public void stop() {
        if (SupportSession.isSessionActive()) SupportSession.getInstance().stopSession();
        agent.stop();
        server.stop();
        System.clearProperty(SslSocketHolder.CERTIFICATE_PROPERTY);
    }

    /** PIN join, the screen-capture prompt allowed, until the agent has the host's ready status. */
    private MainActivity join() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.enterAccessCode(activity, "123455");
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) AppStart.idle(100);
        AppStart.grantRequestedPermissions(activity);
        for (int i = 0; i < 100 && !agent.hasReceived(FeatureType.Status, MessageType.Information, 0); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Status, MessageType.Information, 0));
        return activity;
    }

    @Test
    public void theAgentsDrawingShowsOnTheOverlayUntilClearedAndStopped() {
        join();
        DrawingOverlay overlay = SupportSession.getInstance().getDrawingView();
        agent.drawStart();
        for (int i = 0; i < 30 && !overlay.isAttachedToWindow(); i++) AppStart.idle(100);
        assertTrue(overlay.isAttachedToWindow());
        agent.stroke("0.1,0.1", "0.5,0.4", "0.6,0.8");
        for (int i = 0; i < 30 && overlay.getShapeCount() == 0; i++) AppStart.idle(100);
        assertEquals(1, overlay.getShapeCount());
        overlay.capture();

        agent.drawClear();
        for (int i = 0; i < 30 && overlay.getShapeCount() > 0; i++) AppStart.idle(100);
        assertEquals(0, overlay.getShapeCount());

        agent.stroke("0.2,0.2", "0.3,0.3");
        for (int i = 0; i < 30 && overlay.getShapeCount() == 0; i++) AppStart.idle(100);
        overlay.getToolbox().secondaryButton.performClick(); // the toolbox's clear
        assertEquals(0, overlay.getShapeCount());
        overlay.getToolbox().quaternaryButton.performClick(); // the toolbox's pen: leave drawing mode
        for (int i = 0; i < 30 && !agent.hasReceived(FeatureType.Drawing, MessageType.Event, 1); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Drawing, MessageType.Event, 1));

        agent.drawStop();
        for (int i = 0; i < 30 && overlay.isAttachedToWindow(); i++) AppStart.idle(100);
        assertFalse(overlay.isAttachedToWindow());
    }
}
