package app.assistant2;

import androidx.databinding.ViewDataBinding;
import app.splash.BaseHiltFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AssistantFragment (data-binding fragment): the component glue of BaseHiltFragment, injecting AssistantFragment
 * at most once.
 */
public abstract class BaseBindingFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseHiltFragment<BINDING, VM> {
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BindingFragmentInjector) this.generatedComponent()).injectAssistantFragment((AssistantFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
