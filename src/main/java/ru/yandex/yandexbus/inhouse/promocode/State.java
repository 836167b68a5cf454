/*
 * Promo code states; NEW's priority MAX_VALUE outranks VISITED's zero.
 */
package ru.yandex.yandexbus.inhouse.promocode;

public enum State {
    NEW(Integer.MAX_VALUE),
    VISITED(0);

    final int priority;

    State(int priority) {
        this.priority = priority;
    }
}
