package com.raltetix.remotecall.rtc.host;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubs.server.SupportServer;

/** A test with the support-server stand-in, whose address the app's server setting names. */
public abstract class ServerTestBase {
    protected SupportServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new SupportServer().start(0);
        app = RuntimeEnvironment.getApplication();
        AppStart.setServerAddress(app, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
