/*
 * Static setter that puts a PreferenceStore into a MainActivity's appSettings field during
 * injection.
 */
package com.raltetix.remotecall.rtc.host.scene.main;

import app.remote.PreferenceStore;

public final class MainActivityFields {
  public static void setMainDependency(MainActivity instance, PreferenceStore mainDependency) {
    instance.appSettings = mainDependency;
  }
}
