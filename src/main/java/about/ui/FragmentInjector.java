package about.ui;

/**
 * The result of b() is cast to this type inside HiltBaseFragment.inject.
 */
public interface FragmentInjector {
    /**
     * Injects the dependencies of the given AboutFragment.
     */
    void inject(AboutFragment fragment);
}
