/*
 * Contract for filling in a UrlSchemeActivity's dependencies; HiltAppCompatActivity casts its
 * generated component to this type.
 */
package com.raltetix.remotecall.rtc.host.scene;

public interface ActivityInjector {
   void inject(UrlSchemeActivity activity);
}
