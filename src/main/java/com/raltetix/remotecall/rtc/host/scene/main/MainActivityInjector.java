/*
 * Contract for a component that fills a MainActivity's injected fields.
 */
package com.raltetix.remotecall.rtc.host.scene.main;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
