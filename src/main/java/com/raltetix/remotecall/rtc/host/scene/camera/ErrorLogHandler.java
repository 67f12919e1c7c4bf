package com.raltetix.remotecall.rtc.host.scene.camera;

import gf.l_2;

import hf.m_2;

import te.z_2;

import logging.Logger2;

/**
 * Function wrapper that logs a Throwable; invoke casts its argument, so it must only be given
 * Throwables.
 */
final class ErrorLogHandler extends m_2 implements l_2 {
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
      return z_2.a;
   }
}
