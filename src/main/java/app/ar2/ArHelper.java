/*
 * A single shared INSTANCE with a private constructor, holding no state.
 */
package app.ar2;

public final class ArHelper {
  public static final ArHelper INSTANCE = new ArHelper();

  private ArHelper() {
  }
}
