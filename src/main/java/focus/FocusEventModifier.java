package focus;

import t0.h_2;

/**
 * Implementers also take on every member of t0.h_2.b_2.
 */
public interface FocusEventModifier extends h_2.b_2 {
    void applyFocusProperties(a1.c_2 properties);
}
