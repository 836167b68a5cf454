/*
 * Contract for returning the injector of a requested class, as used by Dagger.getInjector.
 */
package ru.yandex.yandexbus.inhouse.di;

public interface InjectorProvider {

    <C> C getInjector(Class<C> injectorClass);
}
