/*
 * Fills a GetPermissionsFragment; HiltBaseFragment.inject calls it once per fragment.
 */
package control;

public interface FragmentInjector {
    void inject(GetPermissionsFragment fragment);

}
