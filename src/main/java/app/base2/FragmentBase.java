/*
 * Combines the App injector, AppComponent and two Hilt entry points into one memberless abstract
 * type.
 */
package app.base2;

import app.di.AppComponent;

public abstract class FragmentBase implements AppInjector, AppComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
