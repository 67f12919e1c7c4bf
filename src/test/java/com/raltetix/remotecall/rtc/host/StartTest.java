package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

/** The program's start: App and MainActivity, the splash screen and its update check against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {


    private static boolean shows(String text) {
        return Screens.visibleTexts().contains(text);
    }

    @Test
    public void startShowsTheSplashThenThePermissionsScreenWhenNoUpdateIsOffered() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        assertTrue(app instanceof App);
        assertEquals("SplashFragment", AppStart.screen(activity));
        for (int i = 0; i < 50 && !AppStart.screen(activity).equals("GetPermissionsFragment"); i++) AppStart.idle(100);
        assertEquals("GetPermissionsFragment", AppStart.screen(activity));
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.startsWith("GET /wv/android/update_check?")));
    }

    @Test
    public void anOfferedUpdateOpensTheInstallationPageAndEndsWhenThePackageIsInstalled() throws Exception {
        server.command("update " + app.getPackageName() + " 999");
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        for (int i = 0; i < 50 && !shows(app.getString(R.string.btn_update)); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().toString(), shows(app.getString(R.string.alert_update_title)));
        Screens.findByText(app.getString(R.string.btn_update)).performClick();
        AppStart.idle(300);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getDataString();
        assertTrue(url, url.startsWith(server.baseUrl() + "wv/android/update?updateList="));
        assertTrue(url, Uri.decode(url).contains("\"packageName\":\"" + app.getPackageName() + "\""));

        // the new version is installed: the receiver's PACKAGE_ADDED ends the update and the app goes on
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(999);
        assertEquals("SplashFragment", AppStart.screen(activity));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        for (int i = 0; i < 30 && !AppStart.screen(activity).equals("GetPermissionsFragment"); i++) AppStart.idle(100);
        assertEquals("GetPermissionsFragment", AppStart.screen(activity));
    }

    @Test
    public void laterGoesOnToThePermissionsScreen() {
        server.command("update " + app.getPackageName() + " 999");
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        for (int i = 0; i < 50 && !shows(app.getString(R.string.btn_later_update)); i++) AppStart.idle(100);
        Screens.findByText(app.getString(R.string.btn_later_update)).performClick();
        for (int i = 0; i < 30 && !AppStart.screen(activity).equals("GetPermissionsFragment"); i++) AppStart.idle(100);
        assertEquals("GetPermissionsFragment", AppStart.screen(activity));
    }
}
