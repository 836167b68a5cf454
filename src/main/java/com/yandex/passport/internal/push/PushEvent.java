/*
 * Carries one suspicious-sign-in push from the message data to the screen. fromBundle builds it
 * from the push's Bundle, SuspiciousEnterNotifier puts it into an intent, and CREATOR rebuilds it
 * from the Parcel on the receiving side.
 */
package com.yandex.passport.internal.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Uid2;

/**
 * A push about a suspicious sign-in to one of the accounts: whose account it is and the text to
 * show. It travels to the suspicious-enter screen in the intent's "push_payload" extra.
 */
public final class PushEvent implements Parcelable {
    public final Uid2 uid;
    public final String title;
    public final String body;

    public PushEvent(Uid2 uid, String title, String body) {
        this.uid = uid;
        this.title = title;
        this.body = body;
    }

    /**
     * Reads the push message's data: the account's uid (the keys that Uid2.toBundle writes), "title"
     * and "body". A message without a uid gives an event with a null uid.
     */
    public static PushEvent fromBundle(Bundle bundle) {
        return new PushEvent(Uid2.fromBundleOrNull(bundle), bundle.getString("title"), bundle.getString("body"));
    }

    @Override
    public int describeContents() {
        // The event holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (uid, title, body) must match the read order in createFromParcel. A null
        // uid is written as a null parcelable and read back as null.
        dest.writeParcelable(uid, flags);
        dest.writeString(title);
        dest.writeString(body);
    }

    public static final Creator<PushEvent> CREATOR = new Creator<PushEvent>() {
        @Override
        public PushEvent createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the two readString calls take title then
            // body, in the order they were written.
            return new PushEvent(in.<Uid2>readParcelable(Uid2.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public PushEvent[] newArray(int size) {
            return new PushEvent[size];
        }
    };
}
