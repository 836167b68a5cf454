package ru.yandex.yandexbus.inhouse.navigation.commands;

/**
 * Hands out a single shared UpCommand instance.
 */
public class Commands {

    private static final UpCommand upCommand = new UpCommand();

    public static Command getUpCommand() {
        return upCommand;
    }
}
