/*
 * Marker type for stack actions; applyStackAction accepts only ActivityScene and FragmentScene and
 * throws for anything else.
 */
package com.raltetix.remotecall.rtc.host.scene;

interface StackAction {
}
