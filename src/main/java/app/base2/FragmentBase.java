package app.base2;

import app.di.AppComponent;

/**
 * Combines AppInjector with AppComponent; concrete subclasses must implement both.
 */
public abstract class FragmentBase implements AppInjector, AppComponent, fd.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, ld.a_2 {
}
