package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import com.raltetix.remotecall.rtc.host.preferences.SettingsPreferences;
import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;

import app.adapters.FragmentExtKt;
import app.adapters.Navigator;
import app.base2.BooleanConstants;
import app.databinding.SettingsBaseBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.TitleLayoutBinding;
import app.remote.ConnectionState;
import app.remote.MediaControl;
import app.remote.PreferenceStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen. It shows the server address, opens ServerAddressFragment when the body is tapped, and stores
 * the switch state. The public fields are assigned by SettingsFragmentInjector.
 */
public final class SettingsFragment extends HiltBaseInjectedFragment<SettingsFragmentBinding, SettingsViewModel> {

    public ConnectionState settingsStore;
    public Navigator navigator;
    public MediaControl settingsLoader;
    public PreferenceStore settingsRepository;
    public SettingsPreferences preferences;

    @Override
    public int getLayoutId() {
        return com.raltetix.remotecall.rtc.host.R.layout.fragment_settings;
    }

    @Override
    public Integer getBindingVariableId() {
        return 10;
    }

    @Override
    public kotlin.Lazy<SettingsViewModel> createViewModel() {
        kotlin.jvm.functions.Function0<Fragment> ownerProvider = () -> this;

        kotlin.Lazy<ViewModelStoreOwner> viewModelStoreOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProvider.invoke());

        // The ViewModel store, creation extras and factory all come from this fragment. If the
        // owner is not an HasDefaultViewModelProviderFactory, extras fall back to androidx.lifecycle.viewmodel.CreationExtras.a_3.b and the factory to this fragment's
        // own.
        return FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), () -> viewModelStoreOwner.getValue().getViewModelStore(), () -> {
            ViewModelStoreOwner owner = viewModelStoreOwner.getValue();
            HasDefaultViewModelProviderFactory ownerWithExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner) : null;
            ViewModelProvider.Factory result;
            if (ownerWithExtras != null) {
                result = ownerWithExtras.getDefaultViewModelProviderFactory();
                if (result != null) {
                    return result;
                }
            }
            // Also reached when the owner is an HasDefaultViewModelProviderFactory but returns no factory.
            result = this.getDefaultViewModelProviderFactory();

            return result;
        });
    }

    private SettingsBaseBinding includedBinding;

    /**
     * Handles a click on the title's back button.
     * */
    private static void onTitleClicked(SettingsFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleBackPressed();
    }

    /**
     * Needs the binding and an injected settingsRepository, so it is only called from
     * onViewModelBound.
     */
    private void setupMenu() {
        getBinding().descriptionText.setText(getSettingsRepository().getServerAddress());
        getBinding().bodyLayout.setOnClickListener(view -> {
            onBodyClicked(this, view);
        });
    }

    private static void onBodyClicked(SettingsFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentExtKt.showFragment(fragment, new ServerAddressFragment());
    }

    private void setupSslOption() {
        // Visibility is set in both branches, so the separator and SSL row follow the flag
        // whatever the layout's default is.
        if(BooleanConstants.SHOW_SSL_OPTION) {
            requireView().findViewById(com.raltetix.remotecall.rtc.host.R.id.view_seperator1).setVisibility(View.VISIBLE);
            requireView().findViewById(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_ssl).setVisibility(View.VISIBLE);
        } else {
            requireView().findViewById(com.raltetix.remotecall.rtc.host.R.id.view_seperator1).setVisibility(View.GONE);
            requireView().findViewById(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_ssl).setVisibility(View.GONE);
        }
        // setChecked runs before the listener is attached, so restoring the stored state does not
        // call setUseSsl.
        getBinding().toggleSwitch.setChecked(getSettingsRepository().getUseSsl());
        getBinding().toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSslChecked(this, buttonView, isChecked);
        });
    }

    private static void onSslChecked(SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSettingsRepository().setUseSsl(isChecked);
    }

    /**
     * Hides the header view of the included layout.
     * */
    private void hideDivider() {
        // includedBinding stays null until onViewModelBound binds the included layout. Until then
        // both hide methods do nothing.
        View divider = includedBinding != null ? includedBinding.groupHeader : null;

        if(divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the options group of the included layout.
     */
    private void hideBanner() {
        if(includedBinding != null) {
            includedBinding.groupOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Valid only after injection has set settingsRepository. If the field is still null, Intrinsics.z is
     * called with its name.
     */
    public final PreferenceStore getSettingsRepository() {
        PreferenceStore preferenceStore = settingsRepository;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        return null;
    }

    @Override
    public void onBindView(SettingsViewModel viewModel, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        TitleLayoutBinding bindingTitle = getBinding().titleLayout;
        // The back button gets a listener only when both the title layout and the button exist.
        if(bindingTitle != null && bindingTitle.backButton != null) {
            bindingTitle.backButton.setOnClickListener(view -> {
                onTitleClicked(this, view);
            });
        }
        // Must be set before hideDivider and hideBanner below, which read includedBinding.
        includedBinding = (SettingsBaseBinding) DataBindingUtil.getBinding(getBinding().keypadLayout.getRoot());
        setupMenu();
        // Uses v1() to find the SSL views, so it runs here, after the fragment's view exists.
        setupSslOption();
        hideDivider();
        hideBanner();
    }
}
