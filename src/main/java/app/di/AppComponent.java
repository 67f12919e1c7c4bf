/*
 * Dagger component interface that hands out the session controller and the shared coroutine scope.
 */
package app.di;

import app.remote.SessionController;
import kotlinx.coroutines.CoroutineScope;

public interface AppComponent {
  SessionController getDeviceRegistry();

  CoroutineScope getScope();
}
