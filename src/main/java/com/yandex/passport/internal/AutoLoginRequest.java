/*
 * Carries the auto-login settings between components. A caller's PassportAutoLoginProperties is
 * turned into this class by from, which passes instances of this class through unchanged and
 * copies other implementations without a message. toBundle and fromBundle store the request under
 * one fixed key, while the Parcel code writes and reads the four fields in one fixed order, with
 * the two enums written by name. Builder supplies defaults and requires only a filter.
 */
package com.yandex.passport.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.PassportAutoLoginMode;
import com.yandex.passport.api.PassportAutoLoginProperties;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportTheme;

/**
 * An automatic login as the application asked for it: which accounts, in which mode, and the theme
 * and message of the screen that confirms it.
 */
public final class AutoLoginRequest implements PassportAutoLoginProperties, Parcelable {
    /**
     * Bundle key that toBundle writes and fromBundle reads, so both must use this same constant.
     */
    private static final String KEY = "passport-auto-login-properties";

    public final AccountFilter filter;
    public final PassportTheme theme;
    public final PassportAutoLoginMode mode;
    public final String message;

    public AutoLoginRequest(AccountFilter filter, PassportTheme theme, PassportAutoLoginMode mode, String message) {
        this.filter = filter;
        this.theme = theme;
        this.mode = mode;
        this.message = message;
    }

    public static AutoLoginRequest from(PassportAutoLoginProperties properties) {
        if (properties instanceof AutoLoginRequest) {
            return (AutoLoginRequest) properties;
        }
        // A foreign implementation only exposes the three interface getters, so the message is
        // null here and the filter is converted with AccountFilter.from.
        return new AutoLoginRequest(AccountFilter.from(properties.getFilter()), properties.getTheme(), properties.getMode(), null);
    }

    public static AutoLoginRequest fromBundle(Bundle bundle) {
        // Set before getParcelable so that the bundle can resolve this class when it unparcels the
        // stored request.
        bundle.setClassLoader(AutoLoginRequest.class.getClassLoader());
        AutoLoginRequest request = bundle.getParcelable(KEY);
        if (request == null) {
            // A bundle without the key, or with null under it, fails here rather than handing a
            // null request to the caller.
            throw new IllegalStateException("Bundle has no " + AutoLoginRequest.class.getSimpleName());
        }
        return request;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public AccountFilter getFilter() {
        return filter;
    }

    @Override
    public PassportTheme getTheme() {
        return theme;
    }

    @Override
    public PassportAutoLoginMode getMode() {
        return mode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(filter, flags);
        // Theme and mode travel by enum name, so both must be non-null. Renaming a constant makes
        // parcels written earlier fail in valueOf inside CREATOR.
        dest.writeString(theme.name());
        dest.writeString(mode.name());
        dest.writeString(message);
    }

    public static final Creator<AutoLoginRequest> CREATOR = new Creator<AutoLoginRequest>() {
        @Override
        public AutoLoginRequest createFromParcel(Parcel in) {
            // Reads in writeToParcel's order: filter, theme, mode, message. Java evaluates
            // arguments left to right, and that keeps the three readString calls in this order.
            AccountFilter filter = in.readParcelable(AccountFilter.class.getClassLoader());
            return new AutoLoginRequest(filter, PassportTheme.valueOf(in.readString()),
                    PassportAutoLoginMode.valueOf(in.readString()), in.readString());
        }

        @Override
        public AutoLoginRequest[] newArray(int size) {
            return new AutoLoginRequest[size];
        }
    };

    public static final class Builder implements PassportAutoLoginProperties.Builder {
        private AccountFilter filter;
        /**
         * Defaults used when the setters are never called: the light theme and the
         * one-or-more-account mode.
         */
        private PassportTheme theme = PassportTheme.LIGHT;
        private PassportAutoLoginMode mode = PassportAutoLoginMode.ONE_OR_MORE_ACCOUNT;
        private String message;

        @Override
        public Builder setFilter(PassportFilter filter) {
            this.filter = AccountFilter.from(filter);
            return this;
        }

        @Override
        public Builder setTheme(PassportTheme theme) {
            this.theme = theme;
            return this;
        }

        @Override
        public Builder setMode(PassportAutoLoginMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public AutoLoginRequest build() {
            // The filter has no default, so build fails until setFilter has been called. Theme,
            // mode and message may stay at their defaults, and the message may be null.
            if (filter == null) {
                throw new IllegalStateException("You must set filter");
            }
            return new AutoLoginRequest(filter, theme, mode, message);
        }
    }
}
