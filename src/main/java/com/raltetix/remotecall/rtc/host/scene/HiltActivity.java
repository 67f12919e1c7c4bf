/*
 * Base activity that builds its dependency component lazily and injects itself once per instance.
 * The constructor registers a listener so that inject runs as soon as the activity's context is
 * available. inject fetches the component through componentManager, casts it to RepositoryInjector
 * and passes in this activity cast to RepositoryActivity. The component manager is created at most
 * once and is shared by generatedComponent and inject.
 */
package com.raltetix.remotecall.rtc.host.scene;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private final Object componentLock = new Object();
   private volatile ActivityComponentManager componentManager;
   private boolean injected = false;

   private void registerInjectListener() {
      addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked creation: the volatile field lets later callers skip the lock, and the
      // second check inside the lock stops two threads from each building a manager.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag is set before injecting, so a repeated context callback does not inject a second
      // time.
      if (!injected) {
         injected = true;
         RepositoryInjector injector = (RepositoryInjector) generatedComponent();
         RepositoryActivity hostActivity = (RepositoryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
         injector.inject(hostActivity);
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   HiltActivity() {
      registerInjectListener();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
