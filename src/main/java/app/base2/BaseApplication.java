package app.base2;

import android.app.Application;

import com.raltetix.remotecall.rtc.host.App;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class BaseApplication extends Application implements ld.c_2 {
    private boolean injected = false;
    /**
     * The supplier builds the singleton component with a module wrapping this application
     * instance.
     */
    private final d_2 componentManager = new d_2(new e_2() {
        @Override
        public Object get() {
            return AppSingletonComponent.builder().applicationModule(new jd.a_2(BaseApplication.this)).build();
        }
    });

    public final d_2 getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    protected void inject() {
        // The flag makes repeated calls no-ops, so injection runs at most once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppInjector) b()).inject((App) ld.e_2.a(this));
    }

    @Override
    public void onCreate() {
        // Inject before super.onCreate so injected fields are set before any later startup code.
        inject();
        super.onCreate();
    }
}
