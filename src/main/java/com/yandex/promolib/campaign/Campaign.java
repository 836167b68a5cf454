/*
 * Holds one campaign record (IDs, priority, exposure count, Hosts, a list of Restriction entries
 * and a Banner) and passes it between Android components as a Parcelable. writeToParcel and
 * readFromParcel handle the same fields in the same order, and the nested Hosts and each
 * Restriction parcel themselves. The banner is not part of the parcel. The setIfNotNull methods
 * apply optional values and keep the defaults below when a value is null.
 */
package com.yandex.promolib.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Campaign implements Parcelable {

    /**
     * The -1 defaults for the database ID and exposures stay until a setter or the parcel supplies
     * a value.
     */
    private long mDatabaseID = -1;
    private String mID = "";
    private Banner mBanner;
    private Hosts mHosts = new Hosts();
    private int mPriority = 0;
    private int mExposures = -1;
    /**
     * Raw list of Restriction objects; addRestriction and getRestrictions both work on this same
     * instance.
     */
    private List mRestrictions = new ArrayList();

    public Campaign() {}

    public Campaign(Parcel p) {
        readFromParcel(p);
    }

    public void addRestriction(Restriction restriction) {
        mRestrictions.add(restriction);
    }

    public int describeContents() {
        return 0;
    }

    public Banner getBanner() {
        return mBanner;
    }

    public long getDatabaseID() {
        return mDatabaseID;
    }

    public int getExposures() {
        return mExposures;
    }

    public Hosts getHosts() {
        return mHosts;
    }

    public String getID() {
        return mID;
    }

    public int getPriority() {
        return mPriority;
    }

    public List getRestrictions() {
        return mRestrictions;
    }

    /**
     * The order must mirror writeToParcel exactly, since Parcel reads values by position. mBanner
     * is not read, so a copy built by CREATOR has a null banner.
     */
    public void readFromParcel(Parcel p) {
        mDatabaseID = p.readLong();
        mID = p.readString();
        mHosts = p.readParcelable(Hosts.class.getClassLoader());
        mPriority = p.readInt();
        mExposures = p.readInt();
        // A fresh list means entries from the parcel replace any earlier restrictions rather than
        // extend them.
        mRestrictions = new ArrayList();
        p.readTypedList(mRestrictions, Restriction.CREATOR);
    }

    public void setBanner(Banner banner) {
        mBanner = banner;
    }

    public void setDatabaseID(long id) {
        mDatabaseID = id;
    }

    public void setExposures(int mExposures) {
        this.mExposures = mExposures;
    }

    public void setHosts(Hosts mHosts) {
        this.mHosts = mHosts;
    }

    public void setID(String id) {
        mID = id;
    }

    /**
     * A null argument leaves the current value unchanged, e.g. the default -1.
     */
    public void setIfNotNullExposures(Integer exposures) {
        if (exposures == null)
            return;
        mExposures = exposures.intValue();
    }

    public void setIfNotNullID(String id) {
        if (id == null)
            return;
        mID = id;
    }

    public void setIfNotNullPriority(Integer priority) {
        if (priority == null)
            return;
        mPriority = priority.intValue();
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Stores the given list by reference, so later changes to it show through getRestrictions.
     */
    public void setRestrictions(List mRestrictions) {
        this.mRestrictions = mRestrictions;
    }

    public void writeToParcel(Parcel p, int flag) {
        p.writeLong(mDatabaseID);
        p.writeString(mID);
        p.writeParcelable(mHosts, flag);
        p.writeInt(mPriority);
        p.writeInt(mExposures);
        p.writeTypedList(mRestrictions);
    }


    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator() {
        public Campaign createFromParcel(Parcel p) {
            return new Campaign(p);
        }

        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };

}
