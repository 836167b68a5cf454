/*
 * Gives the set of injection hooks declared by AccountInjector a component type, and adds no
 * members of its own.
 */
package ru.yandex.yandexbus.inhouse.account.di;

public interface AccountComponent extends AccountInjector {

}
