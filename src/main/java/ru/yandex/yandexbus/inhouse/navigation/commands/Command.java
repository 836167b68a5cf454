package ru.yandex.yandexbus.inhouse.navigation.commands;

/**
 * Base interface for navigation commands.
 */
public interface Command {
    // Marker interface for all navigation commands.
}
