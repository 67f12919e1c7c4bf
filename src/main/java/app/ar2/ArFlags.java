/*
 * Holds one private static boolean, which isEnabled returns.
 */
package app.ar2;

public final class ArFlags {
  private static boolean ENABLE_AR;

  public static final boolean isEnabled() {
    return ENABLE_AR;
  }

}
