/*
 * Defines account-type bit flags that can be OR-combined, two lists of combined type values, and a
 * check for whether a combined value contains a flag.
 */
package com.yandex.auth;

import java.util.Arrays;
import java.util.List;

public final class AccountType {

    public static final int OLDSCHOOL = 0;
    public static final int LOGIN = 2;
    public static final int DEFAULT = LOGIN;

    public static final int YANDEX_TEAM = 4;
    public static final int SOCIAL = 8;
    public static final int PHONE = 16;
    public static final int EXTERNAL_MAIL = 32;

    /**
     * ALL works out to 2|4|8|16|32 = 62.
     */
    public static final int ALL = LOGIN | YANDEX_TEAM | SOCIAL | PHONE | EXTERNAL_MAIL;

    static final List<Integer> PRIMARY_TYPES = Arrays.asList(
            2,
            6,
            10,
            34,
            14,
            38,
            8,
            16,
            4
    );

    static final List<Integer> SECONDARY_TYPES = Arrays.asList(
            26,
            18
    );

    /**
     * A bitwise AND tested for a positive result, so for flag 0 (OLDSCHOOL) the answer is always
     * false.
     */
    public static boolean hasFlag(int accountType, int flag) {
        return (accountType & flag) > 0;
    }
}
