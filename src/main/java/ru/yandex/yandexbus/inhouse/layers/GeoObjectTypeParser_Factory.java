/*
 * Dagger factory whose get always returns GeoObjectTypeParser.INSTANCE, handed out through one
 * shared factory instance.
 */
package ru.yandex.yandexbus.inhouse.layers;

import dagger.internal.Factory;

public final class GeoObjectTypeParser_Factory implements Factory {
    private static final GeoObjectTypeParser_Factory INSTANCE = new GeoObjectTypeParser_Factory();

    public static GeoObjectTypeParser_Factory getInstance() {
        return INSTANCE;
    }


    @Override
    public final Object get() {
        return GeoObjectTypeParser.INSTANCE;
    }
}
