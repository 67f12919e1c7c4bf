package focus;

import androidx.compose.ui.Modifier;

/**
 * Implementers also take on every member of androidx.compose.ui.Modifier.b_2.
 */
public interface FocusEventModifier extends Modifier.b_2 {
    void applyFocusProperties(androidx.compose.ui.focus.FocusProperties properties);
}
