package com.yandex.zenkit;

public final class BuildConfig {
    public static final String VERSION_NAME = null;
}
