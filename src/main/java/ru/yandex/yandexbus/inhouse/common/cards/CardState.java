package ru.yandex.yandexbus.inhouse.common.cards;

/**
 * Possible card states.
 */
public enum CardState {
    /**
     * States a card can show; HIDDEN means the panel is out of view.
     */
    EXPANDED, SUMMARY, HIDDEN
}
