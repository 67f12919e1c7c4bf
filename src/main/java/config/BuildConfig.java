package config;

/**
 * Build flags of this flavour (asp / release).
 */
public final class BuildConfig {
    /** When true, the splash screen skips the update check. */
    public static final boolean NO_UPDATE = false;
    /** When true, an offered update may not be postponed ("cancel" instead of "later"). */
    public static final boolean FORCED_UPDATE = false;
    public static final boolean HAS_PLAY_STORE = true;

    private BuildConfig() {
    }
}
