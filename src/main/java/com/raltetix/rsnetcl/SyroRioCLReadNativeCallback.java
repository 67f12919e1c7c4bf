/*
 * Read-handler signature whose parameters carry type, result, length, command and payload.
 */
package com.raltetix.rsnetcl;

public interface SyroRioCLReadNativeCallback {
    void onRead(int type, int result, long msgLen, byte cmd, int dataOffset, byte[] data, int expired);
}
