package com.yandex.promolib;

/**
 * Permission names that apps declare to read, write or sync the shared promo data.
 */
public final class Manifest
{
    public static final class permission
    {
        /** Permission to read the Shared Promo Lib data */
        public static final String READ_DATA="com.yandex.promolib.permission.READ_DATA";
        /** Permission to write to the Shared Promo Lib data */
        public static final String WRITE_DATA="com.yandex.promolib.permission.WRITE_DATA";
        /** Permission to syncing to the Shared Promo Lib data */
        public static final String SYNC_DATA="com.yandex.promolib.permission.SYNC_DATA";
    }

}
