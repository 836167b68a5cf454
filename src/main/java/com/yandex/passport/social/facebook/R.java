package com.yandex.passport.social.facebook;

public final class R {
    public static final class array {
        public static final int passport_facebook_scopes = 0x7f030000;
    }
}
