/*
 * Null-tolerant equality: identical references, including two nulls, are equal. Otherwise a null
 * first argument gives false, and in every other case first.equals(second) decides.
 */
package loader;

public final class ObjectUtils {
  public static boolean equal(Object first, Object second) {
    boolean isEqual;
    if (first != second) {
      isEqual = true;
      if (first == null || !first.equals(second)) {
        return false;
      }
    } else {
      isEqual = true;
    }

    return isEqual;
  }
}
