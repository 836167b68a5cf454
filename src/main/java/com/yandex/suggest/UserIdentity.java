/*
 * Holds a user's identifiers, and every constructor goes through Builder. It writes all twelve
 * fields to a parcel in a fixed order and derives id once at construction. Equality, hashing and
 * ordering use six fields only: uuid, deviceId, clientId, puid, yandexUid and token. So two
 * identities that differ only in, say, language or oauthToken are equal.
 */
package com.yandex.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.suggest.utils.ObjectUtils;

/**
 * Who the suggests are for: the app's identifiers (uuid, device id, client id), the signed-in
 * user (puid, OAuth token, passport session), the Yandex cookie, and the partner, language and
 * country of the session. id keys the user's history and sessions.
 */
public class UserIdentity implements Parcelable, Comparable<UserIdentity> {
    public final String uuid;
    public final String deviceId;
    public final String clientId;
    public final String puid;
    public final String yandexUid;
    public final String token;
    public final String oauthToken;
    public final String passportSessionId;
    public final String partnerId;
    public final String language;
    public final String country;
    /** The experiments of the user's searches, sent with the history export. */
    public final String experimentConfig;
    /**
     * Never null: it is "" when puid, yandexUid and uuid are all null.
     */
    public final String id;

    public UserIdentity() {
        // All fields null, so id is "".
        this(new Builder());
    }

    public UserIdentity(UserIdentity another) {
        // Copies every field, so the copy equals the original and has the same id.
        this(new Builder(another));
    }

    public UserIdentity(String uuid, String deviceId, String clientId, String puid, String yandexUid) {
        // The remaining fields, from token to experimentConfig, stay null.
        this(new Builder().setIds(uuid, deviceId, clientId, puid, yandexUid));
    }

    /**
     * For example, puid "42" gives id "p42" whatever the others are. No puid but yandexUid "7"
     * gives "y7". The prefixes keep kinds apart: puid "5" and uuid "5" give "p5" and "u5".
     */
    UserIdentity(Builder builder) {
        this.uuid = builder.uuid;
        this.deviceId = builder.deviceId;
        this.clientId = builder.clientId;
        this.puid = builder.puid;
        this.yandexUid = builder.yandexUid;
        this.token = builder.token;
        this.oauthToken = builder.oauthToken;
        this.passportSessionId = builder.passportSessionId;
        this.partnerId = builder.partnerId;
        this.language = builder.language;
        this.country = builder.country;
        this.experimentConfig = builder.experimentConfig;
        // The signed-in user first, then the cookie, then the app install.
        this.id = puid != null ? "p" + puid : yandexUid != null ? "y" + yandexUid : uuid != null ? "u" + uuid : "";
    }

    public static final Creator<UserIdentity> CREATOR = new Creator<UserIdentity>() {
        @Override
        public UserIdentity createFromParcel(Parcel in) {
            // Must read in exactly the order writeToParcel writes. id is not parcelled; build()
            // derives it again.
            Builder builder = new Builder();
            builder.uuid = in.readString();
            builder.deviceId = in.readString();
            builder.clientId = in.readString();
            builder.puid = in.readString();
            builder.yandexUid = in.readString();
            builder.token = in.readString();
            builder.oauthToken = in.readString();
            builder.passportSessionId = in.readString();
            builder.partnerId = in.readString();
            builder.language = in.readString();
            builder.country = in.readString();
            builder.experimentConfig = in.readString();
            return builder.build();
        }

        @Override
        public UserIdentity[] newArray(int size) {
            return new UserIdentity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match createFromParcel; a new field goes at the same position in
        // both.
        dest.writeString(uuid);
        dest.writeString(deviceId);
        dest.writeString(clientId);
        dest.writeString(puid);
        dest.writeString(yandexUid);
        dest.writeString(token);
        dest.writeString(oauthToken);
        dest.writeString(passportSessionId);
        dest.writeString(partnerId);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(experimentConfig);
    }

    /**
     * 0 for the same user; otherwise the order of their ids.
     */
    public int compareWith(UserIdentity other) {
        // Unequal identities with the same id are ordered by hashCode. For example, two with puid
        // "42" but different tokens both have id "p42", so they compare by hash and never give 0.
        if (equals(other)) {
            return 0;
        }
        int order = id.compareTo(other.id);
        return order != 0 ? order : (hashCode() < other.hashCode() ? -1 : 1);
    }

    @Override
    public int compareTo(UserIdentity other) {
        return compareWith(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserIdentity)) {
            return false;
        }
        UserIdentity other = (UserIdentity) o;
        // These are the same six fields that hashCode uses, which keeps equal identities at equal
        // hashes.
        return ObjectUtils.equal(uuid, other.uuid) && ObjectUtils.equal(deviceId, other.deviceId)
                && ObjectUtils.equal(clientId, other.clientId) && ObjectUtils.equal(puid, other.puid)
                && ObjectUtils.equal(yandexUid, other.yandexUid) && ObjectUtils.equal(token, other.token);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{uuid, deviceId, clientId, puid, yandexUid, token});
    }

    @Override
    public String toString() {
        // Only uuid, deviceId, puid and yandexUid are printed; tokens and session ids are left
        // out.
        return "UserIdentity{uuid=" + uuid + ", deviceId=" + deviceId + ", puid=" + puid + ", yandexUid=" + yandexUid + '}';
    }

    /** Collects the identifiers that are known; the others stay null. */
    public static class Builder {
        public String uuid;
        public String deviceId;
        public String clientId;
        public String puid;
        public String yandexUid;
        public String token;
        public String oauthToken;
        public String passportSessionId;
        public String partnerId;
        public String language;
        public String country;
        public String experimentConfig;

        public Builder() {
        }

        Builder(UserIdentity another) {
            uuid = another.uuid;
            deviceId = another.deviceId;
            clientId = another.clientId;
            puid = another.puid;
            yandexUid = another.yandexUid;
            token = another.token;
            oauthToken = another.oauthToken;
            passportSessionId = another.passportSessionId;
            partnerId = another.partnerId;
            language = another.language;
            country = another.country;
            experimentConfig = another.experimentConfig;
        }

        /**
         * Sets only the five id fields and leaves the rest as they were.
         */
        Builder setIds(String uuid, String deviceId, String clientId, String puid, String yandexUid) {
            this.uuid = uuid;
            this.deviceId = deviceId;
            this.clientId = clientId;
            this.puid = puid;
            this.yandexUid = yandexUid;
            return this;
        }

        /**
         * Each call creates a new identity, so one builder can produce several.
         */
        public UserIdentity build() {
            return new UserIdentity(this);
        }
    }
}
