/*
 * Exposes enterprise configuration calls for certificates, package install and uninstall, APNs,
 * VPN profiles, mail and Exchange accounts, clock and mobile data. In this code every method
 * ignores its arguments and returns a fixed value: int calls return -1, list getters return null,
 * removeCertificate returns true, the other boolean calls return false, and void calls do nothing.
 * The constants give meaning to int results and to the type and usage arguments, and callers
 * should compare results against them rather than assume success.
 */
package com.velnenor.enterprise;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import com.velnenor.enterprise.apninfo.ApnInfo;
import com.velnenor.enterprise.kerberos.SingleSignOnSettings;

import java.security.cert.CertPath;
import java.util.Calendar;
import java.util.List;

public final class Configuration {
   /**
    * Install result codes; 0 and -2 are shared with the request codes below, so a value alone does
    * not say which set it belongs to.
    */
   public static final int INSTALL_PACKAGE_SUCCESS = 0;
   public static final int INSTALL_PACKAGE_PACKAGEMANGER_FAILURE = -2;
   public static final int INSTALL_PACKAGE_INTERNAL_FAILURE = -1;
   /**
    * Request codes: 0 is acceptance and each negative value is a refusal reason.
    */
   public static final int INSTALL_PACKAGE_REQUEST_ACCEPT_OK = 0;
   public static final int INSTALL_PACKAGE_REQUEST_REFUSE_INVALID_PATH = -2;
   public static final int INSTALL_PACKAGE_REQUEST_REFUSE_UNKNOWN = -1;
   public static final int INSTALL_PACKAGE_REQUEST_REFUSE_INVALID_PERMISSION = -3;
   /**
    * Certificate install results; -1 is what all installCert overloads here return.
    */
   public static final int CERTIFICATE_INSTALLATION_SUCCESS = 0;
   public static final int CERTIFICATE_INSTALLATION_FAILED = -1;
   public static final int CERTIFICATE_INSTALLATION_LOCKED = -2;
   public static final int CERTIFICATE_INSTALLATION_USER_CANCELLED = -3;
   public static final int CERTIFICATE_INSTALLATION_CERTPATH_INVALID = -4;
   /**
    * Type and usage each form their own 0 to 2 series, so the two int arguments are easy to swap
    * without any error.
    */
   public static final int CERTIFICATE_TYPE_CA = 0;
   public static final int CERTIFICATE_TYPE_USER = 1;
   public static final int CERTIFICATE_TYPE_KEY = 2;
   public static final int CERTIFICATE_USAGE_VPN_AND_APPS = 0;
   public static final int CERTIFICATE_USAGE_WIFI = 1;
   public static final int CERTIFICATE_USAGE_EMAIL = 2;
   /**
    * APN results; addApn's fixed -1 equals ADD_APN_INSERT_FAILURE.
    */
   public static final int ADD_APN_SUCCESS = 0;
   public static final int ADD_APN_INSERT_FAILURE = -1;
   public static final int ADD_APN_UPDATE_FAILURE = -2;
   public static final String EMAIL_SECURITY_SSL = "SSL";
   public static final String EMAIL_SECURITY_TLS = "TLS";
   public static final String EMAIL_SERVICE_TYPE_POP3 = "pop3";
   public static final String EMAIL_SERVICE_TYPE_IMAP = "imap";

   /**
    * The context is not stored, so the instance holds no state.
    */
   public Configuration(Context context) {
   }

   @Deprecated
   public int installCertFromDer(ComponentName admin, byte[] certBytes, int usage) {
      return -1;
   }

   public int installCertFromDer(ComponentName admin, byte[] certBytes, int usage, boolean user, CertPath certPath) {
      return -1;
   }

   @Deprecated
   public int installCertFromPkcs12(ComponentName admin, byte[] pkcs12Bytes, String password, String alias, int usage) {
      return -1;
   }

   public int installCertFromPkcs12(ComponentName admin, byte[] pkcs12Bytes, String password, String notUsed, int usage, boolean user, CertPath certPath) {
      return -1;
   }

   public List<String> listCertificates(int type, int usage) {
      // Returns null, not an empty list, so callers must check before iterating.
      return null;
   }

   public boolean removeCertificate(ComponentName admin, int type, int usage, String subject) {
      // Reports true for any arguments, although no certificate is touched.
      return true;
   }

   @Deprecated
   public int uninstallPackage(ComponentName admin, boolean user, String packageName, boolean keepData, UninstallObserver observer) {
      // The observer is never called, so callers must not wait on it for a result.
      return -1;
   }

