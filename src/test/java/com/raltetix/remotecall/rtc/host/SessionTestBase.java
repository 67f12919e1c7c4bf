package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import app.ar.SslSocketHolder;
import app.ar.SupportSession;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import stubs.agent.AgentConsole;
import stubs.server.SupportServer;

/**
 * The other end of a session for the session tests: the support-server stand-in (with its push server and relay)
 * knowing room 123455, the app pointed at it, and the agent console in that room; join() is the user's PIN join.
 */
public abstract class SessionTestBase {
    protected SupportServer server;
    protected AgentConsole agent;

    /** The agent console of the room, as a test class wants it set up. */
    protected AgentConsole agentConsole(SupportServer server) throws Exception {
        return AgentConsole.forRoom(server, "123455");
    }

    @Before
    public void startStandIns() throws Exception {
        server = new SupportServer().start(0);
        server.command("room 123455");
        AppStart.setServerAddress(RuntimeEnvironment.getApplication(), server.baseUrl());
        System.setProperty(SslSocketHolder.CERTIFICATE_PROPERTY, server.push().certificate().getPath());
        agent = agentConsole(server).start();
    }

    @After
    public void stopStandIns() {
        if (SupportSession.isSessionActive()) SupportSession.getInstance().stopSession();
        if (agent != null) agent.stop();
        server.stop();
        System.clearProperty(SslSocketHolder.CERTIFICATE_PROPERTY);
    }

    /** PIN join, the screen-capture prompt allowed, until the agent has the host's ready status. */
    protected MainActivity join() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.enterAccessCode(activity, "123455");
        for (int i = 0; i < 50 && !AppStart.allowScreenCapture(activity); i++) AppStart.idle(100);
        for (int i = 0; i < 100 && !agent.hasReceived(FeatureType.Status, MessageType.Information, 0); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Status, MessageType.Information, 0));
        AppStart.idle(300); // what the join left for the main thread (the session's message handlers) runs
        return activity;
    }
}
