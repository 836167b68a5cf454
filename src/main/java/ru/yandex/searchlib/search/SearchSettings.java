/*
 * Carries two flags, for suggest history and for suggests, between components as a Parcelable
 * stored in the intent extra "search_settings". Both flags default to true when the extra is
 * missing.
 */
package ru.yandex.searchlib.search;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class SearchSettings implements Parcelable {
    public static final Parcelable.Creator<SearchSettings> CREATOR = new Parcelable.Creator<SearchSettings>() {
        @Override
        public final SearchSettings createFromParcel(final Parcel source) {
            return new SearchSettings(source);
        }

        @Override
        public final SearchSettings[] newArray(final int size) {
            return new SearchSettings[size];
        }
    };
    final boolean historyEnabled;
    public final boolean suggestsEnabled;

    public SearchSettings(final boolean historyEnabled, final boolean suggestsEnabled) {
        this.historyEnabled = historyEnabled;
        this.suggestsEnabled = suggestsEnabled;
    }

    protected SearchSettings(final Parcel in) {
        // Booleans travel as ints, read in the same order writeToParcel writes them; swapping the
        // order would swap the flags.
        historyEnabled = in.readInt() != 0;
        suggestsEnabled = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(historyEnabled ? 1 : 0);
        dest.writeInt(suggestsEnabled ? 1 : 0);
    }

    /**
     * @return search settings stored in intent or default search settings
     */
    public static SearchSettings fromIntent(final Intent intent) {
        final SearchSettings searchSettings = intent.getParcelableExtra("search_settings");
        if (searchSettings == null) {
            // With no extra present, history and suggests are both enabled.
            return new SearchSettings(true, true);
        }
        return searchSettings;
    }
}
