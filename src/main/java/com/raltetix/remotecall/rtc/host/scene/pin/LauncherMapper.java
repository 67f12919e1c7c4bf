/*
 * Stateless function, shared through INSTANCE, that returns the launcher held by a
 * LauncherProvider.Created state, after checkNotNullParameter rejects a null argument.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LauncherMapper extends Lambda<ActivityResultLauncher<Intent>>
    implements Function1<LauncherProvider.Created, ActivityResultLauncher<Intent>> {
  public static final LauncherMapper INSTANCE = new LauncherMapper();

  @Override
  public final ActivityResultLauncher<Intent> invoke(LauncherProvider.Created it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return ((LauncherProvider.Created)it).getLauncher();
  }

  LauncherMapper() {
    super(1);
  }
}
