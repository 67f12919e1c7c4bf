/*
 * Base fragment that inflates a data-binding layout and pairs it with a view model scoped to the
 * fragment. onCreateView inflates layoutResId and makes the fragment the binding's lifecycle
 * owner. When viewModelId is not -1, it also stores the view model in that binding variable.
 * onViewCreated then passes the same view model to onViewModelCreated. The view model is built
 * lazily by ViewModelProvider from the subclass's getViewModelClass and cached, so every access
 * returns one instance.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.raltetix.remotecall.rtc.host.scene.LifecycleAwareFragment;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseBindingFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends LifecycleAwareFragment {
    protected BINDING binding;

    private final int layoutResId;
    private final int viewModelId;
    /**
     * Creation is deferred so that getViewModelClass, an abstract method, is not called from this
     * constructor before subclass fields are initialised. The first getViewModel call creates or
     * fetches the instance.
     */
    private final Lazy viewModelLazy;

    public BaseBindingFragment(int layoutResId, int viewModelId) {
        this.layoutResId = layoutResId;
        this.viewModelId = viewModelId;
        final class ViewModelInitializer extends Lambda<VM> implements Function0<VM> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final VM invoke() {
                ViewModelProvider provider = new ViewModelProvider(BaseBindingFragment.this);
                return (VM) provider.get(BaseBindingFragment.this.getViewModelClass());
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This runs after onCreateView, so an override of onViewModelCreated can use both the
        // binding and the view model.
        onViewModelCreated(getViewModel());
    }

    protected final BINDING getBinding() {
        BINDING binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Thrown when the binding is read before onCreateView has assigned it.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void onViewModelCreated(VM viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    /**
     * Hook called with the binding variable id just before the view model is bound; onCreateView
     * ignores its return value.
     */
    public VM selectViewModel(int i) {
        return getViewModel();
    }

    protected final void setBinding(BINDING binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        BaseBindingFragment<BINDING, VM> baseBindingFragment = BaseBindingFragment.this;
        int i = baseBindingFragment.layoutResId;
        // attachToParent is false because the fragment system adds the returned root view itself.
        final BINDING inflatedBinding = DataBindingUtil.inflate(layoutInflater, i, viewGroup, false);
        // Making the fragment the lifecycle owner lets LiveData used in binding expressions update
        // the views while the fragment is active.
        inflatedBinding.setLifecycleOwner(baseBindingFragment);
        // -1 means no binding variable is set for the view model.
        Integer num = baseBindingFragment.viewModelId == -1 ? null : baseBindingFragment.viewModelId;
        if (num != null) {
            int intValue = num.intValue();
            baseBindingFragment.selectViewModel(intValue);
            // The same cached instance from getViewModel is bound here, so the layout and
            // onViewModelCreated share one view model.
            inflatedBinding.setVariable(intValue, baseBindingFragment.getViewModel());
        }
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate<BINDING>(\n      …      }\n                }");
        setBinding(inflatedBinding);
        return getBinding().getRoot();
    }

    public abstract Class<VM> getViewModelClass();
}
