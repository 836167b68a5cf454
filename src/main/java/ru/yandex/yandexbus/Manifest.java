/*
 * Permission name constants for the account and promo libraries, used where the code must refer to
 * those permissions by their string names.
 */
package ru.yandex.yandexbus;

public final class Manifest {
    public static final class permission {
        public static final String READ_CREDENTIALS = "com.yandex.permission.READ_CREDENTIALS";
        // yandex.promo.lib.permissions
        public static final String READ_DATA = "com.yandex.promolib.permission.READ_DATA";
        public static final String WRITE_DATA = "com.yandex.promolib.permission.WRITE_DATA";
        public static final String SYNC_DATA = "com.yandex.promolib.permission.SYNC_DATA";
    }
}
