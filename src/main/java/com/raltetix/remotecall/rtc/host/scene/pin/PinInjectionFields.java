/*
 * Static setters that inject two LauncherProvider instances into a PinFragment: one for the
 * draw-overlay request and one for media projection.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

public final class PinInjectionFields {
  public static void setLauncherProvider(PinFragment instance, LauncherProvider launcherProvider) {
    instance.drawOverlayLauncherProvider = launcherProvider;
  }

  public static void setMediaProjectionLauncherProvider(PinFragment instance, LauncherProvider launcherProvider) {
    instance.mediaProjectionLauncherProvider = launcherProvider;
  }
}
