package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

/**
 * Before the session: the permissions screen ("Allow", the user grants what is asked), the assistant screen
 * of a device without a control SDK, and the PIN screen joining a room of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest extends ServerTestBase {


    @Test
    public void grantingThePermissionsLeadsToTheAssistantScreenOnADeviceWithoutAControlSdk() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        for (int i = 0; i < 50 && !AppStart.screen(activity).equals("GetPermissionsFragment"); i++) AppStart.idle(100);
        Screens.tap(activity.getString(R.string.file_transfer_ok));
        AppStart.idle(300);
        AppStart.grantRequestedPermissions(activity); // notifications
        AppStart.idle(300);
        assertEquals("GetPermissionsFragment", AppStart.screen(activity));
        AppStart.grantRequestedPermissions(activity); // microphone, then the draw-over-apps and control steps
        for (int i = 0; i < 30 && AppStart.screen(activity).equals("GetPermissionsFragment"); i++) AppStart.idle(100);
        assertEquals("AssistantFragment", AppStart.screen(activity));
    }

    @Test
    public void theAccessCodeTypedOnThePinScreenJoinsItsRoom() {
        server.command("room 123455");
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.enterAccessCode(activity, "123455");
        for (int i = 0; i < 30 && server.log().stream().noneMatch(l -> l.startsWith("POST /wv/host/join")); i++) AppStart.idle(100);
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.startsWith("POST /wv/host/join") && l.contains("\"accessCode\":\"123455\"")));
    }
}
