package interaction;

/**
 * This is a read-only view: consumers get the kotlinx.coroutines.flow.Flow stream of interactions and cannot emit.
 */
public interface InteractionSource {
    kotlinx.coroutines.flow.Flow<Interaction> getInteractions();
}
