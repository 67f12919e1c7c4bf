package app.assistant2;

/**
 * Hilt injector of AssistantFragment; the fragment component implements it and BaseBindingFragment
 * calls it once on attach.
 */
public interface BindingFragmentInjector {
    void injectAssistantFragment(AssistantFragment fragment);
}
