/*
 * Lets an implementer be handed a model of type T.
 */
package ru.yandex.yandexbus.inhouse.activity.prototype;

public interface Modeable<T> {

    void setModel(T model);
}
