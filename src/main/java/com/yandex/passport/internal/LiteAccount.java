/*
 * Turns legacy stored account data into a MasterAccount: create parses the settings string,
 * derives environment and uid, and returns null when that fails; the getters then answer from the
 * name, the legacy type string and the parsed settings. The legacy type decides the email, social
 * code and numeric type id, while login and alias come from comparing the name with the stored
 * login. getAccountInfo and getMasterAccountData repackage the same data as an AccountState and a
 * storage record.
 */
package com.yandex.passport.internal;

import android.accounts.Account;

import com.yandex.passport.internal.account.AccountState;

import java.util.HashMap;
import java.util.Map;

public class LiteAccount implements MasterAccount {
    private static final String TAG = "r";

    /**
     * Built from the name with the package name as account type, so instances with equal names
     * carry equal platform accounts.
     */
    public final Account account;

    public final String name;

    private final String legacyAccountType;

    public final AccountSettings legacyExtraData;

    /**
     * Built from the two pin codes in the legacy settings; not part of equals or hashCode.
     */
    public final Stash flags;
    public final Uid2 uid;
    public final NullableString masterToken;

    /**
     * Keys include the leading '@' because getSocialCode looks up the substring from the last '@'
     * onward.
     */
    private static final Map<String, String> DOMAIN_CODES = new HashMap<>();

    static {
        DOMAIN_CODES.put("@vk.com", "vk");
        DOMAIN_CODES.put("@fb.com", "fb");
        DOMAIN_CODES.put("@tw.com", "tw");
        DOMAIN_CODES.put("@mr.com", "mr");
        DOMAIN_CODES.put("@gg.com", "gg");
        DOMAIN_CODES.put("@ok.com", "ok");
    }

    private LiteAccount(String name, Uid2 uid,
                        NullableString masterToken, String legacyAccountType,
                        AccountSettings legacyExtraData,
                        Stash flags) {
        this.account = new Account(name, PassportConstants.PackageName.getPackageName());

        this.name = name;
        this.uid = uid;
        this.masterToken = masterToken;
        this.legacyAccountType = legacyAccountType;
        this.legacyExtraData = legacyExtraData;
        this.flags = flags;
    }

    public static LiteAccount create(String name,
                                     String token,
                                     String legacyExtraData,
                                     String legacyAccountType,
                                     String environment) {
        AccountSettings settings = AccountSettings.fromString(legacyExtraData);
        // Either an unparsable settings string or settings without a uid makes create return null
        // instead of an account.
        if (settings == null) {
            return null;
        }

        if (settings.uid == null) {
            return null;
        }

        // Mapping the type to its number and back stores the mapper's name rather than the raw
        // argument; the number also feeds Environment.from with the environment string and name.
        int type = com.yandex.auth.AccountTypeMapper.toType(legacyAccountType);

        Environment env = Environment.from(type, environment, name);
        Uid2 uid = Uid2.of(env, settings.uid);
        NullableString masterToken = NullableString.of(token);

        return new LiteAccount(name, uid, masterToken, com.yandex.auth.AccountTypeMapper.toName(type), settings,
                Stash.fromPinCodes(settings.pinCode, settings.secondPinCode));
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

    /**
     * Uses the stored login unless it is missing or the legacy type is "phone", in which case the
     * account name serves as login.
     */
    @Override
    public final String getLogin() {
        if (legacyExtraData.login != null && !legacyAccountType.equals("phone")) {
            return legacyExtraData.login;
        } else {
            return name;
        }
    }

    /**
     * Yields the name only when it differs from getLogin(); with a "phone" type or no stored login
     * the two coincide and the alias is null.
     */
    @Override
    public final String getAlias() {
        if (!name.equals(getLogin())) {
            return name;
        } else {
            return null;
        }
    }

    @Override
    public final String getSecondaryLogin() {
        return null;
    }

    @Override
    public final String getEmail() {
        // Social and external-mail accounts report an empty string instead of their name.
        return "social".equals(legacyAccountType) || "external_mail".equals(legacyAccountType)
                ? "" : name;
    }

    @Override
    public final String getDisplayLogin() {
        return legacyExtraData.displayLogin;
    }

    @Override
    public final boolean isVerified() {
        return (legacyExtraData.verified != null) ? legacyExtraData.verified : false;
    }

    @Override
    public final String getNickname() {
        return null;
    }

    @Override
    public final String getSocialCode() {
        String result = null;
        if (legacyAccountType.equals("social")) {
            if (this.name.contains("@")) {
                String name = this.name;
                String domain = name.substring(name.lastIndexOf('@'));
                result = DOMAIN_CODES.get(domain);
            }
        }
        return result;
    }

    @Override
    public final int getAccountTypeId() {
        // Unknown or "login" types fall through to the default branch: a uid of at least
        // 1130000000000000 gives 7, otherwise a name with '@' gives 5 and any other name 1, so uid
        // 42 named "alice" yields 1.
        switch (this.legacyAccountType) {
        case "social":
            return 6;
        case "phone":
            return 10;
        case "external_mail":
            return 12;
        case "team":
            return 1;
        case "login":
        default:
            if (uid.getValue() >= 1130000000000000L) {
                return 7;
            } else if (name.contains("@")) {
                return 5;
            } else {
                return 1;
            }
        }
    }

    @Override
    public final String getLegacyAccountType() {
        return legacyAccountType;
    }

    @Override
    public final String getCountryCode() {
        return null;
    }

    @Override
    public final Stash getStash() {
        return flags;
    }

    @Override
    public final AccountState getAccountInfo() {
        // A missing hidden value counts as false.
        boolean hidden = (legacyExtraData.hidden != null) ? legacyExtraData.hidden : false;
        boolean loginBlocked = (legacyExtraData.loginBlocked != null) ? legacyExtraData.loginBlocked : false;
        // The ninth argument tells whether a master token value is present; login, alias and type
        // id come from the getters above and follow their rules.
        return new AccountState(uid,
                getLogin(),
                getAlias(),
                legacyExtraData.displayLogin,
                isVerified(),
                null,
                false,
                false,
                masterToken.value != null,
                flags,
                account,
                getAccountTypeId(),
                null,
                hidden,
                null,
                null,
                null);
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isLoginBlocked() {
        return false;
    }

    @Override
    public final MasterAccountData getMasterAccountData() {
        // Converts back to a storage record: the token through getOrDash, the legacy type, the
        // environment id and the settings serialized by toJson, with the four remaining fields
        // null.
        return new MasterAccountData(this.name,
                masterToken.getOrDash(),
                null,
                null,
                null,
                null,
                this.legacyAccountType,
                this.uid.environment.getId(),
                legacyExtraData.toJson());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '{' +
                "name='" + name + '\'' +
                ", uid=" + uid +
                ", masterToken=" + masterToken +
                ", legacyAccountType='" + legacyAccountType + '\'' +
                ", legacyExtraData=" + legacyExtraData +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiteAccount that = (LiteAccount) o;

        if (!name.equals(that.name)) return false;
        if (!uid.equals(that.uid)) return false;
        if (!masterToken.equals(that.masterToken)) return false;
        if (!legacyAccountType.equals(that.legacyAccountType)) return false;
        //noinspection RedundantIfStatement
        if (!legacyExtraData.equals(that.legacyExtraData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + uid.hashCode();
        result = 31 * result + masterToken.hashCode();
        result = 31 * result + legacyAccountType.hashCode();
        result = 31 * result + legacyExtraData.hashCode();
        return result;
    }
}
