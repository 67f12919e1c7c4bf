/*
 * Declares a Parcelable with getter and setter pairs for id, name, apn, proxy, port, credential,
 * mms, mcc, mnc and mvno fields, but it has no fields, so an instance carries no state. String
 * getters return null, getId returns -1 and getCarrierEnabled returns 0. Every setter and
 * writeToParcel throws RuntimeException, and the CREATOR returns null for both a single object and
 * an array. Code that reads these objects must expect null strings, and code must not call a
 * setter or write an instance to a Parcel.
 */
package com.velnenor.enterprise.apninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ApnInfo implements Parcelable {

    public int getId() {
        // Returns -1 on every call, because no field holds an id.
        return -1;
    }

    public void setId(int id) {
        // Throws on every call, so a caller that fills in an instance field by field fails at its
        // first setter.
        throw new RuntimeException("Not an implementation");
    }

    public String getName() {
        // Null regardless of any earlier call, as with every other String getter here.
        return null;
    }

    public void setName(String name) {
        throw new RuntimeException("Not an implementation");
    }

    public String getApn() {
        return null;
    }

    public void setApn(String apn) {
        throw new RuntimeException("Not an implementation");
    }

    public String getProxy() {
        return null;
    }

    public void setProxy(String proxy) {
        throw new RuntimeException("Not an implementation");
    }

    public String getPort() {
        return null;
    }

    public void setPort(String port) {
        throw new RuntimeException("Not an implementation");
    }

    public String getUser() {
        return null;
    }

    public void setUser(String user) {
        throw new RuntimeException("Not an implementation");
    }

    public String getServer() {
        return null;
    }

    public void setServer(String server) {
        throw new RuntimeException("Not an implementation");
    }

    public String getPassword() {
        return null;
    }

    public void setPassword(String password) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMmsproxy() {
        return null;
    }

    public void setMmsproxy(String mmsproxy) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMmsport() {
        return null;
    }

    public void setMmsport(String mmsport) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMmsc() {
        return null;
    }

    public void setMmsc(String mmsc) {
        throw new RuntimeException("Not an implementation");
    }

    public String getType() {
        return null;
    }

    public void setType(String type) {
        throw new RuntimeException("Not an implementation");
    }

    public String getProtocol() {
        return null;
    }

    public void setProtocol(String protocol) {
        throw new RuntimeException("Not an implementation");
    }

    public String getRoamingProtocol() {
        return null;
    }

    public void setRoamingProtocol(String roamingProtocol) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMcc() {
        return null;
    }

    public void setMcc(String mcc) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMnc() {
        return null;
    }

    public void setMnc(String mnc) {
        throw new RuntimeException("Not an implementation");
    }

    public String getNumeric() {
        return null;
    }

    public void setNumeric(String numeric) {
        throw new RuntimeException("Not an implementation");
    }

    public String getAuthType() {
        return null;
    }

    public void setAuthType(String authType) {
        throw new RuntimeException("Not an implementation");
    }

    public String getBearer() {
        return null;
    }

    public void setBearer(String bearer) {
        throw new RuntimeException("Not an implementation");
    }

    public int getCarrierEnabled() {
        // An int rather than a boolean, and always 0.
        return 0;
    }

    public void setCarrierEnabled(int carrierEnabled) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMvnoType() {
        return null;
    }

    public void setMvnoType(String mvnoType) {
        throw new RuntimeException("Not an implementation");
    }

    public String getMvnoMatchData() {
        return null;
    }

    public void setMvnoMatchData(String mvnoMatchData) {
        throw new RuntimeException("Not an implementation");
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable machinery that the flattened form holds no special objects
        // such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Any attempt to flatten an instance throws, including placing it in a Bundle or Intent
        // that is later marshalled.
        throw new RuntimeException("Not an implementation");
    }

    /**
     * Both factory methods ignore their argument and return null. A reader that uses this CREATOR
     * gets null instead of an object, and newArray gives no array of the requested size.
     */
    public static final Parcelable.Creator<ApnInfo> CREATOR = new Parcelable.Creator<ApnInfo>() {
        public ApnInfo createFromParcel(Parcel in) {
            return null;
        }

        public ApnInfo[] newArray(int size) {
            return null;
        }
    };

    /**
     * Default constructor.
     */
    public ApnInfo() {
        // Dummy implementation
    }

    /**
     * Reads nothing from the Parcel, so its read position is left where the caller put it.
     */
    public ApnInfo(Parcel in) {
        /* do nothing */
    }
}
