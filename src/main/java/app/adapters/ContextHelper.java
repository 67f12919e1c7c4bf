package app.adapters;

import android.content.Context;

/**
 * Holds the application context for code that is handed this helper instead of a Context.
 */
public final class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
