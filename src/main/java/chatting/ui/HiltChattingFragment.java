package chatting.ui;

import androidx.databinding.ViewDataBinding;
import app.splash.BaseHiltFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChattingFragment (data-binding fragment): the component glue of BaseHiltFragment, injecting ChattingFragment
 * at most once.
 */
public abstract class HiltChattingFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseHiltFragment<BINDING, VM> {
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectChattingFragment((ChattingFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
