package com.raltetix.remotecall.rtc.host.pns.data;

/**
 * Reason and tag are boxed Integers, so implementations may return null.
 */
public interface HasArCommonMessage {
    Integer getReason();

    String getReasonMessage();

    Integer getTag();
}
