package com.raltetix.remotecall.rtc.host.pns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.protocol.FeatureType;
import app.protocol.MessageType;
import json.GsonProvider;

/** Push messages as they cross the wire: built by PnsDataFactory, read back and sorted by PnsDataFilter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PnsWireTest {
    private final Gson gson = new GsonProvider().create();

    private PnsData<Object> overTheWire(PnsData<?> sent) {
        return gson.fromJson(gson.toJson(sent), new TypeToken<PnsData<Object>>() {}.getType());
    }

    @Test
    public void factoryMessagesAreRecognisedByTheFilterAfterTheWire() {
        PnsData<Object> pause = overTheWire(PnsDataFactory.INSTANCE.pause("host-1"));
        assertEquals(MessageType.Event, pause.getType());
        assertEquals(FeatureType.Status, pause.getCategory());
        assertTrue(PnsDataFilter.INSTANCE.isPause(pause));
        assertFalse(PnsDataFilter.INSTANCE.isResume(pause));
        assertTrue(pause.isEmpty());

        PnsData<Object> leave = overTheWire(PnsDataFactory.INSTANCE.leave("host-1"));
        assertTrue(PnsDataFilter.INSTANCE.isLeave(leave));
        assertFalse(PnsDataFilter.INSTANCE.isForceLeave(leave));
    }

    @Test
    public void aMessageBodyIsReadBackAsItsType() {
        PnsData<Object> ice = overTheWire(PnsDataFactory.INSTANCE.iceCandidate("host-1", 1, 0, "audio", "candidate:1 1 udp 1 127.0.0.1 9 typ host"));
        assertTrue(PnsDataFilter.INSTANCE.isConnectionIce(ice));
        assertFalse(PnsDataFilter.INSTANCE.isConnectionSdp(ice));
        String json = gson.toJson(ice.getMessage());
        assertTrue(json, json.contains("candidate:1 1 udp"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anEmptyMessageHasNoBody() {
        overTheWire(PnsDataFactory.INSTANCE.leave("host-1")).getMessage();
    }
}
