package interaction;

/**
 * This is a read-only view: consumers get the vf.f_2 stream of interactions and cannot emit.
 */
public interface InteractionSource {
    vf.f_2<Interaction> getInteractions();
}
