/*
 * Backs a mutable interaction source with one shared flow that is created with the object and
 * never replaced. getInteractions exposes that flow to collectors, and both emit and tryEmit push
 * into that same flow, so anything either path sends reaches every collector.
 */
package interaction;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

final class MutableInteractionSourceImpl implements MutableInteractionSource {

    /**
     * Built once per instance. Every caller of getInteractions, emit and tryEmit works on this
     * same flow object.
     */
    private final MutableSharedFlow<Interaction> interactionFlow = SharedFlowKt.b(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, 1, null);

    public MutableInteractionSourceImpl() {
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
        // Hands the interaction and the caller's continuation straight to the flow's emit, so this
        // call may suspend.
        Object objEmit = getInteractions().emit(interaction, continuation);
        // If the flow's emit returns kotlin.coroutines.intrinsics.IntrinsicsKt.c(), that value is passed back unchanged. Any other
        // result becomes Unit.a.
        return objEmit == kotlin.coroutines.intrinsics.IntrinsicsKt.c() ? objEmit : Unit.a;
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        // Throws on a null interaction before the flow sees it. emit has no such check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interaction, "interaction");
        return getInteractions().d(interaction);
    }

    @Override
    public MutableSharedFlow<Interaction> getInteractions() {
        return this.interactionFlow;
    }
}
