/*
 * An empty Serializable base, so subclasses become Serializable through it without adding anything
 * else.
 */
package com.raltetix.remotecall.rtc.host.pns.data;

import java.io.Serializable;

public class BaseMessage implements Serializable {

}
