package app.permission;

import android.content.Context;

import od.w_2;

import app.device.PermissionRequester;

public final class ContextChecker {
    public static final ContextChecker INSTANCE = new ContextChecker();

    private ContextChecker() {
    }

    /**
     * Emits true when the permission request succeeds and false when it fails, through the emitter
     * given to the lambda.
     */
    public final w_2<Boolean> checkAsync(final Context context) {
        w_2<Boolean> result = w_2.j(emitter -> {
            new PermissionRequester().requestPermission(
                context,
                new SuccessCallback(emitter),
                new FailureCallback(emitter)
            );
        });
        return result;
    }
}
