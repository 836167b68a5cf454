/*
 * Callback for card state changes, using its own nested two-value CardState.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

public interface CardStateListener {

    void onCardStateChanged(CardState cardState);

    enum CardState {
        HIDDEN, OTHER
    }
}
