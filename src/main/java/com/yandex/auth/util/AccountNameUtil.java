/*
 * Stateless static helpers: normalized keys for comparing logins, the text shown for an account,
 * the string resource for its detail line, and joining path parts for provider URIs.
 */
package com.yandex.auth.util;

import android.text.TextUtils;

import com.yandex.auth.AccountType;
import com.yandex.auth.AccountTypeMapper;
import com.yandex.auth.R;
import com.yandex.auth.YandexAccount;

import java.util.Locale;

/**
 * Account names as the account manager compares, shows and describes them.
 */
public class AccountNameUtil {

    /**
     * Case and surrounding spaces don't tell two logins apart.
     */
    public static String normalize(String name) {
        // Locale.US keeps lower-casing the same under every device locale. For example, "
        // User.Name " becomes "user.name", and null becomes the empty string.
        return name == null ? "" : name.trim().toLowerCase(Locale.US);
    }

    /**
     * The display name from the server when there is one, else the account name.
     */
    public static String getDisplayLogin(YandexAccount account) {
        String displayName = account.getDisplayName();
        return TextUtils.isEmpty(displayName) ? account.name : displayName;
    }

    /**
     * The line under the login that tells what kind of account it is; an account that is a mail
     * address counts as a mail account whatever its type.
     */
    public static int getDetailsStringRes(String name, String accountType) {
        // The known kinds pick their string from the type alone; any other type falls to the
        // default branch.
        switch (AccountTypeMapper.toType(accountType)) {
            case AccountType.SOCIAL:
                return R.string.am_account_details_social;
            case AccountType.PHONE:
                return R.string.am_account_details_phone;
            case AccountType.YANDEX_TEAM:
                return R.string.am_account_details_team;
            case AccountType.EXTERNAL_MAIL:
                return R.string.am_account_details_mail;
            default:
                return name != null && name.contains("@") ? R.string.am_account_details_mail
                        : R.string.am_account_details_login;
        }
    }

    /**
     * Joins two parts of a path, e.g. a provider authority and "lib".
     */
    public static String combine(String first, String second) {
        return first + "/" + second;
    }
}
