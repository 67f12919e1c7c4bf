/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call, so it
 * can seed the lazy owner lookup used for view models.
 */
package about.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragmentProvider) {
        super(0);
        this.fragment = fragmentProvider;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
