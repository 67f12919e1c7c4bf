package com.raltetix.remotecall.rtc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Not a test: the host's part. Robolectric builds the app (the manifest's App) and starts its launcher
 * activity, runs the main looper, and prints the screen; then it delivers the user's steps one at a time
 * and prints the screen after each, with the activities the app started. Steps (-Dapp.steps, separated by ';'):
 *   tap:TEXT   tap the shown view with this text      tapid:NAME   tap the view with R.id.NAME
 *   type:TEXT  type into the focused (or first) field  key:CODE     a key code (e.g. 66 = enter, 8 = "1")
 *   back       the back key                            wait:MS      run the looper and clocks for MS ms
 *   grant      the user allows what the app asked for (runtime permissions, drawing over other apps, screen capture)
 *   open       the user opens the app again from the launcher: its living activity comes back (a new one if none is left)
 *   pick:PATH[,PATH...]  the user picks these files (copied onto the device) in the file picker the app opened
 *   copy:TEXT  the user copies this text on the device (the clipboard)
 *   jobs       the device runs the app's scheduled jobs (JobScheduler), e.g. the error-log upload
 *   accessibility:PACKAGE/CLASS  the user turns this accessibility service on in the system settings and
 *              comes back to the app
 * tap: reaches a Compose node when no view shows the text; the Compose screens' texts print with the views'.
 * The device has a back camera with a flash and a front camera; the system gives the app's texture views their surfaces.
 * -Dapp.server=URL sets the server address first, as the settings screen would; -Dapp.noPlayStore=true
 * turns the "no Play Store" setting on; -Dapp.playStore=true: the device has the Play Store.
 *   mvn -q test -Dtest=RunApp -Dapp.server=http://127.0.0.1:18080/ -Dapp.steps="wait:2000;tap:OK"
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        String server = System.getProperty("app.server");
        if (server != null) AppStart.setServerAddress(RuntimeEnvironment.getApplication(), server);
        new com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences(RuntimeEnvironment.getApplication())
                .setNoPlayStore(Boolean.getBoolean("app.noPlayStore"));
        if (Boolean.getBoolean("app.playStore")) AppStart.installPlayStore(RuntimeEnvironment.getApplication());
        AppStart.addCameras();
        String link = System.getProperty("app.data");
        ActivityController<? extends Activity> start = link != null ? AppStart.launchLink(link)
                : AppStart.launch(new Intent(Intent.ACTION_MAIN));
        shown.add(start);
        step(start.get(), "wait:" + Long.getLong("app.runMillis", 1000L));
        String steps = System.getProperty("app.steps", "");
        Activity current = start.get();
        for (String s : steps.split(";")) {
            if (s.trim().equals("open")) current = open();
            if (!s.isBlank()) current = step(current, s.trim());
        }
        try {
            File png = Screens.savePng(new File("target/screenshots/RunApp.png"));
            System.out.println(png == null ? "=== nothing on screen" : "=== screenshot: " + png.getAbsolutePath());
        } catch (RuntimeException e) { // Compose's vector images draw only with native graphics
            System.out.println("=== no screenshot: " + e);
        }
    }

    /**
     * The user opens the app from the launcher: Android brings its task's top activity back (stopped while the
     * home screen showed, then restarted and resumed), and starts the launcher activity only when none is left.
     */
    private static Activity open() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = shown.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) continue;
            if (((androidx.lifecycle.LifecycleOwner) c.get()).getLifecycle().getCurrentState()
                    .isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) c.pause().stop();
            c.restart().resume().visible();
            return c.get();
        }
        ActivityController<? extends Activity> opened = AppStart.launch(new Intent(Intent.ACTION_MAIN));
        shown.add(opened);
        return opened.get();
    }

    private static Activity step(Activity activity, String s) throws Exception {
        String arg = s.contains(":") ? s.substring(s.indexOf(':') + 1) : "";
        if (s.startsWith("tap:")) {
            Screens.tap(arg);
        } else if (s.startsWith("tapid:")) {
            int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            View v = Screens.findById(id);
            if (v == null) throw new IllegalStateException("no shown view with id " + arg);
            v.performClick();
        } else if (s.startsWith("type:")) {
            View f = activity.getCurrentFocus();
            if (!(f instanceof EditText)) f = first(activity.getWindow().getDecorView());
            ((EditText) f).append(arg);
        } else if (s.startsWith("key:")) {
            AppStart.pressKey(activity, Integer.parseInt(arg));
        } else if (s.startsWith("accessibility:")) {
            AppStart.enableAccessibilityService(activity, arg);
            for (ActivityController<? extends Activity> c : shown) if (c.get() == activity) c.pause().resume();
        } else if (s.equals("grant")) {
            AppStart.grantRequestedPermissions(activity);
        } else if (s.startsWith("pick:")) {
            List<File> files = new ArrayList<>();
            for (String path : arg.split(",")) {
                File onDevice = new File(activity.getFilesDir(), new File(path).getName());
                Files.copy(new File(path).toPath(), onDevice.toPath(), StandardCopyOption.REPLACE_EXISTING);
                files.add(onDevice);
            }
            if (!AppStart.pick(activity, files.toArray(new File[0]))) throw new IllegalStateException("no file picker is open");
        } else if (s.startsWith("copy:")) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", arg));
        } else if (s.equals("jobs")) {
            AppStart.runScheduledJobs();
        } else if (s.equals("back")) {
            activity.onBackPressed();
        } else if (!s.startsWith("wait:") && !s.equals("open")) {
            throw new IllegalArgumentException("unknown step " + s);
        }
        long ms = s.startsWith("wait:") ? Long.parseLong(arg) : 300;
        AppStart.idle(ms);
        activity = started(activity);
        for (View root : Screens.windows()) AppStart.giveSurfaces(root);
        System.out.println("=== after " + s + " ===");
        for (String t : Screens.visibleTexts()) System.out.println("  text: " + t);
        for (String t : ComposeScreens.texts()) System.out.println("  text: " + t);
        return activity;
    }

    /** Activities on screen, oldest first. */
    private static final java.util.List<ActivityController<? extends Activity>> shown = new java.util.ArrayList<>();

    /**
     * Android brings up the app's own activities that the app started (a dialog from any context, the result screen)
     * and takes away the ones that finished.
     */
    private static Activity started(Activity current) throws ClassNotFoundException {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(current.getPackageName())) {
                System.out.println("  started: " + next);
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<? extends Activity> c : shown) c.get().finish();
            ActivityController<? extends Activity> c =
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            shown.add(c);
            current = c.get();
            AppStart.idle(300);
        }
        for (java.util.Iterator<ActivityController<? extends Activity>> it = shown.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                // Android removes what a destroyed activity left on screen (its dialogs) with it.
                android.view.WindowManagerGlobal.getInstance().closeAll(c.get().getActivityToken(), null, "Activity");
                c.pause().stop().destroy();
                it.remove();
            }
        }
        return current;
    }

    private static EditText first(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = first(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
