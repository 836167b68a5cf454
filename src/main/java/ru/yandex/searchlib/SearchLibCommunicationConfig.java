package ru.yandex.searchlib;

/**
 * How the library of this application talks with the library of the others; the configuration
 * carries it as it is given.
 */
public interface SearchLibCommunicationConfig {
}
