/*
 * Stand-in for the relay library's exception callback interface (part of the native rsnetcl library's Java API,
 * not to be had), as SyroRioConnection implements it.
 */
package com.raltetix.rsnetcl;

import java.io.IOException;

public interface SyroRioCLExceptionNativeCallback {
    void onException(int exceptionType, int exceptionCode, int errorCode, byte[] data) throws IOException;
}
