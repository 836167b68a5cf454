/*
 * Holds the settings of a suggest session: user identity, location, region, language, search
 * context, display options and the history flag. It also carries them across Android parcels.
 * Fields are public and mutated directly by the presenter. The copy constructor gives a separate
 * UserIdentity but shares the SearchContext reference. A parcel starts with a format version
 * number; writing always emits 4, and reading branches on the number so that older layouts still
 * load.
 */
package com.yandex.suggest.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.UserIdentity;

public class SuggestState implements Parcelable {
    public UserIdentity userIdentity;

    public Double latitude;
    public Double longitude;
    public Integer regionId;
    public String langId;

    public SearchContext searchContext;

    /**
     * Package-private so that only the presenter in this package flips it as sessions start and
     * finish.
     */
    boolean sessionStarted;
    public int textSuggestsMaxCount;
    public boolean showFactSuggests;
    public boolean showWordSuggests;
    public boolean writeShowSearchHistory;
    public String experimentString;

    /**
     * Only the identity is created here. Boxed fields start null, textSuggestsMaxCount starts at 0
     * and the flags start false.
     */
    public SuggestState() {
        userIdentity = new UserIdentity();
    }

    /**
     * The identity is rebuilt through UserIdentity's copy constructor, while searchContext is
     * shared by reference.
     */
    public SuggestState(SuggestState another) {
        this.userIdentity = new UserIdentity(another.userIdentity);
        this.latitude = another.latitude;
        this.longitude = another.longitude;
        this.regionId = another.regionId;
        this.langId = another.langId;
        this.searchContext = another.searchContext;
        this.sessionStarted = another.sessionStarted;
        this.textSuggestsMaxCount = another.textSuggestsMaxCount;
        this.showFactSuggests = another.showFactSuggests;
        this.showWordSuggests = another.showWordSuggests;
        this.writeShowSearchHistory = another.writeShowSearchHistory;
        this.experimentString = another.experimentString;
    }

    /**
     * Replaces the identity with a new object that keeps the other four fields and returns this
     * for chaining; anyone holding the old identity object still sees the old puid.
     */
    public final SuggestState setPuid(String puid) {
        userIdentity = new UserIdentity(
            userIdentity.uuid,
            userIdentity.deviceId,
            userIdentity.clientId,
            puid,
            userIdentity.yandexUid
        );
        return this;
    }

    /**
     * Same replacement as setPuid, changing only the yandexUid.
     */
    public final SuggestState setYandexUid(String yandexUid) {
        userIdentity = new UserIdentity(
            userIdentity.uuid,
            userIdentity.deviceId,
            userIdentity.clientId,
            userIdentity.puid,
            yandexUid
        );
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SuggestState{" +
               "mUserIdentity=" + userIdentity +
               ", mLatitude=" + latitude +
               ", mLongitude=" + longitude +
               ", mRegionId=" + regionId +
               ", mLangId='" + langId + '\'' +
               ", mSearchContext=" + searchContext +
               ", mShowFactSuggests=" + showFactSuggests +
               ", mShowWordSuggests=" + showWordSuggests +
               ", mTextSuggestsMaxCount=" + textSuggestsMaxCount +
               ", mSessionStarted=" + sessionStarted +
               ", mWriteShowSearchHistory=" + writeShowSearchHistory +
               ", mExperimentString='" + experimentString + '\'' +
               '}';
    }

    /**
     * The write order must match the Parcel constructor exactly. Version 4 writes no loose
     * identity strings and puts the identity parcelable last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(4);
        // writeValue keeps null for the boxed location and region values.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.regionId);
        dest.writeString(this.langId);
        dest.writeParcelable(this.searchContext, flags);
        dest.writeByte((byte) (this.sessionStarted ? 1 : 0));
        dest.writeInt(this.textSuggestsMaxCount);
        dest.writeByte((byte) (this.showFactSuggests ? 1 : 0));
        dest.writeByte((byte) (this.showWordSuggests ? 1 : 0));
        dest.writeByte((byte) (this.writeShowSearchHistory ? 1 : 0));
        dest.writeString(this.experimentString);
        dest.writeParcelable(userIdentity, flags);
    }

    public static final Parcelable.Creator<SuggestState> CREATOR = new Parcelable.Creator<SuggestState>() {
        public SuggestState createFromParcel(Parcel in) {
            return new SuggestState(in);
        }

        public SuggestState[] newArray(int size) {
            return new SuggestState[size];
        }
    };

    /**
     * Fields are read in write order, gated by the version number. Below 4, three identity strings
     * come first; above 1, the history flag and experiment string follow the display flags; only
     * version 3 adds puid and yandexUid strings; above 3, an identity parcelable ends the data.
     * Example: a version 1 parcel leaves puid and yandexUid null, writeShowSearchHistory false and
     * experimentString null.
     */
    protected SuggestState(Parcel in) {
        int version = in.readInt();
        String uuid = null;
        String deviceId = null;
        String clientId = null;
        String puid = null;
        String yandexUId = null;

        if (version < 4) {
            uuid = in.readString();
            deviceId = in.readString();
            clientId = in.readString();
        }

        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.regionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.langId = in.readString();
        this.searchContext = in.readParcelable(SearchContext.class.getClassLoader());
        this.sessionStarted = in.readByte() != 0;
        this.textSuggestsMaxCount = in.readInt();
        this.showFactSuggests = in.readByte() != 0;
        this.showWordSuggests = in.readByte() != 0;

        if (version > 1) {
            this.writeShowSearchHistory = in.readByte() != 0;
            this.experimentString = in.readString();
        }

        if (version > 2 && version < 4) {
            puid = in.readString();
            yandexUId = in.readString();
        }

        if (version > 3) {
            // A null identity is replaced with a default one, and the early return skips the
            // string-based rebuild below.
            UserIdentity userIdentity = in.readParcelable(SearchContext.class.getClassLoader());
            if (userIdentity == null) {
                userIdentity = new UserIdentity();
            }
            this.userIdentity = userIdentity;
            return;
        }

        // Builds the identity from the loose strings, any of which can be null depending on the
        // version.
        this.userIdentity = new UserIdentity(uuid, deviceId, clientId, puid, yandexUId);
    }
}
