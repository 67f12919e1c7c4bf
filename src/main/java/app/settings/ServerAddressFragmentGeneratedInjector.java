package app.settings;

/**
 * Implemented by the fragment component: injects ServerAddressFragment (it has nothing injected).
 */
public interface ServerAddressFragmentGeneratedInjector {
    void injectServerAddressFragment(ServerAddressFragment serverAddressFragment);
}
