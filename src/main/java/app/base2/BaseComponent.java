package app.base2;

import com.raltetix.remotecall.rtc.host.scene.ActivityInjector;

/**
 * Abstract root implementing every listed interface; a concrete subclass must implement all of
 * them.
 */
public abstract class BaseComponent implements com.raltetix.remotecall.rtc.host.scene.RepositoryInjector, ActivityInjector, com.raltetix.remotecall.rtc.host.scene.main.MainActivityInjector, com.raltetix.remotecall.rtc.host.view.ActivityInjector, ed.a_2, id.a_2.a_3, id.e_2, dagger.hilt.android.internal.managers.f_2.a_2, ld.a_2 {
}
