/*
 * Writes the given PreferenceStore into the activity's settingsRepository field, setting that
 * dependency from outside the activity.
 */
package com.raltetix.remotecall.rtc.host.scene;

import app.remote.PreferenceStore;

public final class ActivityBinder {
   public static void bindHost(UrlSchemeActivity activity, PreferenceStore settingsRepository) {
      activity.settingsRepository = settingsRepository;
   }
}
