package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.service.ControlStateService;

/**
 * The assistant screen of a device without a control SDK but with the Play Store: the accessibility plugin is
 * installed from the store, or downloaded from the support server (the "no Play Store" setting).
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest extends ServerTestBase {
    private static final String PLUGIN = "com.raltetix.android.plugin.assistant";

    @Before
    public void installPlayStore() {
        AppStart.installPlayStore(app);
    }

    /** From the start through the permissions screen ("Allow", the user grants) to the assistant screen. */
    private ActivityController<MainActivity> toTheAssistantScreen() {
        ActivityController<MainActivity> controller = AppStart.launch(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = controller.get();
        AppStart.allowPermissions(activity);
        for (int i = 0; i < 30 && !AppStart.screen(activity).equals("AssistantFragment"); i++) AppStart.idle(100);
        assertEquals("AssistantFragment", AppStart.screen(activity));
        return controller;
    }

    @Test
    public void theDirectInstallDownloadsThePluginWithProgressThenTheEnabledPluginLeadsToThePinScreen() {
        new SettingsPreferences(app).setNoPlayStore(true);
        ActivityController<MainActivity> controller = toTheAssistantScreen();
        MainActivity activity = controller.get();
        Screens.findByText(app.getString(R.string.assistant_install)).performClick();
        List<Integer> progress = new ArrayList<>();
        for (int i = 0; i < 100 && !AppStart.screen(activity).equals("AssistantInstallFragment"); i++) AppStart.idle(20);
        for (int i = 0; i < 200 && AppStart.screen(activity).equals("AssistantInstallFragment"); i++) {
            int p = ((ProgressBar) Screens.findById(R.id.progressBarInstall)).getProgress();
            if (progress.isEmpty() || progress.get(progress.size() - 1) != p) progress.add(p);
            AppStart.idle(20);
        }
        assertTrue(server.log().toString(), server.log().contains("GET /download/" + PLUGIN + ".apk"));
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 100));

        // installed, not yet enabled: the assistant screen opens the accessibility guide
        assertEquals("AssistantFragment", AppStart.screen(activity));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, guide.getAction());

        // the user turns the plugin's service on there and comes back
        AppStart.enableAccessibilityService(app, PLUGIN + "/" + PLUGIN + ".AssistantService");
        controller.pause().resume();
        for (int i = 0; i < 50 && !AppStart.screen(activity).equals("PinFragment"); i++) AppStart.idle(100);
        assertEquals("PinFragment", AppStart.screen(activity));
    }

    @Test
    public void aRefusedDownloadShowsTheFailureDialog() {
        server.command("noplugin");
        new SettingsPreferences(app).setNoPlayStore(true);
        MainActivity activity = toTheAssistantScreen().get();
        Screens.findByText(app.getString(R.string.assistant_install)).performClick();
        String fail = app.getString(R.string.guide_install_fail);
        for (int i = 0; i < 50 && !Screens.visibleTexts().contains(fail); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().contains(fail));
        Screens.findByText(app.getString(R.string.assistant_ok)).performClick();
        for (int i = 0; i < 30 && !AppStart.screen(activity).equals("AssistantFragment"); i++) AppStart.idle(100);
        assertEquals("AssistantFragment", AppStart.screen(activity));
        assertFalse(Screens.visibleTexts().contains(fail));
    }

    @Test
    public void aNewerPluginOnTheServerIsInstalledOnConfirmationThenTheControlStateWatcherStarts() {
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = PLUGIN;
        plugin.versionName = "1";
        shadowOf(app.getPackageManager()).installPackage(plugin);
        server.command("plugin 2");
        MainActivity activity = toTheAssistantScreen().get();
        String update = app.getString(R.string.update);
        for (int i = 0; i < 50 && Screens.findByText(update) == null; i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().contains(app.getString(R.string.assistant_update_title)));
        Screens.findByText(update).performClick();
        for (int i = 0; i < 50 && !AppStart.screen(activity).equals("PinFragment"); i++) AppStart.idle(100);
        assertTrue(server.log().toString(), server.log().contains("GET /download/" + PLUGIN + ".apk"));
        assertEquals("PinFragment", AppStart.screen(activity));
        Intent watcher = shadowOf(app).getNextStartedService();
        assertNotNull(watcher);
        assertEquals(ControlStateService.class.getName(), watcher.getComponent().getClassName());
    }

    @Test
    public void withThePlayStoreTheInstallOpensThePluginsStorePage() {
        toTheAssistantScreen();
        Screens.findByText(app.getString(R.string.assistant_install)).performClick();
        AppStart.idle(300);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PLUGIN, store.getDataString());
    }
}
