/*
 * Holds a reduced campaign record made of a database row ID, a campaign ID and an exposure count,
 * and parcels those three fields in a fixed order. The two-argument constructor leaves the row ID
 * at its default of -1.
 */
package com.yandex.promolib.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignLite implements Parcelable {

    private long mDatabaseID = -1;
    private String mID = "";
    private int mExposures = -1;

    public CampaignLite() {}

    public CampaignLite(Parcel p) {
        readFromParcel(p);
    }

    public CampaignLite(String id, int exposures) {
        mID = id;
        mExposures = exposures;
    }

    public int describeContents() {
        return 0;
    }

    public long getDatabaseID() {
        return mDatabaseID;
    }

    public int getExposures() {
        return mExposures;
    }

    public String getID() {
        return mID;
    }

    /**
     * Reads in the order writeToParcel writes: a long row ID, then a string ID, then an int
     * exposure count. Changing one side alone would shift every later value.
     */
    public void readFromParcel(Parcel p) {
        mDatabaseID = p.readLong();
        mID = p.readString();
        mExposures = p.readInt();
    }

    public void setDatabaseID(long l) {
        mDatabaseID = l;
    }

    public void setExposures(int i) {
        mExposures = i;
    }

    public void setID(String id) {
        mID = id;
    }

    /**
     * A null argument leaves the current value unchanged, so missing input keeps the -1 default.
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

    public void writeToParcel(Parcel p, int flag) {
        p.writeLong(mDatabaseID);
        p.writeString(mID);
        p.writeInt(mExposures);
    }



    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator() {
        public CampaignLite createFromParcel(Parcel p) {
            return new CampaignLite(p);
        }

        public CampaignLite[] newArray(int size) {
            return new CampaignLite[size];
        }
    };

}
