/*
 * Holds the sign-in track as an immutable value: login and phone number live in DomikTrack,
 * everything else in final fields here. Every with* method builds a full new instance that changes
 * a single field, so screens pass tracks along without sharing mutable state. It is Parcelable so
 * it can travel in fragment arguments and saved state. The parcel holds the properties followed by
 * six strings in constructor order.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.DomikSession;

/**
 * The sign-in (authorization) track: the login or phone number entered so far, the password, the
 * server's track id and where the credentials came from. Immutable; each with* gives a copy.
 */
public final class DomikResult extends DomikTrack implements Parcelable {
    public final DomikSession properties;
    public final String password;
    public final String trackId;
    public final String source;
    public final String maskedLogin;

    public DomikResult(DomikSession properties, String login, String phoneNumber, String password,
                       String trackId, String source, String maskedLogin) {
        // A sign-in track has no first or last name, so both are passed to DomikTrack as null.
        super(properties, login, null, null, phoneNumber);
        this.properties = properties;
        this.password = password;
        this.trackId = trackId;
        this.source = source;
        this.maskedLogin = maskedLogin;
    }

    public static DomikResult create(DomikSession properties) {
        // Everything except the session properties starts null, and screens fill the fields in
        // through the with* methods.
        return new DomikResult(properties, null, null, null, null, null, null);
    }

    public DomikResult withLogin(String login) {
        // Returns a copy and leaves the receiver unchanged, so the caller must keep the returned
        // track. For example, track.withLogin("a") leaves track's own login as it was.
        return new DomikResult(properties, login, getPhoneNumber(), password, trackId, source, maskedLogin);
    }

    public DomikResult withPhoneNumber(String phoneNumber) {
        return new DomikResult(properties, getLogin(), phoneNumber, password, trackId, source, maskedLogin);
    }

    public DomikResult withPassword(String password) {
        return new DomikResult(properties, getLogin(), getPhoneNumber(), password, trackId, source, maskedLogin);
    }

    public DomikResult withTrackId(String trackId) {
        return new DomikResult(properties, getLogin(), getPhoneNumber(), password, trackId, source, maskedLogin);
    }

    public DomikResult withSource(String source) {
        return new DomikResult(properties, getLogin(), getPhoneNumber(), password, trackId, source, maskedLogin);
    }

    public DomikResult withMaskedLogin(String maskedLogin) {
        return new DomikResult(properties, getLogin(), getPhoneNumber(), password, trackId, source, maskedLogin);
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String getTrackId() {
        return trackId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match CREATOR, which passes the values straight into the
        // constructor: properties, login, phone number, password, track id, source, masked login.
        dest.writeParcelable(properties, flags);
        dest.writeString(getLogin());
        dest.writeString(getPhoneNumber());
        dest.writeString(password);
        dest.writeString(trackId);
        dest.writeString(source);
        dest.writeString(maskedLogin);
    }

    public static final Creator<DomikResult> CREATOR = new Creator<DomikResult>() {
        @Override
        public DomikResult createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six readString calls consume the
            // strings in the order they were written.
            return new DomikResult(in.<DomikSession>readParcelable(DomikSession.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public DomikResult[] newArray(int size) {
            return new DomikResult[size];
        }
    };
}
