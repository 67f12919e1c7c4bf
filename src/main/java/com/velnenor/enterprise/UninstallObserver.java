package com.velnenor.enterprise;

/**
 * Told how a package removal ended; nothing in this SDK stand-in ever calls it.
 */
public abstract class UninstallObserver {
}
