/*
 * Collects the fragment-level injector and listener interfaces used by the app's screens, plus the
 * Hilt fragment component and entry point, into one abstract type with no members of its own.
 */
package app.base2;



public abstract class ViewModelBase implements about.ui.FragmentInjector, app.assistant2.BindingFragmentInjector, app.assistant2.BindingFragmentInjectorV2, app.filestatus.FileTransferFragmentInjector, control.FragmentInjector, com.raltetix.remotecall.rtc.host.scene.pin.PinFragmentInjector, app.splash.SplashListener, app.base.ComponentInjector, app.fragment.TermsScreenListener, app.settings.SettingsFragmentGeneratedInjector, app.settings.ServerAddressFragmentGeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
