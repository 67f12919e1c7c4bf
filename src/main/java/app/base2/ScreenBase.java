/*
 * Combines the Hilt view-model component and its factory entry point, with no members.
 */
package app.base2;

public abstract class ScreenBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
