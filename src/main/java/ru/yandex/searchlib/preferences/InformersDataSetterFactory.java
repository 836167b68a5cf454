/*
 * Marker interface with no members; LocalPreferences receives one in its constructor and keeps it.
 */
package ru.yandex.searchlib.preferences;

public interface InformersDataSetterFactory {
}
