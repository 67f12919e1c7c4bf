/*
 * Holds one client description attached to error logs. Some values are fixed mobile/Android
 * defaults, some are read from android.os.Build (OS version, build fingerprint and model) when the
 * object is created, and product, app and device id come from the caller. ErrorLogDatabase builds
 * one with the four-argument constructor to insert a ClientInfo row. It rebuilds others through
 * the no-argument constructor and setters when reading rows back. toJson serializes through the
 * JsonValueFormatter defaults, which escape every value and turn null into an empty string.
 */
package errorlog;

import android.os.Build;

public class ClientInfo implements JsonValueFormatter {
    private String clientType = "Mobile";
    private String productName;
    private String productType;
    private String appType;
    private String appVersion;
    private String osCode = "Android";
    /**
     * Computed at construction, e.g. release 13 on SDK 33 gives "13 (API 33)"; rows read back from
     * the database overwrite it with the stored value.
     */
    private String osVersion = Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    private String osName = Build.FINGERPRINT;
    private String engineCode = "N/A";
    private String engineVersion = "N/A";
    private String deviceModel = Build.MODEL;
    /**
     * Empty by default; the four-argument constructor replaces it with the caller's value, which
     * may be null.
     */
    private String androidId = "";

    /**
     * Used when rows are read back; product, app type and version stay null until the setters fill
     * them.
     */
    public ClientInfo() {
    }

    public ClientInfo(ProductInfo product, AppType type, String version, String androidId) {
            // Stores the enum constant's name, e.g. AppType.Viewer becomes "Viewer"; a null type
            // or product throws NullPointerException here.
            appType = type.name();
            appVersion = version;
            productName = product.getProductName();
            productType = product.getProductType();
            this.androidId = androidId;
    }

    public String jsonPair(String key, String value) {
        return JsonValueFormatter.Defaults.toJsonPair(this, key, value);
    }

    public String toJson() {
        // Writes eleven keys; androidId appears only in toString, not here. Null fields come out
        // as empty strings, e.g. an unset productName gives "product_name": "".
        return "{" + jsonPair("client_type", clientType) +
          ", " + jsonPair("product_name", productName) +
          ", " + jsonPair("product_type", productType) +
          ", " + jsonPair("app_type", appType) +
          ", " + jsonPair("app_version", appVersion) +
          ", " + jsonPair("os_code", osCode) +
          ", " + jsonPair("os_version", osVersion) +
          ", " + jsonPair("os_name", osName) +
          ", " + jsonPair("engine_code", engineCode) +
          ", " + jsonPair("engine_version", engineVersion) +
          ", " + jsonPair("device_model", deviceModel) +
          "}";
    }

    @Override
    public String escape(String str) {
      // Delegates to the shared escaping so quotes, backslashes and control characters in values
      // keep the JSON string valid.
      return JsonValueFormatter.Defaults.escapeValue(this, str);
    }

    @Override
    public String toString() {
        return "clientType=" + clientType +
          ",productName=" + productName +
          ",productType=" + productType +
          ",appType=" + appType +
          ",appVersion=" + appVersion +
          ",osCode=" + osCode +
          ",osVersion=" + osVersion +
          ",osName=" + osName +
          ",engineCode=" + engineCode +
          ",engineVersion=" + engineVersion +
          ",deviceModel=" + deviceModel +
          ",androidID=" + androidId;
    }

    public final String getClientType() {
        return clientType;
    }

    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductType() {
        return productType;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final String getAppType() {
        return appType;
    }

    public final void setAppType(String appType) {
        this.appType = appType;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final String getOsCode() {
        return osCode;
    }

    public final void setOsCode(String osCode) {
        this.osCode = osCode;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final String getOsName() {
        return osName;
    }

    public final void setOsName(String osName) {
        this.osName = osName;
    }

    public final String getEngineCode() {
        return engineCode;
    }

    public final void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public final String getEngineVersion() {
        return engineVersion;
    }

    public final void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final String getAndroidId() {
        return androidId;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
