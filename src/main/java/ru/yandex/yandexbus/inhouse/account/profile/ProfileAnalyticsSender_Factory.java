/*
 * Dagger factory for ProfileAnalyticsSender. create() returns one shared factory instance, and
 * each get() builds a fresh sender, since the class needs no dependencies.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

public final class ProfileAnalyticsSender_Factory implements Factory {
    private static final ProfileAnalyticsSender_Factory INSTANCE = new ProfileAnalyticsSender_Factory();

    public static ProfileAnalyticsSender_Factory create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ProfileAnalyticsSender();
    }
}
