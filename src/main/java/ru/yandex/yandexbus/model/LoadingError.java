/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package ru.yandex.yandexbus.model;

public class LoadingError {
}
