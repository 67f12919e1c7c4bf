/*
 * Permission policy that never enables skipping, while whether to report a skip error comes from a
 * shared constant.
 */
package app.permission2;

import app.base2.BooleanConstants;

public final class SkipPermissionChecker implements PermissionPolicy {
    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean getAskSkipError() {
        return BooleanConstants.ASK_SKIP_PERMISSION_ERROR;
    }
}
