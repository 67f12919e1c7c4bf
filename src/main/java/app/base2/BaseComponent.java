/*
 * Groups the activity-level injector interfaces with the Hilt activity component and entry-point
 * interfaces into one abstract type with no members of its own, for a concrete component to
 * extend.
 */
package app.base2;


public abstract class BaseComponent implements com.raltetix.remotecall.rtc.host.scene.RepositoryInjector, com.raltetix.remotecall.rtc.host.scene.ActivityInjector, com.raltetix.remotecall.rtc.host.scene.main.MainActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
