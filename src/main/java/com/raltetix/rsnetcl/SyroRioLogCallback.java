/*
 * Log-handler signature taking name, message, level, and the pid and tid values.
 */
package com.raltetix.rsnetcl;

public interface SyroRioLogCallback {
    void print(String name, String message, int level, int pid, String tid);
}
