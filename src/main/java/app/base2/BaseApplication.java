/*
 * Application base that builds the app-wide dependency component on first use and injects the App
 * instance before the platform's own onCreate work. The component manager holds a supplier that
 * builds AppSingletonComponent with an ApplicationContextModule bound to this application.
 * generatedComponent reads through that manager, and inject casts the result to AppInjector to
 * fill the App.
 */
package app.base2;

import android.app.Application;

import com.raltetix.remotecall.rtc.host.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so any later call to inject returns at once and members are injected
     * only once.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppSingletonComponent.builder().applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The running object must be an App, or the explicit cast after unsafeCast throws
     * ClassCastException.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppInjector) generatedComponent()).inject((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so injected members are already set when the
        // rest of startup runs.
        inject();
        super.onCreate();
    }
}
