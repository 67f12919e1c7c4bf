/*
 * Declares the injection entry point for ShowStatusFragment.
 */
package app.base;

public interface ComponentInjector {
    void inject(ShowStatusFragment fragment);
}
