/*
 * Describes one condition attached to a Campaign: an app name, a minimum and a maximum version
 * that each default to -1, and an AppStatus that defaults to HIDE_IF_INSTALLED. Its fields are
 * parcelled in a fixed order, with the enum stored by its constant name. Campaign reads a list of
 * these through CREATOR.
 */
package com.yandex.promolib.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class Restriction implements Parcelable {
    /**
     * Constant names are written to parcels as text, so readFromParcel can only restore names that
     * exist here.
     */
    public enum AppStatus {
        HIDE_IF_INSTALLED, SHOW_ONLY_IF_INSTALLED
    };

    private long mDatabaseID = -1;
    private String mAppInstalled = "";
    private int mMinVersion = -1;
    private int mMaxVersion = -1;
    private AppStatus mAppStatus = AppStatus.HIDE_IF_INSTALLED;

    public Restriction() {}

    public Restriction(Parcel p) {
        readFromParcel(p);
    }

    public int describeContents() {
        return 0;
    }

    public String getAppInstalled() {
        return mAppInstalled;
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    public long getDatabaseID() {
        return mDatabaseID;
    }

    public int getMaxVersion() {
        return mMaxVersion;
    }

    public int getMinVersion() {
        return mMinVersion;
    }

    public void readFromParcel(Parcel p) {
        mDatabaseID = p.readLong();
        mAppInstalled = p.readString();
        mMinVersion = p.readInt();
        mMaxVersion = p.readInt();
        // valueOf throws IllegalArgumentException if the string matches no AppStatus constant.
        mAppStatus = AppStatus.valueOf(p.readString());
    }

    public void setAppInstalled(String mAppInstalled) {
        this.mAppInstalled = mAppInstalled;
    }

    public void setAppStatus(AppStatus mAppStatus) {
        this.mAppStatus = mAppStatus;
    }

    public void setDatabaseID(long id) {
        mDatabaseID = id;
    }

    public void setIfNotNullAppInstalled(String name) {
        if (name == null)
            return;
        mAppInstalled = name;
    }

    /**
     * A null argument leaves the current bound unchanged, starting from its default of -1.
     */
    public void setIfNotNullMaxVersion(Integer version) {
        if (version == null)
            return;
        mMaxVersion = version.intValue();
    }

    public void setIfNotNullMinVersion(Integer version) {
        if (version == null)
            return;
        mMinVersion = version.intValue();
    }

    public void setMaxVersion(int mMaxVersion) {
        this.mMaxVersion = mMaxVersion;
    }

    public void setMinVersion(int mMinVersion) {
        this.mMinVersion = mMinVersion;
    }

    /**
     * The fields are written as a long, a string, two ints and the enum name, the same order
     * readFromParcel uses. mAppStatus must be non-null here, since name() is called on it.
     */
    public void writeToParcel(Parcel p, int flag) {
        p.writeLong(mDatabaseID);
        p.writeString(mAppInstalled);
        p.writeInt(mMinVersion);
        p.writeInt(mMaxVersion);
        p.writeString(mAppStatus.name());
    }


    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator() {
        public Restriction createFromParcel(Parcel p) {
            return new Restriction(p);
        }

        public Restriction[] newArray(int size) {
            return new Restriction[size];
        }
    };

}
