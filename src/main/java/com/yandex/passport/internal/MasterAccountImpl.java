/*
 * Signed-in account built from a uid, master token, UserInfo2 and Stash. From these it derives the
 * Android Account, a legacy type string and a Linkage. Most getters choose their result by
 * checking whether the environment is a team one and what the primary alias type is, and each
 * getter's branch order matters. Three factories build it. createFromStrings parses stored
 * strings. createForUid takes the uid from user info. createForLogin also builds a display name.
 * getMasterAccountData and getPinCodes turn the account back into serializable form. getStash
 * returns the held Stash object itself.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.yandex.passport.internal.account.AccountState;
import com.yandex.passport.internal.util.DateUtils;

import org.json.JSONException;

public class MasterAccountImpl implements MasterAccount {

    private static final String TAG = "af";

    /**
     * Typed with the package name configured when the account is built. Setting
     * PassportConstants.PackageName later does not change instances that already exist.
     */
    public final Account account;
    public final String name;

    public final Uid2 uid;
    /**
     * The value is null when there is no token, since null, empty and "-" input all become null.
     */
    public final NullableString masterToken;

    public final UserInfo2 userInfo;
    public final Stash stash;
    /**
     * Set once in the constructor from the environment and alias type. It is part of equals and
     * hashCode.
     */
    private final String legacyAccountType;

    /**
     * Parsed from the stash cell "passport_linkage" during construction and never set again, so
     * later stash writes do not parse it again.
     */
    public final Linkage linkage;

    public MasterAccountImpl(String name,
                             Uid2 uid,
                             NullableString masterToken,
                             UserInfo2 userInfo,
                             Stash stash) {
        account = new Account(name, PassportConstants.PackageName.getPackageName());
        this.name = name;

        this.uid = uid;
        this.masterToken = masterToken;

        this.userInfo = userInfo;
        this.stash = stash;

        // Team environments always get "team", whatever the alias type. Otherwise type 10 gives
        // "phone", 6 gives "social", 12 gives "external_mail", and 1, 5, 7 or any other type gives
        // "login".
        int accountTypeId = userInfo.getPrimaryAliasType();
        int mailType = 7;
        if (uid.environment.isTeam()) {
            legacyAccountType = "team";
        } else if (accountTypeId == 1 || accountTypeId == 5 || accountTypeId == mailType) {
            legacyAccountType = "login";
        } else if (accountTypeId == 10) {
            legacyAccountType = "phone";
        } else if (accountTypeId == 6) {
            legacyAccountType = "social";
        } else if (accountTypeId == 12) {
            legacyAccountType = "external_mail";
        } else {
            legacyAccountType = "login";
        }

        // Reads the stash, so stash must not be null. The factories always pass a Stash object.
        linkage = Linkage.parse(stash.readCell("passport_linkage"));
    }

    /**
     * Returns null when the uid string cannot be parsed or the user-info JSON fails to parse. A
     * missing or malformed stash becomes an empty Stash instead, and malformed pin-code JSON is
     * skipped without error.
     */
    public static MasterAccountImpl createFromStrings(String name,
                                                      String masterToken,
                                                      String uid,
                                                      String environment,
                                                      String userInfo,
                                                      String stash,
                                                      String pinCode) {
        Uid2 v2uid = Uid2.fromString(uid);
        if (v2uid == null) {
            return null;
        }

        // Null, empty or "-" token strings all become a missing token.
        NullableString _masterToken = NullableString.of(masterToken);

        UserInfo2 userInfo2;
        try {
            userInfo2 = UserInfo2.fromBodyAndTime(userInfo, 0);
        } catch (JSONException e) {
            return null;
        }

        Stash _stash = null;
        // TextUtils.isEmpty is true for both null and "", so either one skips parsing and falls
        // back to Stash.empty().
        if (!TextUtils.isEmpty(stash)) {
            try {
                _stash = Stash.fromJson(stash);
            } catch (JSONException e) {
                // ignore
            }
        }
        if (_stash == null) {
            _stash = Stash.empty();
        }

        // Pin codes are written into the stash after it is parsed, under disk_pin_code and
        // mail_pin_code. A null pinCode or a failed parse leaves the stash as it was.
        if (pinCode != null) {
            AccountSettings pc = null;
            try {
                pc = AccountSettings.fromJson(pinCode);
            } catch (JSONException e) {
                // ignore
            }
            if (pc != null) {
                _stash.setValue("disk_pin_code", pc.diskPinCode);
                _stash.setValue("mail_pin_code", pc.mailPinCode);
            }
        }

        return new MasterAccountImpl(name, v2uid, _masterToken, userInfo2, _stash);
    }

    /**
     * Keeps the given name unchanged. The uid is built from the environment and the uid value
     * inside userInfo, not passed in.
     */
    public static MasterAccountImpl createForUid(String name,
                                                 Environment environment,
                                                 NullableString masterToken,
                                                 UserInfo2 userInfo,
                                                 Stash stash) {
        Uid2 uid = Uid2.of(environment, userInfo.getUidValue());
        return new MasterAccountImpl(name, uid, masterToken, userInfo, stash);
    }

    /**
     * Starts with an empty stash and builds the name through buildAccountName. The caller's name
     * survives only for type 10 accounts, and only when it is not null or empty.
     */
    public static MasterAccountImpl createForLogin(Environment environment,
                                                   NullableString masterToken,
                                                   UserInfo2 userInfo,
                                                   String name) {

        Stash stash = Stash.empty();
        Uid2 uid = Uid2.of(environment, userInfo.getUidValue());
        String newName = buildAccountName(uid, userInfo, name);

        return new MasterAccountImpl(newName, uid, masterToken, userInfo, stash);
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Uid2 getUid() {
        return uid;
    }

    @Override
    public final NullableString getMasterToken() {
        return masterToken;
    }

    @Override
    public final String getLogin() {
        if (uid.environment.isTeam()) {
            return userInfo.getNativeDefaultEmail() + "@yandex-team.ru";
        } else if (userInfo.getPrimaryAliasType() == 10) {
            return name;
        }
        return userInfo.getNormalizedDisplayLogin();
    }

    /**
     * Only non-team accounts of type 1, 5 or 7 get an alias. It is the display name if that
     * differs from the normalized login, otherwise the native email if that differs, otherwise
     * null. Example: login "abc", display name "abc", email "abc2" returns "abc2".
     */
    @Override
    public final String getAlias() {
        if (uid.environment.isTeam()) {
            return null;
        }
        int accountTypeId = userInfo.getPrimaryAliasType();
        if (accountTypeId == 1 || accountTypeId == 5 || accountTypeId == 7) {
            String login = userInfo.getNormalizedDisplayLogin();
            String nickname = userInfo.getDisplayName();
            String email = userInfo.getNativeDefaultEmail();
            if (nickname != null && !nickname.equals(login)) {
                return nickname;
            } else {
                if (email != null && !email.equals(login)) {
                    return email;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Order matters here. Type 10 returns the name, and types 6 and 12 return "", before the team
     * check runs, so team accounts of those types never get the team address. A null native email
     * becomes "".
     */
    @Override
    public final String getEmail() {
        if (userInfo.getPrimaryAliasType() == 10) {
            return name;
        } else if (userInfo.getPrimaryAliasType() == 6 || userInfo.getPrimaryAliasType() == 12) {
            return "";
        }
        if (uid.environment.isTeam()) {
            return userInfo.getNativeDefaultEmail() + "@yandex-team.ru";
        }
        if (userInfo.getNativeDefaultEmail() == null) {
            return "";
        }
        return userInfo.getNativeDefaultEmail();
    }

    @Override
    public final String getDisplayLogin() {
        return userInfo.getDisplayLogin();
    }

    @Override
    public final boolean isVerified() {
        // Verified here means the user info reports that a password is set.
        return userInfo.getHasPassword();
    }

    @Override
    public final int getAccountTypeId() {
        return userInfo.getPrimaryAliasType();
    }

    @Override
    public final String getLegacyAccountType() {
        return legacyAccountType;
    }

    /**
     * Falls back to the stash cell mailish_social_code only when user info has no provider code
     * and the account is mailish (type 12). Otherwise it can return null.
     */
    @Override
    public final String getSocialCode() {
        String socialCode = userInfo.getSocialProviderCode();
        if (socialCode == null && isMailish()) {
            socialCode = stash.readCell("mailish_social_code");
        }
        return socialCode;
    }

    @Override
    public final Stash getStash() {
        return stash;
    }

    /**
     * Builds a new AccountState on each call. Whether a token exists is reported as
     * masterToken.value != null, the birthday string is parsed by DateUtils, and the false and
     * null arguments are fixed here.
     */
    @Override
    public final AccountState getAccountInfo() {

        return new AccountState(
                uid,
                getLogin(),
                getAlias(),
                userInfo.getDisplayLogin(),
                userInfo.getHasPassword(),
                userInfo.getDisplayName(),
                userInfo.getHasPlus(),
                userInfo.isBetaTester(),
                masterToken.value != null,
                stash,
                account,
                userInfo.getPrimaryAliasType(),
                getSocialCode(),
                false,
                null,
                userInfo.getHasMusicSubscription(),
                DateUtils.parseDate(userInfo.getBirthday())
        );
    }

    /**
     * Turns the account into strings. A missing token is written as "-", which NullableString.of
     * turns back into a missing token. Pin codes come from getPinCodes serialized as JSON.
     */
    @SuppressLint("VisibleForTests")
    @Override
    public final MasterAccountData getMasterAccountData() {
        return new MasterAccountData(name,
                masterToken.getOrDash(),
                uid.toSerializedString(),
                userInfo.toJson(),
                userInfo.getNormalizedDisplayLogin(),
                stash.toJson(),
                legacyAccountType,
                uid.environment.getStringValue(),
                getPinCodes().toJson());
    }

    /**
     * This and the next two getters return fixed values: never hidden, never login-blocked, and no
     * country code.
     */
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isLoginBlocked() {
        return false;
    }

    @Override
    public final String getCountryCode() {
        return null;
    }

    @Override
    public final String getNickname() {
        return userInfo.getDisplayName();
    }

    @Override
    public final String getSecondaryLogin() {
        return userInfo.getYandexoidLogin();
    }

    /**
     * Builds the login with the same team rule as getLogin but has no type 10 branch, so here type
     * 10 accounts get the normalized display login. Pin codes are read from the stash keys that
     * createFromStrings writes.
     */
    public final AccountSettings getPinCodes() {
        String login;
        if (uid.environment.isTeam()) {
            login = userInfo.getNativeDefaultEmail() + "@yandex-team.ru";
        } else {
            login = userInfo.getNormalizedDisplayLogin();
        }
        return new AccountSettings(
                userInfo.getUidValue(),
                login,
                userInfo.getDisplayLogin(),
                userInfo.getHasPassword(),
                userInfo.getHasPlus(),
                userInfo.isBetaTester(),
                stash.getValue("disk_pin_code"),
                stash.getValue("mail_pin_code"),
                0L
        );
    }

    /**
     * Example: a non-team type 6 account with normalized login "user" and uid 42 gives "user #42".
     * In TESTING it becomes "[TS] user #42".
     */
    private static String buildAccountName(Uid2 uid,
                                           UserInfo2 userInfo,
                                           String name) {

        Environment environment = uid.environment;
        int accountTypeId = userInfo.getPrimaryAliasType();

        if (environment.isTeam()) {
            name = userInfo.getNativeDefaultEmail() + "@yandex-team.ru";
        } else if (accountTypeId == 1) {
            name = userInfo.getNativeDefaultEmail();
        } else if (accountTypeId == 5) {
            name = userInfo.getNativeDefaultEmail();
        } else if (accountTypeId == 12) {
            name = userInfo.getNativeDefaultEmail();
        } else if (accountTypeId == 6) {
            name = userInfo.getNormalizedDisplayLogin() + " #" + String.valueOf(uid.getValue());
        } else if (accountTypeId == 7) {
            name = userInfo.getNativeDefaultEmail();
        } else if (accountTypeId != 10) {
            // type 10 keeps the given name
            name = null;
        }

        // Fallback used when the chosen source gave null or empty, including a type 10 account
        // whose given name was null or empty.
        if (name == null || name.isEmpty()) {
            name = userInfo.getNormalizedDisplayLogin();
        }

        // Types 5 and 12 get a space and a marker character added at the end. This runs after the
        // fallback, so an empty source still gets the marker.
        if (accountTypeId == 5) {
            name = name + " \ufe6b";
        } else if (accountTypeId == 12) {
            name = name + " ✉";
        }

        // TESTING and TEAM_TESTING get the prefix "[TS] " and RC gets "[RC] ". The prefix goes
        // before any marker, as in "[TS] name ✉".
        if (environment.equals(Environment.TESTING) || environment.equals(Environment.TEAM_TESTING)) {
            name = "[TS] " + name;
        } else if (environment.equals(Environment.RC)) {
            name = "[RC] " + name;
        }

        return name;
    }

    /**
     * The token is printed through NullableString.toString, which runs it through
     * StringMasker.maskSecondHalf rather than printing it whole.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "account=" + account +
                ", name='" + name + '\'' +
                ", uid=" + uid +
                ", masterToken=" + masterToken +
                ", userInfo=" + userInfo +
                ", stash=" + stash +
                ", legacyAccountType='" + legacyAccountType + '\'' +
                '}';
    }

    /**
     * Compares every field except linkage. The classes must match exactly, so an instance of a
     * subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MasterAccountImpl that = (MasterAccountImpl) o;
        return account.equals(that.account) &&
                name.equals(that.name) &&
                uid.equals(that.uid) &&
                masterToken.equals(that.masterToken) &&
                userInfo.equals(that.userInfo) &&
                stash.equals(that.stash) &&
                legacyAccountType.equals(that.legacyAccountType);
    }

    /**
     * Uses the same fields as equals, combined by the usual multiply-by-31 steps, so equal objects
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = account.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + uid.hashCode();
        result = 31 * result + masterToken.hashCode();
        result = 31 * result + userInfo.hashCode();
        result = 31 * result + stash.hashCode();
        result = 31 * result + legacyAccountType.hashCode();
        return result;
    }

    /**
     * Mailish means primary alias type 12, the same type that maps to "external_mail" and gets the
     * ✉ marker in buildAccountName.
     */
    public final boolean isMailish() {
        return userInfo.getPrimaryAliasType() == 12;
    }
}
