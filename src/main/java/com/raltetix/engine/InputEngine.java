/*
 * Contract for an engine that reports whether input works and injects key and mouse events.
 */
package com.raltetix.engine;

public interface InputEngine {
    //작동여부 true/false
    boolean isInputSupported();

    void injectKeyEvent(int x, int y);

    void injectMouseEvent(int x, int y, short flag, short buttonFlag, short delta, short timeStamp);
}
