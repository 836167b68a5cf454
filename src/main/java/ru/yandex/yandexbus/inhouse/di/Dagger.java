/*
 * Fetches an injector by casting context to InjectorProvider; any other object throws
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.di;

public final class Dagger {

    public static <X> X getInjector(Object context, Class<X> injectorClass) {
        return ((InjectorProvider) context).getInjector(injectorClass);
    }

}
