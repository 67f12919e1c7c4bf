/*
 * Declares a callback that receives each FocusEvent, on top of FocusEventModifier's hook.
 */
package focus;

public interface FocusEventListener extends FocusEventModifier {
    void onFocusEvent(FocusEvent event);
}
