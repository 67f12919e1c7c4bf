package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import stubs.server.SupportServer;

/** The PIN screen's outcomes, the terms and demo-cautions steps, about, settings and the start from a link. */
@RunWith(RobolectricTestRunner.class)
public class BeforeSessionTest extends ServerTestBase {

    private static MainActivity toPinScreen() {
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.toPinScreen(activity);
        return activity;
    }

    private static void typeKeys(MainActivity activity, String digits) {
        for (char c : digits.toCharArray()) AppStart.pressKey(activity, KeyEvent.KEYCODE_0 + (c - '0'));
        AppStart.idle(100);
    }

    private static boolean joined(SupportServer server, String code) {
        return server.log().stream().anyMatch(l -> l.startsWith("POST /wv/host/join") && l.contains("\"accessCode\":\"" + code + "\""));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) AppStart.idle(100);
    }

    /** After the join the session asks for the screen-capture permission. */
    private static boolean captureRequested(MainActivity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
        return next != null && String.valueOf(next.intent.getComponent()).contains("MediaProjection");
    }

    @Test
    public void aShortCodeIsNotSentAndAnUnknownCodeShowsTheServersError() {
        server.command("room 123455");
        MainActivity activity = toPinScreen();
        typeKeys(activity, "123");
        assertEquals(5, shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Screens.tap(activity.getString(R.string.access_code_connect_text));
        AppStart.idle(300);
        assertFalse(server.log().toString(), server.log().stream().anyMatch(l -> l.startsWith("POST /wv/host/join")));
        typeKeys(activity, "999"); // the sixth digit connects
        String error = "[40992] " + activity.getString(R.string.access_code_error_text);
        waitFor(() -> Screens.findByText(error) != null);
        assertTrue(joined(server, "123999"));
        assertNotNull(Screens.visibleTexts().toString(), Screens.findByText(error));
    }

    @Test
    public void withoutANetworkTheJoinWaitsForRetry() {
        server.command("room 123455");
        MainActivity activity = toPinScreen();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        typeKeys(activity, "123455");
        waitFor(() -> Screens.findByText(activity.getString(R.string.retry)) != null);
        assertNotNull(Screens.findByText(activity.getString(R.string.connect_to_network)));
        assertFalse(joined(server, "123455"));
        AppStart.connectWifi(activity);
        Screens.tap(activity.getString(R.string.retry));
        waitFor(() -> joined(server, "123455"));
        assertTrue(server.log().toString(), joined(server, "123455"));
    }

    @Test
    public void aCodeThatAsksForAgreementShowsTheTermsAndAgreeingGoesOnToJoin() {
        server.command("room 123455 agree");
        MainActivity activity = toPinScreen();
        typeKeys(activity, "123455");
        waitFor(() -> AppStart.screen(activity).equals("TermsOfAgreementFragment"));
        assertEquals("TermsOfAgreementFragment", AppStart.screen(activity));
        waitFor(() -> Screens.findByText(SupportServer.TERMS_TEXT) != null);
        assertNotNull(Screens.visibleTexts().toString(), Screens.findByText(SupportServer.PRIVACY_TEXT));
        Screens.tap(activity.getString(R.string.label_agree_all));
        AppStart.idle(300);
        Screens.tap(activity.getString(R.string.label_agree));
        waitFor(() -> captureRequested(activity));
        assertEquals("PinFragment", AppStart.screen(activity));
        assertTrue(captureRequested(activity));
    }

    @Test
    public void aDemoCodeShowsTheCautionsAndOkGoesOnToJoin() {
        server.command("room 222226 demo");
        MainActivity activity = toPinScreen();
        typeKeys(activity, "222226");
        waitFor(() -> Screens.findByText(activity.getString(R.string.demo_cautions_title)) != null);
        Screens.tap(activity.getString(R.string.ok));
        waitFor(() -> captureRequested(activity));
        assertTrue(captureRequested(activity));
        assertTrue(Screens.findByText(activity.getString(R.string.demo_cautions_title)) == null);
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity activity = toPinScreen();
        Screens.tap(activity.getString(R.string.label_about));
        AppStart.idle(300);
        assertEquals("AboutFragment", AppStart.screen(activity));
        assertNotNull(Screens.findByText("VER 7.6.1.245"));
        Screens.tap(activity.getString(R.string.about_open_source)); // the content viewer with the licences asset
        AppStart.idle(500);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().stream().anyMatch(t -> t.contains("Apache License 2.0")));
        Screens.tap(activity.getString(R.string.desc_back_arrow));
        AppStart.idle(300);
        assertEquals("AboutFragment", AppStart.screen(activity));
    }

    @Test
    public void settingsChangeTheServerAddressAndSslAndRefuseAnInvalidAddress() throws Exception {
        SupportServer other = new SupportServer().start(0);
        try {
            other.command("room 123455");
            MainActivity activity = toPinScreen();
            String old = new SettingsPreferences(activity).getServerAddress();
            Screens.tap(activity.getString(R.string.label_settings));
            AppStart.idle(300);
            editAddress(old, "not an address");
            assertEquals(old, new SettingsPreferences(activity).getServerAddress());
            View ssl = Screens.findById(R.id.switch_ssl);
            ssl.performClick();
            assertTrue(new SettingsPreferences(activity).getUseSsl());
            ssl.performClick();
            assertFalse(new SettingsPreferences(activity).getUseSsl());
            editAddress(old, "127.0.0.1:" + other.port() + "/");
            Screens.tap(activity.getString(R.string.desc_back_arrow)); // settings -> PIN
            AppStart.idle(300);
            typeKeys(activity, "123455");
            waitFor(() -> joined(other, "123455"));
            assertTrue(other.log().toString(), joined(other, "123455"));
            assertFalse(joined(server, "123455"));
        } finally {
            other.stop();
        }
    }

    /** On the settings screen: open the address editor, type the address, go back (which saves it). */
    private static void editAddress(String shown, String typed) {
        Screens.tap(shown);
        AppStart.idle(300);
        ((EditText) Screens.findByText(shown)).setText(typed);
        Screens.tap(RuntimeEnvironment.getApplication().getString(R.string.desc_back_arrow));
        AppStart.idle(300);
    }

    @Test
    public void aLinkWithACodeFillsAndSubmitsThePin() {
        server.command("room 123455");
        MainActivity activity = AppStart.launchLink("remotecall://join/123455").get();
        AppStart.toPinScreen(activity);
        waitFor(() -> joined(server, "123455"));
        assertTrue(server.log().toString(), joined(server, "123455"));
    }
}
