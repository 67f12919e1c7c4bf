package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.content.ClipData;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;
import com.raltetix.remotecall.rtc.host.service.AndroidForegroundService;

/** The host's part, shared by the launcher and the tests: start the launcher activity, let time pass. */
public final class AppStart {
    private AppStart() {}

    /** Points the app at a server ("http://127.0.0.1:18080/"), as the settings screen would. */
    public static void setServerAddress(Context context, String url) {
        SettingsPreferences prefs = new SettingsPreferences(context);
        prefs.setUseSsl(url.startsWith("https://"));
        prefs.setServerAddress(url.replaceFirst("^https?://", ""));
    }

    /**
     * Android installs every app with its signing certificate; Robolectric's package has none, so the
     * host gives the app's package one (the update check sends its hash).
     */
    public static void installSigningCertificate(Context context) {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature("3082012d3081d8a003020102")};
    }

    /** The device is on a Wi-Fi network (the host's network state). */
    @SuppressWarnings("deprecation")
    public static void connectWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The user allows what the app last asked for: its runtime permissions, drawing over other apps and
     * capturing the screen (the system's screen-capture prompt answers with its result intent).
     */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowSettings.setCanDrawOverlays(true);
        allowScreenCapture(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * A hardware key press as the platform delivers it: to the focused views, then, when none takes it, to the
     * unhandled-key listeners (ViewRootImpl does that second step on a device; Robolectric does not).
     */
    public static void pressKey(Activity activity, int keyCode) {
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent event = new android.view.KeyEvent(action, keyCode);
            android.view.View decor = activity.getWindow().getDecorView();
            if (!activity.dispatchKeyEvent(event)) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(decor, "dispatchUnhandledKeyEvent",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.view.KeyEvent.class, event));
            }
        }
    }

    /** The device has the Play Store app. */
    public static void installPlayStore(Context context) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
    }

    /** The user turns this accessibility service ("package/class") on in the system's accessibility settings. */
    public static void enableAccessibilityService(Context context, String component) {
        android.provider.Settings.Secure.putString(context.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component);
    }

    /** The user allows the system's screen-capture prompt if the app showed it (its result intent goes back); false if not. */
    public static boolean allowScreenCapture(Activity activity) {
        boolean answered = false;
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (asked.intent.getComponent() != null && asked.intent.getComponent().getClassName().contains("MediaProjection")) {
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, stubs.android.ScreenCaptureConsent.allowed());
                answered = true;
            }
        }
        return answered;
    }

    /**
     * From the permissions screen of a first start to the PIN screen, then the user types the code (a complete code
     * connects by itself: auto-connect is on by default).
     */
    public static void enterAccessCode(MainActivity activity, String code) {
        toPinScreen(activity);
        for (char digit : code.toCharArray()) Screens.tap(String.valueOf(digit));
    }

    /**
     * Android creates a bound service and hands its binder to the caller; Robolectric hands bindService
     * callers the binder it is given, so the host gives it the foreground service's own (its onBind).
     */
    public static void provideBoundServices(Context context) {
        Intent intent = new Intent(context, AndroidForegroundService.class);
        shadowOf((android.app.Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), Robolectric.buildService(AndroidForegroundService.class, intent).get().onBind(intent));
    }

    /** The device's cameras: a back camera with a flash and a front camera, both giving 1280x720. */
    public static void addCameras() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        for (int facing : new int[] {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
            shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21, new Size(1280, 720)).addOutputSize(0x22, new Size(1280, 720)).build()); // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview)
            shadowOf(manager).addCamera(String.valueOf(facing), c);
        }
    }

    /** The system hands a preview surface to each shown texture view of the app that waits for one. */
    public static void giveSurfaces(View view) {
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null && !((TextureView) view).isAvailable()) {
            SurfaceTexture texture = new SurfaceTexture(0);
            ((TextureView) view).setSurfaceTexture(texture);
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 720, 1280);
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) giveSurfaces(((ViewGroup) view).getChildAt(i));
    }

    /**
     * The user picks these files of the device in the system's document picker that the activity opened
     * (ACTION_GET_CONTENT): the picker returns their content URIs; false if no picker is open.
     */
    public static boolean pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker == null || !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction())) return false;
        String authority = activity.getPackageName() + ".content.ftp.provider";
        ClipData clip = null;
        for (File f : files) {
            Uri uri = FileProvider.getUriForFile(activity, authority, f);
            if (clip == null) clip = ClipData.newRawUri(f.getName(), uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        return true;
    }

    /** The device's media provider (MediaStore), once per application. */
    public static void provideMediaStore() {
        if (mediaStoreOf != RuntimeEnvironment.getApplication()) {
            Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
            mediaStoreOf = RuntimeEnvironment.getApplication();
        }
    }

    private static Context mediaStoreOf;

    public static ActivityController<MainActivity> launch(Intent intent) {
        installSigningCertificate(RuntimeEnvironment.getApplication());
        provideBoundServices(RuntimeEnvironment.getApplication());
        connectWifi(RuntimeEnvironment.getApplication());
        provideMediaStore();
        ComposeScreens.resetMainDispatcher();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent);
        c.setup();
        return c;
    }

    /** Opens a link as the browser would: the link activity starts MainActivity, which is launched here. */
    public static ActivityController<MainActivity> launchLink(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        Robolectric.buildActivity(com.raltetix.remotecall.rtc.host.scene.UrlSchemeActivity.class, view).setup();
        return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The permissions screen of a first start: the user taps "Allow" and grants what the app asks for. */
    public static void allowPermissions(MainActivity activity) {
        for (int i = 0; i < 50 && !screen(activity).equals("GetPermissionsFragment"); i++) idle(100);
        Screens.tap(activity.getString(R.string.file_transfer_ok));
        idle(300);
        grantRequestedPermissions(activity);
        idle(300);
        grantRequestedPermissions(activity);
    }

    /** From the start to the PIN screen: the permissions are allowed and the no-control-SDK notice, if shown, is confirmed. */
    public static void toPinScreen(MainActivity activity) {
        allowPermissions(activity);
        for (int i = 0; i < 30 && Screens.findByText(activity.getString(R.string.ok)) == null && !screen(activity).equals("PinFragment"); i++) idle(100);
        if (Screens.findByText(activity.getString(R.string.ok)) != null) Screens.tap(activity.getString(R.string.ok));
        for (int i = 0; i < 30 && !screen(activity).equals("PinFragment"); i++) idle(100);
    }

    /** The next activity the app started (waited for), built and shown as the system would. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            idle(100);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the fragment that MainActivity shows now. */
    public static String screen(MainActivity activity) {
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        return f == null ? "none" : f.getClass().getSimpleName();
    }

    /** Runs the main looper for about this long of real time, so work on other threads can come back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The device's JobScheduler runs the app's pending jobs (their constraints hold here): each job's service
     * gets onStartJob with the job's id and extras until it finishes; a job that asks for no reschedule is dropped.
     */
    public static void runScheduledJobs() throws ClassNotFoundException {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            ServiceController<? extends JobService> c =
                    Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create();
            JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null);
            if (c.get().onStartJob(params)) {
                for (int i = 0; i < 200 && !shadowOf(c.get()).getIsJobFinished(); i++) idle(50);
            }
            if (!shadowOf(c.get()).getIsRescheduleNeeded()) scheduler.cancel(job.getId());
            c.destroy();
        }
    }
}
