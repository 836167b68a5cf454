/*
 * Immutable name and value pair; neither is checked, so null or empty strings are kept and
 * returned as given.
 */
package ru.yandex.yandexbus.inhouse.task;

/**
 * One query parameter of a task's request: its name and value.
 */
public class NameValuePair {

    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
