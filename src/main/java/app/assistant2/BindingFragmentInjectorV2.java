package app.assistant2;

/**
 * Hilt injector of AssistantInstallFragment; the fragment component implements it and
 * BaseBindingFragmentV2 calls it once on attach.
 */
public interface BindingFragmentInjectorV2 {
    void injectAssistantInstallFragment(AssistantInstallFragment fragment);
}
