/*
 * One-argument function that launches its stored intent on the ActivityResultLauncher it is given
 * and returns Unit; invoke casts the untyped argument first.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LaunchIntentAction extends Lambda implements Function1 {
  final Intent intent;

  public final void launch(ActivityResultLauncher<Intent> launcher) {
    launcher.launch(intent);
  }

  LaunchIntentAction(Intent intent) {
    super(1);
    this.intent = intent;
  }

  @Override
  public Object invoke(Object launcher) {
    launch((ActivityResultLauncher) launcher);
    return Unit.INSTANCE;
  }
}
