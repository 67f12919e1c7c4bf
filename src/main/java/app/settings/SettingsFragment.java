package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.f_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.x0_2;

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

import hf.d0_2;
import hf.p_2;

/**
 * Settings screen. It shows a token, opens CreateObjectError when the body is tapped, and stores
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
    public te.h_2<SettingsViewModel> createViewModel() {
        gf.a_2<Fragment> ownerProvider = () -> this;

        te.h_2<b1_2> viewModelStoreOwner = te.i_2.b(te.l_2.NONE, () -> (b1_2) ownerProvider.invoke());

        // The ViewModel store, creation extras and factory all come from this fragment. If the
        // owner is not an m_2, extras fall back to g3.a_2.a_3.b and the factory to this fragment's
        // own.
        return t0_2.b(this, d0_2.b(SettingsViewModel.class), () -> t0_2.a(viewModelStoreOwner).getViewModelStore(), () -> {
            b1_2 owner = t0_2.a(viewModelStoreOwner);
            m_2 ownerWithExtras = owner instanceof m_2 ? ((m_2)owner) : null;
            g3.a_2 result;
            if (ownerWithExtras != null) {
                result = ownerWithExtras.getDefaultViewModelCreationExtras();
            } else {
                result = g3.a_2.a_3.b;
            }
            return result;
        }, () -> {
            b1_2 owner = t0_2.a(viewModelStoreOwner);
            m_2 ownerWithExtras = owner instanceof m_2 ? ((m_2)owner) : null;
            x0_2.b_2 result;
            if (ownerWithExtras != null) {
                result = ownerWithExtras.getDefaultViewModelProviderFactory();
                if (result != null) {
                    return result;
                }
            }
            // Also reached when the owner is an m_2 but returns no factory.
            result = this.getDefaultViewModelProviderFactory();

            return result;
        });
    }

    private SettingsBaseBinding includedBinding;

    /**
     * Handles a click on the title's back button.
     * */
    private static void onTitleClicked(SettingsFragment fragment, View v) {
        p_2.h(fragment, "this$0");
        fragment.handleBackPressed();
    }

    /**
     * Needs the binding and an injected settingsRepository, so it is only called from
     * onViewModelBound.
     */
    private void setupMenu() {
        getBinding().descriptionText.setText(getSettingsRepository().getToken());
        getBinding().bodyLayout.setOnClickListener(view -> {
            onBodyClicked(this, view);
        });
    }

    private static void onBodyClicked(SettingsFragment fragment, View v) {
        p_2.h(fragment, "this$0");
        FragmentExtKt.showFragment(fragment, new CreateObjectError(), null, null, 6, null);
    }

    private void setupSslOption() {
        // Visibility is set in both branches, so the separator and SSL row follow the flag
        // whatever the layout's default is.
        if(BooleanConstants.SHOW_SSL_OPTION) {
            v1().findViewById(com.raltetix.remotecall.rtc.host.R.id.view_seperator1).setVisibility(View.VISIBLE);
            v1().findViewById(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_ssl).setVisibility(View.VISIBLE);
        } else {
            v1().findViewById(com.raltetix.remotecall.rtc.host.R.id.view_seperator1).setVisibility(View.GONE);
            v1().findViewById(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_ssl).setVisibility(View.GONE);
        }
        // setChecked runs before the listener is attached, so restoring the stored state does not
        // call setNotificationsEnabled.
        getBinding().toggleSwitch.setChecked(getSettingsRepository().isFirstRun());
        getBinding().toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSslChecked(this, buttonView, isChecked);
        });
    }

    private static void onSslChecked(SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
        p_2.h(fragment, "this$0");
        fragment.getSettingsRepository().setNotificationsEnabled(isChecked);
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
     * Valid only after injection has set settingsRepository. If the field is still null, p_2.z is
     * called with its name.
     */
    public final PreferenceStore getSettingsRepository() {
        PreferenceStore preferenceStore = settingsRepository;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        p_2.z("settingsRepository");
        return null;
    }

    @Override
    public void onViewModelBound(SettingsViewModel viewModel, Bundle savedInstanceState) {
        p_2.h(viewModel, "viewModel");

        TitleLayoutBinding bindingTitle = getBinding().titleLayout;
        // The back button gets a listener only when both the title layout and the button exist.
        if(bindingTitle != null && bindingTitle.backButton != null) {
            bindingTitle.backButton.setOnClickListener(view -> {
                onTitleClicked(this, view);
            });
        }
        // Must be set before hideDivider and hideBanner below, which read includedBinding.
        includedBinding = (SettingsBaseBinding) f_2.f(getBinding().keypadLayout.t());
        setupMenu();
        // Uses v1() to find the SSL views, so it runs here, after the fragment's view exists.
        setupSslOption();
        hideDivider();
        hideBanner();
    }
}
