/*
 * Combines the Hilt activity-retained component with its activity-builder and lifecycle entry
 * points, adding no members.
 */
package app.base2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ServiceBase implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
