/*
 * Declares a named boolean key-value store and a factory that builds one for each prefix.
 */
package ru.yandex.yandexbus.inhouse.storage;

public interface Storage {

    void setBoolean(String name, boolean value);

    boolean getBoolean(String name);

    interface Factory {

        Storage createStorage(String prefix);
    }
}
