package interaction;

import kotlin.coroutines.Continuation;

import te.z_2;

public interface MutableInteractionSource extends InteractionSource {
    /**
     * This suspends through the Continuation. tryEmit is the non-suspending form and reports
     * success as a boolean.
     */
    Object emit(Interaction interaction, Continuation<? super z_2> continuation);

    boolean tryEmit(Interaction interaction);
}
