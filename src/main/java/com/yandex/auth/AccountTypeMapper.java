/*
 * Converts between the stored type names and AccountType flags in both directions.
 */
package com.yandex.auth;

/**
 * The account type names that the accounts keep ("login", "team", "social", "phone",
 * "external_mail") and their AccountType flags. Any other name, the old "managed_v1" among them,
 * is a login account.
 */
public class AccountTypeMapper {

    /**
     * A null or unknown name falls through to LOGIN; toType("managed_v1") is LOGIN, so that name
     * does not survive a round trip: toName then gives "login".
     */
    public static int toType(String name) {
        if ("team".equals(name)) {
            return AccountType.YANDEX_TEAM;
        } else if ("social".equals(name)) {
            return AccountType.SOCIAL;
        } else if ("phone".equals(name)) {
            return AccountType.PHONE;
        } else if ("external_mail".equals(name)) {
            return AccountType.EXTERNAL_MAIL;
        }
        return AccountType.LOGIN;
    }

    public static String toName(int type) {
        // Cases match exact flag values only, so a value combining several flags takes the default
        // "login".
        switch (type) {
            case AccountType.YANDEX_TEAM: return "team";
            case AccountType.SOCIAL: return "social";
            case AccountType.PHONE: return "phone";
            case AccountType.EXTERNAL_MAIL: return "external_mail";
            default: return "login";
        }
    }
}
