package com.raltetix.remotecall.rtc.host.scene;

/**
 * The object returned by generatedComponent() in HiltActivity is cast to this before injecting.
 */
public interface RepositoryInjector {
  void inject(RepositoryActivity repositoryActivity);
}
