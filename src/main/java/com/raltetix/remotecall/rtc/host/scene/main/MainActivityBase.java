/*
 * Runs dependency injection for MainActivity at most once, when the activity's context first
 * becomes available. The constructor registers a context listener whose callback calls inject().
 * inject() casts this object to GeneratedComponentManagerHolder, takes its generated component as
 * a MainActivityInjector, and has it fill the activity's fields.
 */
package com.raltetix.remotecall.rtc.host.scene.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase extends com.raltetix.remotecall.rtc.host.scene.RepositoryActivity {

    private boolean injected = false;
    MainActivityBase() {
        // Injection runs once a context becomes available.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Once the flag is set, any later call, from the listener or elsewhere, does nothing, so
        // the fields are filled only once.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
