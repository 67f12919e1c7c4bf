/*
 * Stores whether a permission was granted; DefaultImpls gives fallback bodies that read false and
 * ignore writes.
 */
package com.raltetix.knox.repository;

public interface Repository {
    boolean isPermissionGranted();

    void setPermissionGranted(boolean granted);

    public final class DefaultImpls {
        public static boolean isPermissionGranted(Repository repository) {
            return false;
        }

        public static void setPermissionGranted(Repository repository, boolean isGranted) {
        }
    }
}
