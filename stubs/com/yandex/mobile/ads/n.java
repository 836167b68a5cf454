// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): n, the response of an interstitial ad request: its page and its size.
package com.yandex.mobile.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class n implements Parcelable {

    private final String html;
    private final AdSize size;

    public n(String html, AdSize size) {
        this.html = html;
        this.size = size;
    }

    /** The page of the ad. */
    public Object m() {
        return html;
    }

    public AdSize b() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(html);
        dest.writeSerializable(size);
    }

    public static final Creator<n> CREATOR = new Creator<n>() {
        @Override
        public n createFromParcel(Parcel in) {
            return new n(in.readString(), (AdSize) in.readSerializable());
        }

        @Override
        public n[] newArray(int size) {
            return new n[size];
        }
    };
}