   public int uninstallPackage(ComponentName admin, boolean user, String packageName, boolean keepData, UninstallObserver observer, CertPath certPath) {
      return -1;
   }

   public int addApn(ComponentName admin, ApnInfo value) {
      // Because nothing is inserted, getApnList and getActiveApnId do not change afterwards.
      return -1;
   }

   public boolean removeApn(ComponentName admin, int id) {
      return false;
   }

   public List<ApnInfo> getApnList() {
      // Null, like listCertificates, so callers need a null check.
      return null;
   }

   public boolean isApnLocked() {
      return false;
   }

   @Deprecated
   public int installPackage(ComponentName admin, boolean user, Uri packageUri, InstallObserver observer) {
      // -1 equals INSTALL_PACKAGE_INTERNAL_FAILURE, and the observer is not notified.
      return -1;
   }

   public int installPackage(ComponentName admin, boolean user, Uri packageUri, InstallObserver observer, CertPath certPath) {
      return -1;
   }

   /**
    * -1 is returned on every call, even after activateApn.
    */
   public int getActiveApnId() {
      return -1;
   }

   public boolean activateApn(ComponentName admin, int id, boolean activate) {
      return false;
   }

   /**
    * The VPN methods store nothing, so getVpnConfigurationNames still returns null after any of
    * them.
    */
   @Deprecated
   public void addVpnConfigurationPptp(ComponentName admin, String name, String serverIP, boolean isDomain, String session, String username, String password, String domain, String encryption) {
   }

   @Deprecated
   public void addVpnConfigurationL2tpIpsecPsk(ComponentName admin, String name, String serverIP, String psk, String session, String username, String password, String domain, String forwardRoutes, String dnsSearchDomains, String dnsServerIPs) {
   }

   @Deprecated
   public void addVpnConfigurationL2tpIpsecRsa(ComponentName admin, String name, String serverIP, String rsaAlias, String caCertAlias, String session, String username, String password, String domain, String forwardRoutes, String dnsSearchDomains, String dnsServerIPs) {
   }

   @Deprecated
   public void addVpnConfigurationIpsecXauthPsk(ComponentName admin, String name, String serverIP, String psk, String session, String username, String password, String forwardRoutes, String dnsSearchDomains, String dnsServerIPs) {
   }

   @Deprecated
   public void addVpnConfigurationIpsecXauthRsa(ComponentName admin, String name, String serverIP, String rsaAlias, String session, String username, String password, String domain, String caCertAlias, String forwardRoutes, String dnsSearchDomains) {
   }

   @Deprecated
   public void addVpnConfigurationIpsecHybridRsa(ComponentName admin, String name, String serverIP, String rsaAlias, String forwardRoutes, String dnsServerIPs, String dnsSearchDomains, String encryption, String caAlias, String ikeIdentifier) {
   }

   @Deprecated
   public List<String> getVpnConfigurationNames() {
      return null;
   }

   @Deprecated
   public boolean removeVpnConfiguration(ComponentName admin, String name) {
      return false;
   }

   @Deprecated
   public void configureSingleSignOn(ComponentName admin, SingleSignOnSettings settings) {
   }

   /**
    * The two addEasAccount overloads differ only in the alias parameter, and neither creates an
    * account.
    */
   public void addEasAccount(ComponentName admin, String userName, String emailAddress, String domain, String exchangeAccountEmailAddress, String exchangeServerUrl, String exchangeServer, int exchangeServerPort, String pkcs12CertAlias, boolean sslEnabled, String asSignature, String alias, boolean allowCalSync, boolean allowContactSync, boolean removeInBackground) {
   }

   public void addEasAccount(ComponentName admin, String userName, String emailAddress, String domain, String exchangeAccountEmailAddress, String exchangeServerUrl, String exchangeServer, int exchangeServerPort, String pkcs12CertAlias, boolean sslEnabled, String asSignature, boolean allowCalSync, boolean allowContactSync, boolean removeInBackground) {
   }

   public void removeEmailAccount(ComponentName admin, String accountAddress) {
   }

   public void addEmailAccount(ComponentName admin, String userName, String emailAddress, String domain, String incomingServer, String incomingSecurity, String serviceType, int incomingPort, String password, String outgoingServer, String outgoingSecurity, int outgoingPort, String asSignature, boolean requiresIncomingClientCertAuth, String pkcs12CertAlias) {
   }

   /**
    * Neither the clock nor mobile data changes; the call returns without any error.
    */
   public void setDateTime(Calendar cal) {
   }

   public void setMobileDataStatus(boolean enabled) {
   }
}
