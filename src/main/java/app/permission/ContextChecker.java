/*
 * Wraps a permission request in a Single that emits true from the success callback and false from
 * the failure callback.
 */
package app.permission;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import app.device.PermissionRequester;

public final class ContextChecker {
    public static final ContextChecker INSTANCE = new ContextChecker();

    private ContextChecker() {
    }

    public final Single<Boolean> checkAsync(final Context context) {
        // Nothing runs until subscription, and each subscriber starts a new PermissionRequester
        // request.
        Single<Boolean> result = Single.create(emitter -> {
            new PermissionRequester().requestPermission(
                context,
                new SuccessCallback(emitter),
                new FailureCallback(emitter)
            );
        });
        return result;
    }
}
