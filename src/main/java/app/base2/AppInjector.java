/*
 * Declares the single injection call that receives the App instance; BaseApplication calls it on
 * its generated component.
 */
package app.base2;

import com.raltetix.remotecall.rtc.host.App;

public interface AppInjector {

  void inject(App app);
}
