/*
 * Offers three static helpers for a session and URLs, each returning null whatever its arguments,
 * so callers must handle a null header, principal or URL.
 */
package com.velnenor.enterprise.kerberos.helper;

import com.velnenor.enterprise.kerberos.SingleSignOnSession;

import org.apache.http.NameValuePair;

@Deprecated
public class HttpHelper {

    @Deprecated
    public static NameValuePair getAuthorizationHeader(SingleSignOnSession sess, String strUrl) {
        return null;
    }

    @Deprecated
    public static String getServicePrincipal(String url) {
        return null;
    }

    @Deprecated
    public static String stripUrl(String url) {
        return null;
    }
}
