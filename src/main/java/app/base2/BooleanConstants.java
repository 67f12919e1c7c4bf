/*
 * Holds boolean switches read elsewhere. The boxed aliases resolve to Boolean.TRUE or
 * Boolean.FALSE, and NO_UPDATE takes its value from the build configuration.
 */
package app.base2;

public final class BooleanConstants {
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    /**
     * FALSE_ALIAS through FALSE_ALIAS_5 each resolve through the chain to Boolean.FALSE. Static
     * fields initialise in textual order, so each alias reads a field that is already set.
     */
    public static final Boolean FALSE_ALIAS = FALSE_VALUE;
    public static final Boolean FALSE_ALIAS_2 = FALSE_ALIAS;
    public static final Boolean FALSE_ALIAS_3 = FALSE_ALIAS_2;
    public static final Boolean TRUE_ALIAS = TRUE_VALUE;
    public static final Boolean FALSE_ALIAS_4 = FALSE_ALIAS_3;
    public static final Boolean FALSE_ALIAS_5 = FALSE_ALIAS_4;
    public static final boolean ASK_SKIP_PERMISSION_ERROR = false;
    public static final boolean NO_UPDATE = config.BuildConfig.NO_UPDATE;
    public static final boolean SHOW_SSL_OPTION = true;
    public static final boolean CAPTURE_PREVIEW = true;
    public static final Boolean FLAG = FALSE_VALUE;
}
