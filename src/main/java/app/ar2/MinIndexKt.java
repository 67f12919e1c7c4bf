/*
 * Returns the index of the smallest element, or -1 for an empty list. On ties the earliest index
 * wins, because only a strictly smaller value replaces it.
 */
package app.ar2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MinIndexKt {
  public static final <T extends Comparable<? super T>> int indexOfMin(List<? extends T> list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    if (list.isEmpty()) {
      return -1;
    }
    int indexOfFirst = 0;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).compareTo(list.get(indexOfFirst)) < 0) {
        indexOfFirst = i;
      }
    }
    return indexOfFirst;
  }
}
