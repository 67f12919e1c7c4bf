/*
 * Extends the read-only source with two ways to push an Interaction: suspending emit and
 * non-suspending tryEmit.
 */
package interaction;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface MutableInteractionSource extends InteractionSource {
    Object emit(Interaction interaction, Continuation<? super Unit> continuation);

    boolean tryEmit(Interaction interaction);
}
