// Stand-in for the control SDK class com.raltetix.control.assistant.AssistantControl (SDK not served
// by any registry): control through the accessibility "assistant" plugin, whose state it reads from
// the plugin library stand-in (com.raltetix.android.plugin.library.RsAccessibilityManager).
package com.raltetix.control.assistant;

import android.app.Activity;
import android.content.Context;

import com.raltetix.android.plugin.library.RsAccessibilityManager;
import com.raltetix.control.Controllable;
import com.raltetix.control.ControllableType;
import com.raltetix.control.callback.PermissionCallback;
import com.raltetix.control.callback.ShouldUpdateCallback;
import com.raltetix.control.callback.UpdateCallback;
import com.raltetix.control.data.ControlResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stubs.android.ScreenInput;

public final class AssistantControl implements Controllable {
    private final Context context;

    public AssistantControl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ControllableType getType() {
        return ControllableType.Assistant;
    }

    /** Controllable only while the plugin's accessibility service is enabled. */
    @Override
    public boolean isControllable() {
        return RsAccessibilityManager.Companion.isPluginEnabled(context);
    }

    /** Granted while the plugin is installed; whether it is enabled is what isControllable tells. */
    @Override
    public void requestPermission(Activity activity, String licenseKey, PermissionCallback callback) {
        boolean installed = RsAccessibilityManager.Companion.isPluginInstalled(context);
        callback.onPermissionResult(new ControlResult(installed ? ControlResult.GRANTED : ControlResult.DENIED));
    }

    /** The only error that can be seen here: the plugin is not (or no longer) enabled. */
    @Override
    public void observeError(Function1<? super Throwable, Unit> observer) {
        if (!isControllable()) {
            observer.invoke(new IllegalStateException("assistant plugin is not enabled"));
        }
    }

    /** The plugin's service performs the agent's input while it is enabled (here: stubs.android.ScreenInput). */
    @Override
    public void injectPointer(int action, int x, int y) {
        if (isControllable()) {
            ScreenInput.pointer(action, x, y);
        }
    }

    @Override
    public void injectText(String text) {
        if (isControllable()) {
            ScreenInput.text(text);
        }
    }

    /** An update is due while the plugin is not installed or the server at baseUrl offers another version (asked on a worker thread). */
    public void shouldUpdate(String baseUrl, ShouldUpdateCallback callback) {
        new Thread(() -> callback.onUpdateStatus(updateDue(baseUrl)), "assistant-update-check").start();
    }

    private boolean updateDue(String baseUrl) {
        String installed = RsAccessibilityManager.installedVersion(context);
        String offered = RsAccessibilityManager.offeredVersion(baseUrl);
        return !RsAccessibilityManager.Companion.isPluginInstalled(context) || offered != null && !offered.equals(installed);
    }

    /** Installs the plugin from baseUrl when an update is due; answers 105 installed, 106 not needed, 107 failed. */
    public void startUpdate(String baseUrl, UpdateCallback callback) {
        new Thread(() -> {
            if (updateDue(baseUrl)) install(baseUrl, callback);
            else callback.onUpdate(UpdateCallback.UPDATE_NOT_NEEDED);
        }, "assistant-update").start();
    }

    private void install(String baseUrl, UpdateCallback callback) {
        new RsAccessibilityManager("").installAssistantDirectly(context, baseUrl, code -> {
            callback.onUpdate(code == RsAccessibilityManager.RESULT_OK ? UpdateCallback.UPDATE_INSTALLED : UpdateCallback.UPDATE_FAILED);
            return Unit.INSTANCE;
        }, progress -> Boolean.TRUE);
    }
}
