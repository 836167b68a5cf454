/*
 * Empty marker type with no fields or behaviour, so instances carry no data.
 */
package ru.yandex.yandexbus.inhouse.model;

public class LoadingError {}
