package com.yandex.suggest;

import com.yandex.suggest.utils.ObjectUtils;

/**
 * Who the suggests are for: the app's identifiers (uuid, device id, client id), the signed-in
 * user (puid, OAuth token, passport session), the Yandex cookie, and the partner, language and
 * country of the session. id keys the user's history and sessions.
 */
public class UserIdentity {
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
    public final String id;

    public UserIdentity() {
        this(new Builder());
    }

    public UserIdentity(UserIdentity another) {
        this(new Builder(another));
    }

    public UserIdentity(String uuid, String deviceId, String clientId, String puid, String yandexUid) {
        this(new Builder().setIds(uuid, deviceId, clientId, puid, yandexUid));
    }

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
        // The signed-in user first, then the cookie, then the app install.
        this.id = puid != null ? "p" + puid : yandexUid != null ? "y" + yandexUid : uuid != null ? "u" + uuid : "";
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
        }

        Builder setIds(String uuid, String deviceId, String clientId, String puid, String yandexUid) {
            this.uuid = uuid;
            this.deviceId = deviceId;
            this.clientId = clientId;
            this.puid = puid;
            this.yandexUid = yandexUid;
            return this;
        }

        public UserIdentity build() {
            return new UserIdentity(this);
        }
    }
}
