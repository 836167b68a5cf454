/*
 * Holds the registration track as an immutable value: login, names and phone number live in
 * DomikTrack, and the server and flow data in final fields here. createRegistration starts a track
 * from a sign-in track. Each with* method goes through copy, which carries over properties,
 * country, code and three of the flags unchanged. The parcel holds the properties, then nine
 * strings and four booleans as arrays that the creator reads back by index.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.DomikSession;

/**
 * The registration track: what the registration screens have collected (name, login, password,
 * phone number, confirmation code) and the server's track id and language. Immutable; each with*
 * gives a copy.
 */
public final class DomikRouterFactory extends DomikTrack implements Parcelable {
    public final DomikSession properties;
    public final String trackId;
    public final String password;
    public final String language;
    public final String country;
    public final String code;
    /**
     * Set from the session's isRegistrationOnlyRequired when the track is started from a sign-in
     * track.
     */
    public final boolean registrationRequired;
    public final boolean suggestionsRequired;
    public final boolean forcePhonish;
    public final boolean forgotLogin;

    public DomikRouterFactory(DomikSession properties, String trackId, String login, String password,
                              String firstName, String lastName, String phoneNumber, String language,
                              String country, String code, boolean registrationRequired,
                              boolean suggestionsRequired, boolean forcePhonish, boolean forgotLogin) {
        super(properties, login, firstName, lastName, phoneNumber);
        this.properties = properties;
        this.trackId = trackId;
        this.password = password;
        this.language = language;
        this.country = country;
        this.code = code;
        this.registrationRequired = registrationRequired;
        this.suggestionsRequired = suggestionsRequired;
        this.forcePhonish = forcePhonish;
        this.forgotLogin = forgotLogin;
    }

    /** Registration that goes on from a sign-in track: its properties, login and phone number. */
    public static DomikRouterFactory createRegistration(DomikResult authTrack) {
        // Only the properties, login and phone number carry over; the password and the sign-in
        // track id stay behind. suggestionsRequired, forcePhonish and forgotLogin start false.
        return new DomikRouterFactory(authTrack.properties, null, authTrack.getLogin(), null, null, null,
                authTrack.getPhoneNumber(), null, null, null, authTrack.properties.isRegistrationOnlyRequired,
                false, false, false);
    }

    /**
     * Country, code, registrationRequired, suggestionsRequired and forcePhonish are always copied
     * from this track, and no with* method changes them.
     */
    private DomikRouterFactory copy(String trackId, String login, String password, String firstName,
                                    String lastName, String phoneNumber, String language, boolean forgotLogin) {
        return new DomikRouterFactory(properties, trackId, login, password, firstName, lastName, phoneNumber,
                language, country, code, registrationRequired, suggestionsRequired, forcePhonish, forgotLogin);
    }

    public DomikRouterFactory withTrackId(String trackId) {
        return copy(trackId, getLogin(), password, getFirstName(), getLastName(), getPhoneNumber(), language, forgotLogin);
    }

    public DomikRouterFactory withLogin(String login) {
        return copy(trackId, login, password, getFirstName(), getLastName(), getPhoneNumber(), language, forgotLogin);
    }

    public DomikRouterFactory withPassword(String password) {
        return copy(trackId, getLogin(), password, getFirstName(), getLastName(), getPhoneNumber(), language, forgotLogin);
    }

    public DomikRouterFactory withName(String firstName, String lastName) {
        return copy(trackId, getLogin(), password, firstName, lastName, getPhoneNumber(), language, forgotLogin);
    }

    public DomikRouterFactory withPhoneNumber(String phoneNumber) {
        return copy(trackId, getLogin(), password, getFirstName(), getLastName(), phoneNumber, language, forgotLogin);
    }

    public DomikRouterFactory withLanguage(String language) {
        return copy(trackId, getLogin(), password, getFirstName(), getLastName(), getPhoneNumber(), language, forgotLogin);
    }

    public DomikRouterFactory withForgotLogin() {
        // The flag can only be turned on. Every other copy keeps the current value, so once set it
        // stays set along the chain of copies.
        return copy(trackId, getLogin(), password, getFirstName(), getLastName(), getPhoneNumber(), language, true);
    }

    @Override
    public String getTrackId() {
        return trackId;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(properties, flags);
        // Positions 0 to 8 hold trackId, login, password, first name, last name, phone number,
        // language, country and code. The creator maps s[0] to s[8] into the constructor in the
        // same order, so a new field must go in both places at the same index.
        dest.writeStringArray(new String[]{trackId, getLogin(), password, getFirstName(), getLastName(),
                getPhoneNumber(), language, country, code});
        // The same rule holds for the flags: b[0] to b[3] are registrationRequired,
        // suggestionsRequired, forcePhonish and forgotLogin.
        dest.writeBooleanArray(new boolean[]{registrationRequired, suggestionsRequired, forcePhonish, forgotLogin});
    }

    public static final Creator<DomikRouterFactory> CREATOR = new Creator<DomikRouterFactory>() {
        @Override
        public DomikRouterFactory createFromParcel(Parcel in) {
            // The properties are read first because they were written first, and the arrays follow
            // in write order.
            DomikSession properties = in.readParcelable(DomikSession.class.getClassLoader());
            String[] s = in.createStringArray();
            boolean[] b = in.createBooleanArray();
            return new DomikRouterFactory(properties, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8],
                    b[0], b[1], b[2], b[3]);
        }

        @Override
        public DomikRouterFactory[] newArray(int size) {
            return new DomikRouterFactory[size];
        }
    };
}
