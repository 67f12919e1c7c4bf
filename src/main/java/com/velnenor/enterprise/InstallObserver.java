package com.velnenor.enterprise;

/**
 * Told how a package install ended; nothing in this SDK stand-in ever calls it.
 */
public abstract class InstallObserver {
}
