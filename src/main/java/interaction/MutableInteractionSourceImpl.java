package interaction;

import kotlin.coroutines.Continuation;

import te.z_2;

import vf.c0_2;
import vf.v_2;

final class MutableInteractionSourceImpl implements MutableInteractionSource {

    /**
     * Each instance owns one flow created with DROP_OLDEST, and every emit and tryEmit goes
     * through it.
     */
    private final v_2<Interaction> interactionFlow = c0_2.b(0, 16, uf.a_2.DROP_OLDEST, 1, null);

    public MutableInteractionSourceImpl() {
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super z_2> continuation) {
        Object objEmit = getInteractions().emit(interaction, continuation);
        // If the flow's emit returns ze.b_2.c(), that value is passed back unchanged. Any other
        // result becomes z_2.a.
        return objEmit == ze.b_2.c() ? objEmit : z_2.a;
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        hf.p_2.h(interaction, "interaction");
        return getInteractions().d(interaction);
    }

    @Override
    public v_2<Interaction> getInteractions() {
        return this.interactionFlow;
    }
}
