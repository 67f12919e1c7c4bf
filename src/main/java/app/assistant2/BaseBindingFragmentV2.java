package app.assistant2;

import androidx.databinding.ViewDataBinding;
import app.splash.BaseHiltFragment;
import app.viewmodel.BaseViewModel;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AssistantInstallFragment (data-binding fragment): the component glue of BaseHiltFragment, injecting AssistantInstallFragment
 * at most once.
 */
public abstract class BaseBindingFragmentV2<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseHiltFragment<BINDING, VM> {
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BindingFragmentInjectorV2) this.generatedComponent()).injectAssistantInstallFragment((AssistantInstallFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
