/*
 * Carries two host strings, one for banners and one for reports, which start with the same default
 * value. It parcels them as two strings in that order.
 */
package com.yandex.promolib.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class Hosts implements Parcelable {

    private String mBannerHost = "https://banners.mobile.example";
    private String mReportHost = "https://banners.mobile.example";

    public Hosts() {}

    public Hosts(Parcel p) {
        readFromParcel(p);
    }

    public int describeContents() {
        return 0;
    }

    public String getBannerHost() {
        return mBannerHost;
    }

    public String getReportHost() {
        return mReportHost;
    }

    /**
     * The banner host is read first and the report host second, matching writeToParcel. Swapping
     * either side would exchange the two values.
     */
    public void readFromParcel(Parcel p) {
        mBannerHost = p.readString();
        mReportHost = p.readString();
    }

    public void setBannerHost(String s) {
        mBannerHost = s;
    }

    /**
     * A null argument is ignored, so a missing value keeps the current host, e.g. the default.
     */
    public void setIfNotNullBannerHost(String s) {
        if (s == null)
            return;
        mBannerHost = s;
    }

    public void setIfNotNullReportHost(String s) {
        if (s == null)
            return;
        mReportHost = s;
    }

    public void setReportHost(String s) {
        mReportHost = s;
    }

    public void writeToParcel(Parcel p, int flag) {
        p.writeString(mBannerHost);
        p.writeString(mReportHost);
    }


    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator() {
        public Hosts createFromParcel(Parcel p) {
            return new Hosts(p);
        }

        public Hosts[] newArray(int size) {
            return new Hosts[size];
        }
    };

}
