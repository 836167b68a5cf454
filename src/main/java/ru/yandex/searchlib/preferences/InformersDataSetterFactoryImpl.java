/*
 * Concrete implementation of the memberless setter-factory marker interface.
 */
package ru.yandex.searchlib.preferences;

public final class InformersDataSetterFactoryImpl implements InformersDataSetterFactory {
}
