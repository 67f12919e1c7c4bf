package app.settings;

/**
 * Implemented by the fragment component: injects CreateObjectError (it has nothing injected).
 */
public interface CreateObjectErrorGeneratedInjector {
    void injectCreateObjectError(CreateObjectError createObjectError);
}
