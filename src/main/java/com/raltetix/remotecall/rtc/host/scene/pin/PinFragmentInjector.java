/*
 * Contract for a component that fills a PinFragment's injected fields.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

public interface PinFragmentInjector {
  void inject(PinFragment pinFragment);
}
