package app.permission2;

/**
 * Build-dependent permission behaviour, bound by AppModule (SkipPermissionChecker).
 */
public interface PermissionPolicy {
    boolean isSkipEnabled();

    boolean getAskSkipError();
}
