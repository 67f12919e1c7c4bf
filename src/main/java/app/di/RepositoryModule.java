/*
 * Both repository bindings return the one object from SupportSession.Companion.getInstance(), seen
 * as a RemoteControlService or as a SessionActionHandler.
 */
package app.di;

import app.ar.RemoteControlService;
import app.ar.SessionActionHandler;
import app.ar.SupportSession;

public final class RepositoryModule {
  public static final RepositoryModule INSTANCE = new RepositoryModule();

  private RepositoryModule() {
  }

  /**
   * Single source for both getters, so the two interfaces always refer to the same session object.
   */
  private final SupportSession createDatabase() {
    return SupportSession.Companion.getInstance();
  }

  public final RemoteControlService getRepository() {
    return createDatabase();
  }

  public final SessionActionHandler getSecondaryRepository() {
    return createDatabase();
  }
}
