package app.settings;

import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.SettingsServerBaseBinding;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

/**
 * Server-address editor opened from the Settings screen: the edit text is bound to
 * SettingsViewModel.mutableAddress, the clear button empties it, and the title's action button
 * (SettingsViewModel.triggerRefresh) saves the address and goes back.
 */
public final class ServerAddressFragment extends HiltBaseFragment<SettingsServerBaseBinding, SettingsViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_server;
    }

    @Override
    public Integer getBindingVariableId() {
        return 10;
    }

    @Override
    public kotlin.Lazy<SettingsViewModel> createViewModel() {
        return FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                () -> ((ViewModelStoreOwner) this).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) this).getDefaultViewModelProviderFactory());
    }

    @Override
    public void onBindView(SettingsViewModel viewModel, Bundle savedInstanceState) {
        getBinding().titleBinding.setViewModel(viewModel);
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), unit -> {
            viewModel.saveAddress(viewModel.getMutableAddress().getValue());
            handleBackPressed();
        });
    }
}
