/*
 * Android application class that, at startup, logs device and build details, wires up app-wide
 * context holders and error-log upload, registers activity-result handling and installs a
 * process-wide uncaught-exception handler. That handler logs every error and drops those whose
 * cause chain holds an InterruptedException. Any other error goes to Crashlytics and then to the
 * default handler that was in place before. settingsPreferences must be assigned before the
 * error-log service name is first requested.
 */
package com.raltetix.remotecall.rtc.host;

import android.os.Build;

import adapters.AdapterInitializer;
import app.adapters.AppContextHolder;
import app.base2.BaseApplication;
import app.base2.BooleanConstants;
import logging.Logger2;
import app.logging.AppLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.service.ErrorLogUploadJobService;

import errorlog.AppType;
import errorlog.ErrorLogger;
import errorlog.ProductInfo;

import kotlin.jvm.internal.Intrinsics;

import rx_activity_result2.RxActivityResult;

public final class App extends BaseApplication {
    public SettingsPreferences settingsPreferences;
    private Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler;

    /**
     * Throws the uninitialized-property exception when the field is null, so the return null below
     * is never reached.
     */
    public final SettingsPreferences getSettingsPreferences() {
        SettingsPreferences c = this.settingsPreferences;
        if (c != null) {
            return c;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingsPreferences");
            return null;
        }
    }

    /**
     * Walks the cause chain, so a RuntimeException wrapping an InterruptedException returns true;
     * a null argument returns false at once.
     */
    private final boolean containsInterruptedException(Throwable e) {
        for (; e != null; e = e.getCause()) {
            if (e instanceof InterruptedException) {
                return true;
            }
        }
        return false;
    }

    private final void configureErrorLogUpload() {
        ErrorLogger.Companion.initialize(this, new ProductInfo("RemoteCall7", "ASP"), AppType.Host, "7.6.1.245", new ErrorLogger.ServiceProvider() {
            @Override
            public String getServiceClassName() {
                return String.valueOf(ErrorLogUploadJobService.class.getCanonicalName());
            }

            @Override
            public String getServiceName() {
                // Built on each call, so it reflects the base URL at that moment, and it fails if
                // settingsPreferences is still unset.
                return App.this.getSettingsPreferences().getBaseUrl() + "collector/el";
            }
        });
    }

    private final void handleUncaughtException(Thread thread, Throwable error) {
        Logger2.logException(error);
        // Returning here skips both Crashlytics and the previous handler, so interrupted errors
        // are only logged.
        if (this.containsInterruptedException(error)) {
            Logger2.logDebug("ignore InterruptedException");
            return;
        }

        FirebaseCrashlytics.getInstance().recordException(error);
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = this.previousUncaughtExceptionHandler;
        // Null when no default handler existed before onCreate.
        if (defaultUncaughtExceptionHandler != null) {
            defaultUncaughtExceptionHandler.uncaughtException(thread, error);
        }
    }

    private final void logDeviceInfo() {
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        String packageName = this.getPackageName();
        String isCustomNoUpdate = String.valueOf(BooleanConstants.NO_UPDATE);

        String infoHeader = "\n==============================";
        String modelLog = "\nModel:" + model;
        String sdkVersionLog = "\nSdkVersion:" + sdkVersion;
        String packageNameLog = "\nPackageName:" + packageName;
        String flavorLog = "\nFlavor:" + "asp" + " / " + "release";
        String versionLog = "\nVersion:" + "7.6.1.245" + " / " + 245;
        String noUpdateLog = "\nNoUpdate:" + isCustomNoUpdate;

        // The framing lines mark the start and end of the block in the log.
        String log = new StringBuilder().append(infoHeader).toString() + modelLog + sdkVersionLog + packageNameLog + flavorLog + versionLog + noUpdateLog + "\n==============================";
        Logger2.logInfo(log);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logDeviceInfo();

        AppContextHolder.Companion.getInstance().setApplicationContext(this);
        configureErrorLogUpload();

        AppLogger.INSTANCE.setApplicationContext(this);
        RxActivityResult.register(this);

        // Captured before the replacement on the next line; reading it afterwards would make the
        // handler chain to itself.
        this.previousUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handleUncaughtException(thread, throwable));

        AdapterInitializer.instance.init(this);
    }
}
