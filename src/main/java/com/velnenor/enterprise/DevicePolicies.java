package com.velnenor.enterprise;

import android.content.ComponentName;
import android.content.Context;

public class DevicePolicies {
   /**
    * Holds nothing; releasePolicies has no effect.
    */
   public DevicePolicies(Context context) {
   }

   public void releasePolicies(ComponentName admin) {
   }
}
