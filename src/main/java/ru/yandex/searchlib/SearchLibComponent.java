/*
 * Lets the library obtain an installer for each component the application adds.
 */
package ru.yandex.searchlib;

/**
 * A part of the library that the application can add (the widget, ...).
 */
public interface SearchLibComponent {

    ComponentInstaller getInstaller();
}
