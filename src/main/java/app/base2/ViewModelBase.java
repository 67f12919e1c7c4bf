package app.base2;

import app.assistant2.BindingFragmentInjector;
import app.assistant2.BindingFragmentInjectorV2;
import app.filestatus.FileTransferFragmentInjector;
import app.base.ComponentInjector;
import app.fragment.TermsScreenListener;
import app.settings.SettingsFragmentInjector;
import app.settings.SettingsInjector;
import app.splash.SplashListener;

import com.raltetix.remotecall.rtc.host.scene.pin.PinFragmentInjector;

import app.files.FileStatusInjector;

import app.report.ReportInjector;

/**
 * Abstract root for every fragment and screen injector listed here. A concrete subclass must
 * implement each interface, so adding an interface here requires that subclass to implement it
 * too.
 */
public abstract class ViewModelBase implements about.ui.FragmentInjector, BindingFragmentInjector, BindingFragmentInjectorV2, chatting.ui.FragmentInjector, FileStatusInjector, FileTransferFragmentInjector, control.FragmentInjector, PinFragmentInjector, SettingsFragmentInjector, SettingsInjector, SplashListener, ReportInjector, ComponentInjector, TermsScreenListener, ed.c_2, id.a_2.b_2, ld.a_2 {
}
