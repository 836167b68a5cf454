/*
 * Combines footer card control with receiving a model of type T.
 */
package ru.yandex.yandexbus.inhouse.activity.prototype;

public interface BusComplex<T> extends FooterController, Modeable<T> {}
