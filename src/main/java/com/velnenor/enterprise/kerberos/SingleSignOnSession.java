/*
 * Exposes a session with login, security-context, wrap and unwrap calls and a listener interface,
 * yet no method keeps state or does work. Constructors discard their arguments and void methods
 * return at once. Boolean queries return false, byte-array methods return a new empty array, and
 * object getters return null. Every member except the three-argument initSecContext is marked
 * deprecated.
 */
package com.velnenor.enterprise.kerberos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

@Deprecated
public class SingleSignOnSession {

    @Deprecated
    public SingleSignOnSession(Context context,
        SingleSignOnSessionListener sessionCallback) {
        /* do nothing */
    }

    @Deprecated
    public SingleSignOnSession(Activity activity,
        SingleSignOnSessionListener sessionCallback) {
        /* do nothing */
    }

    @Deprecated
    public void destroy() {
        /* do nothing */
    }

    /**
     * None of the shown methods invokes these callbacks, so a listener passed to a constructor is
     * never called.
     */
    @Deprecated
    public interface SingleSignOnSessionListener {
        @Deprecated
        void onLoginFinished();

        @Deprecated
        void onLoginRequired(Intent intent);

        @Deprecated
        void onServiceBound();
    }

    @Deprecated
    public boolean isLoggedIn() {
        return false;
    }

    @Deprecated
    public boolean isContextEstablished() {
        return false;
    }

    @Deprecated
    public void login() {
        /* do nothing */
    }

    @Deprecated
    public byte[] initSecContext(byte[] token) {
        // Returns a fresh zero-length array on each call, never null, so callers can read its
        // length without a null check.
        return new byte[0];
    }

    @Deprecated
    public Context getContext() {
        // Returns null even when the constructor was given a Context, since no field stores it.
        return null;
    }

    @Deprecated
    public Activity getActivity() {
        return null;
    }

    @Deprecated
    public byte[] wrap(byte[] inputBuffer, int offset, int length) {
        return new byte[0];
    }

    @Deprecated
    public void endSession() {
        /* do nothing */
    }

    @Deprecated
    public void disposeGSSContext() {
        /* do nothing */
    }

    @Deprecated
    public void setGSSContextProperties(boolean deleg, boolean mutual,
        boolean replay, boolean seq, int anon, boolean confidentiality, boolean integrity,
            boolean trans) {
        /* do nothing */
    }

    @Deprecated
    public byte[] unwrap(byte[] inputBuffer, int offset, int length) {
        return new byte[0];
    }

    @Deprecated
    public void setMessageProperties(int qOP, boolean confState) {
        /* do nothing */
    }

    public byte[] initSecContext(byte[] token, int offset, int length) {
        return new byte[0];
    }

    @Deprecated
    public void startSession(String principal) {
        /* do nothing */
    }

    @Deprecated
    public List<String> getHTTPWhitelist() {
        return null;
    }
}
