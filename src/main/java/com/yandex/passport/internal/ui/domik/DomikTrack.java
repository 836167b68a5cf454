/*
 * Holds the sign-in state that the screens share, in final fields set once by the protected
 * constructor and read through getters that subclasses may override. getLoginProperties and
 * getEnvironment both read through getAuthProperties, so an override of that getter changes what
 * they return too. getTrackId and getUid return null at this level. The require methods turn a
 * missing track id or phone number into an IllegalStateException rather than handing back null.
 * toBundle stores the track object itself in the arguments under the key "track".
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.internal.AuthContext;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Uid2;

/**
 * What the sign-in screens hand on from one to the next: the properties that started them and what
 * the user has entered so far. The tracks are immutable; each kind of track adds its own fields.
 */
public abstract class DomikTrack {
    private final AuthContext properties;
    private final String login;
    private final String firstName;
    private final String lastName;
    private final String phoneNumber;

    protected DomikTrack(AuthContext properties, String login, String firstName, String lastName,
                         String phoneNumber) {
        this.properties = properties;
        this.login = login;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Both getLoginProperties and getEnvironment reach the properties only through this getter, so
     * it is the one place a subclass can swap them.
     */
    public AuthContext getAuthProperties() {
        return properties;
    }

    public AuthContext getLoginProperties() {
        return getAuthProperties();
    }

    public Environment getEnvironment() {
        return getLoginProperties().getEnvironment();
    }

    /** The server's id of this sign-in, once a request has opened one. */
    public String getTrackId() {
        return null;
    }

    /**
     * Goes through getTrackId, so only a subclass that overrides it can ever supply an id; on this
     * class as written the call always throws.
     */
    public final String requireTrackId() {
        String trackId = getTrackId();
        if (trackId == null) {
            throw new IllegalStateException("The track has no track id yet");
        }
        return trackId;
    }

    public String getLogin() {
        return login;
    }

    public String getPossibleLogin() {
        return getLogin();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Reads through getPhoneNumber rather than the field, so an overriding subclass decides
     * whether this throws.
     */
    public final String requirePhoneNumber() {
        String number = getPhoneNumber();
        if (number == null) {
            throw new IllegalStateException("The track has no phone number yet");
        }
        return number;
    }

    /** The account that the track signs in to, when it is known. */
    public Uid2 getUid() {
        return null;
    }

    /** The arguments that hand the track on to the next screen (its "track" parcelable). */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The cast requires the concrete track to implement Parcelable; a subclass that doesn't
        // fails here with a ClassCastException.
        bundle.putParcelable("track", (Parcelable) this);
        return bundle;
    }
}
