/*
 * Device-admin receiver that creates a DevicePolicies object when admin is enabled and, when the
 * user asks to disable admin, releases policies for this receiver's component. The static field
 * links the two callbacks, and onDisableRequested creates the object itself if it is still null,
 * so release always has an instance to call. The companion builds the receiver's ComponentName
 * from the app's package name and this class name.
 */
package com.raltetix.sonyperm.enterprise;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.velnenor.enterprise.DevicePolicies;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class SonyDeviceAdminReceiver extends DeviceAdminReceiver {
   /**
    * Static, so it is shared by every receiver instance. It stays null until onEnabled or
    * onDisableRequested has run in this process.
    */
   private static DevicePolicies devicePolicies;
   public static final SonyDeviceAdminReceiver.Companion companion = new SonyDeviceAdminReceiver.Companion(null);

   @Override
   public CharSequence onDisableRequested(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Covers a process in which onEnabled has not run, so the release below still has an object.
      if (devicePolicies == null) {
         devicePolicies = new DevicePolicies(context);
      }
      if (devicePolicies == null) {
         Logger2.info("Device policy is null");
      } else {
         Logger2.info("Device policy is released");
         SonyDeviceAdminReceiver.Companion receiverCompanion = companion;
         Context applicationContext = context.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
         ComponentName receiverComponent = receiverCompanion.getReceiverComponent(applicationContext);
         DevicePolicies policies = devicePolicies;
         Intrinsics.checkNotNull(policies);
         policies.releasePolicies(receiverComponent);
      }

      // Returning null means no warning text is shown to the user before admin is disabled.
      return null;
   }

   @Override
   public void onDisabled(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Logger2.info("Device Admin was disabled");
   }

   @Override
   public void onEnabled(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Logger2.info("Device Admin was enabled");
      // Each enable replaces any earlier instance, so the shared field holds the most recent one.
      devicePolicies = new DevicePolicies(context);
   }

   public static final class Companion {
      private Companion() {
      }

      public final ComponentName getReceiverComponent(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Pairs the given context's package name with this class's name; the caller passes the
         // application context, so the package is the app's own.
         return new ComponentName(context.getPackageName(), SonyDeviceAdminReceiver.class.getName());
      }

      /**
       * Public entry used by the static companion field; the marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
