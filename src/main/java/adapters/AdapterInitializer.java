package adapters;

import android.app.Application;

/**
 * Process-wide entry point the Application calls once at start so the adapters can reach the
 * application afterwards.
 */
public final class AdapterInitializer {
    public static final AdapterInitializer instance = new AdapterInitializer();

    private Application application;

    private AdapterInitializer() {
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
