/*
 * Empty final class; it holds no members and does nothing.
 */
package com.raltetix.remotecall.rtc.host.scene.pin;

public final class PinPlaceholderN {
}
