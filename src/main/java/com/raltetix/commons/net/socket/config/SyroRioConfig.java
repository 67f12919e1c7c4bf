/*
 * Registers the native library's log callback at most once per process, through a singleton whose
 * synchronized method guards a static flag.
 */
package com.raltetix.commons.net.socket.config;

import logging.Logger2;

import com.raltetix.rsnetcl.SyroRioCLL;
import com.raltetix.rsnetcl.SyroRioLogCallback;

/**
 * syrorio 초기화 설정 클래스
 */
public final class SyroRioConfig {
    private static boolean isSetLogLevel;
    public static final SyroRioConfig INSTANCE = new SyroRioConfig();

    private SyroRioConfig() {}

    public final synchronized boolean initLogCallback(SyroRioLogCallback logCallback, SyroRioCLL.LOG_LEVEL level) {
        // Later calls log a message and return false, leaving the first callback and level in
        // place.
        if (isSetLogLevel) {
            Logger2.log("already initialized logCallback");
            return false;
        }
        isSetLogLevel = true;
        SyroRioCLL.RegisterLogCallback(logCallback, "print", level);
        return true;
    }
}
