/*
 * Function object that logs a Throwable through Logger2.e and returns Unit; CameraPopupActivity
 * uses it as the error callback of its permission dialog.
 */
package com.raltetix.remotecall.rtc.host.scene.camera;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import logging.Logger2;

final class ErrorLogHandler extends FunctionReferenceImpl implements Function1 {
   public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

   public final void logError(Throwable error) {
      Logger2.e(error);
   }

   ErrorLogHandler() {
      super(1, Logger2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object o) {
      logError((Throwable) o);
      return Unit.INSTANCE;
   }
}
