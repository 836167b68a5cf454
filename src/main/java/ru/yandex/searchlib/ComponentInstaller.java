/*
 * Interface with no methods whose DEFAULT is an empty anonymous instance.
 */
package ru.yandex.searchlib;

public interface ComponentInstaller {
    public static final ComponentInstaller DEFAULT = new ComponentInstaller() {
    };
}
