package com.yandex.suggest.apps;

public final class R {
    public static final class string {
        public static final int suggests_apps_group_title = 0x7f110420;
    }
}
