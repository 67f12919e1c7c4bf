/*
 * Accepts settings through a byte-array constructor and a series of setters, but each body is
 * empty. No value is stored, and the class has no getters to read one back.
 */
package com.velnenor.enterprise.kerberos;

@Deprecated
public final class SingleSignOnSettings {

    @Deprecated
    public SingleSignOnSettings(byte[] data) {
        /* do nothing */
    }

    @Deprecated
    public void setKerberosWhiteList(String principal) {
        /* do nothing */
    }

    @Deprecated
    public void setEasDisplayName(String displayName) {
        /* do nothing */
    }

    @Deprecated
    public void setEasSecurity(String uri) {
        /* do nothing */
    }

    @Deprecated
    public void setEasPortNumber(int portNumber) {
        /* do nothing */
    }

    @Deprecated
    public void setEasContactSyncEnabled(boolean contactSyncEnabled) {
        /* do nothing */
    }

    @Deprecated
    public void setEasDomainName(String domainName) {
        /* do nothing */
    }

    @Deprecated
    public void setEasAccount(String emailAddress, String account) {
        /* do nothing */
    }

    @Deprecated
    public void setEasCertificateAlias(String certificateAlias) {
        /* do nothing */
    }

    @Deprecated
    public void setEasSmimeAlias(String sMIMEAlias) {
        /* do nothing */
    }

    @Deprecated
    public void setEasCalendarSyncEnabled(boolean calendarSyncEnabled) {
        /* do nothing */
    }

    @Deprecated
    public void setEasEmailSyncEnabled(boolean emailSyncEnabled) {
        /* do nothing */
    }

    @Deprecated
    public void setEasTrustAllCerts(boolean trustAllCerts) {
        /* do nothing */
    }
}
