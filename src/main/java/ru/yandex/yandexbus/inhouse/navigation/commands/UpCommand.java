package ru.yandex.yandexbus.inhouse.navigation.commands;

/**
 * Command to navigate up from current screen.
 */
public final class UpCommand implements Command {
    /**
     * Package-private so only Commands creates the instance.
     */
    UpCommand() { }
}
