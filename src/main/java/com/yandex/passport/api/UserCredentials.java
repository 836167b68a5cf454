/*
 * Holds a login and password with an internal Environment and carries them across processes as a
 * Parcelable. writeToParcel writes the environment, login and password in that order, and CREATOR
 * reads them back in the same order.
 */
package com.yandex.passport.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;

/**
 * A login and password to sign in with, in the given environment.
 */
public final class UserCredentials implements Parcelable {
    private final Environment environment;
    private final String login;
    private final String password;

    public UserCredentials(PassportEnvironment environment, String login, String password) {
        // Any PassportEnvironment is converted to the internal Environment, so getEnvironment
        // always returns the internal type.
        this.environment = Environment.from(environment);
        this.login = login;
        this.password = password;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(environment, flags);
        dest.writeString(login);
        dest.writeString(password);
    }

    public static final Creator<UserCredentials> CREATOR = new Creator<UserCredentials>() {
        @Override
        public UserCredentials createFromParcel(Parcel in) {
            Environment environment = in.readParcelable(Environment.class.getClassLoader());
            // Java evaluates arguments left to right, so the first readString is the login and the
            // second is the password, matching the write order.
            return new UserCredentials(environment, in.readString(), in.readString());
        }

        @Override
        public UserCredentials[] newArray(int size) {
            return new UserCredentials[size];
        }
    };
}
