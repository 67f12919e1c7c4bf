/*
 * Function reference to PermissionLauncherProvider.requestAndWait, bound to the receiver passed to
 * the constructor. The untyped invoke casts its argument to Intent, and the typed invoke rejects
 * null before calling the private method through requestAndWaitBridge and returning its
 * Completable.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class RequestAndWaitFunction extends FunctionReferenceImpl implements Function1 {

	@Override
	public Object invoke(Object intent) {
	  return invoke((Intent) intent);
	}

	public final Completable invoke(Intent intent) {
	  Intrinsics.checkNotNullParameter(intent, "p0");
	  return PermissionLauncherProvider.requestAndWaitBridge((PermissionLauncherProvider) receiver, intent);
	}

	RequestAndWaitFunction(Object thisPtr) {
	  super(1, thisPtr, PermissionLauncherProvider.class, "requestAndWait", "requestAndWait(Landroid/content/Intent;)Lio/reactivex/rxjava3/core/Completable;", 0);
	}
}
