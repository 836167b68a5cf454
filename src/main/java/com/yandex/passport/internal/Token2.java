/*
 * Pairs a token value with its client id and carries the pair between components as a Parcelable.
 * toBundle stores the token under a fixed key and fromBundle reads it back from the same key, so
 * both must keep that key in step. Equality and hash use both fields.
 */
package com.yandex.passport.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.PassportToken;

/**
 * An OAuth token of an account together with the client id it was issued for.
 */
public final class Token2 implements PassportToken, Parcelable {
    private final String value;
    private final String clientId;

    private Token2(String value, String clientId) {
        this.value = value;
        this.clientId = clientId;
    }

    public static Token2 create(String value, String clientId) {
        return new Token2(value, clientId);
    }

    public static Token2 fromBundle(Bundle bundle) {
        // The class loader is set first so the platform can find Token2's CREATOR when
        // unparcelling.
        bundle.setClassLoader(Token2.class.getClassLoader());
        // A bundle with nothing under the key gives null.
        return bundle.getParcelable("passport-client-token");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("passport-client-token", this);
        return bundle;
    }

    @Override
    public String getValue() {
        return value;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Token2)) return false;
        Token2 other = (Token2) o;
        return value.equals(other.value) && clientId.equals(other.clientId);
    }

    @Override
    public int hashCode() {
        // Combines both hashes so equal tokens hash alike; e.g. hashes 1 and 2 give 31*1+2 = 33.
        return 31 * value.hashCode() + clientId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value, then clientId; createFromParcel must read them in this same order.
        dest.writeString(value);
        dest.writeString(clientId);
    }

    public static final Creator<Token2> CREATOR = new Creator<Token2>() {
        @Override
        public Token2 createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString becomes value and
            // the second becomes clientId.
            return new Token2(in.readString(), in.readString());
        }

        @Override
        public Token2[] newArray(int size) {
            return new Token2[size];
        }
    };
}
