/*
 * Listens for package broadcasts, reads the package name from the intent data, looks up its
 * version code through PackageVersions and logs both. Only a PACKAGE_ADDED action reaches the
 * listener given at construction, as (package name, version code). Intents without data are
 * ignored.
 */
package welvotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import applog.AppLog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import packageinfo.PackageVersions;

public final class PackageAddedReceiver extends BroadcastReceiver {

   private Function2<? super String, ? super Integer, Unit> onPackageAddedListener;

   public PackageAddedReceiver(Function2<? super String, ? super Integer, Unit> onPackageAddedListener) {
      super();
      Intrinsics.checkNotNullParameter(onPackageAddedListener, "onPackageAddedListener");
      this.onPackageAddedListener = onPackageAddedListener;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Without data there is no package name, so the intent is dropped silently.
      if(intent.getData() != null) {
         String action = intent.getAction();
         Uri data = intent.getData();
         Intrinsics.checkNotNull(data);
         // For a package URI, the scheme-specific part is the package name itself.
         String packageName = data.getSchemeSpecificPart();
         final PackageVersions versions = PackageVersions.INSTANCE;
         Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
         // The lookup runs for every action, even ones that are then only logged.
         int versionCode = versions.getVersionCode(context, packageName);
         AppLog.e(this.toString(), "onReceive() action : " + action + ", packageName : " + packageName + ", versionCode : " + versionCode);
         if(Intrinsics.areEqual(action, "android.intent.action.PACKAGE_ADDED")) {
            this.onPackageAddedListener.invoke(packageName, versionCode);
         }
      }

   }
}
