package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An existing account that the server suggests may already be the user's, by its login and the
 * name it shows.
 */
public final class SuggestionItem implements Parcelable {
    public final String login;
    public final String displayName;

    public SuggestionItem(String login, String displayName) {
        this.login = login;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(login);
        dest.writeString(displayName);
    }

    public static final Creator<SuggestionItem> CREATOR = new Creator<SuggestionItem>() {
        @Override
        public SuggestionItem createFromParcel(Parcel in) {
            return new SuggestionItem(in.readString(), in.readString());
        }

        @Override
        public SuggestionItem[] newArray(int size) {
            return new SuggestionItem[size];
        }
    };
}
