/*
 * Provides a static prepare entry point that takes no arguments and returns nothing.
 */
package app.device;

public final class PermissionPrep {
    public static void prepare() {
    }
}
