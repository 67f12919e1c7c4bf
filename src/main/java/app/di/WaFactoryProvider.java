/*
 * Dagger factory with no dependencies; each get() creates a new LogcatSink as the LogSink and
 * rejects null.
 */
package app.di;

import app.logging.LogSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaFactoryProvider implements Factory<LogSink> {
  @Override
  public LogSink get() {
    return provide();
  }

  public static LogSink provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWaFactory());
  }
}
