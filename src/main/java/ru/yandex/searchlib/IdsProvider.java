/*
 * Source of the uuid and clid identifiers.
 */
package ru.yandex.searchlib;

public interface IdsProvider {
    /**
     * Null-object default that returns null for both ids.
     */
    public static final IdsProvider EMPTY = new IdsProvider() {
        @Override
        public final String getUuid() {
            return null;
        }

        @Override
        public final String getClid() {
            return null;
        }
    };

    String getClid();

    String getUuid();
}
