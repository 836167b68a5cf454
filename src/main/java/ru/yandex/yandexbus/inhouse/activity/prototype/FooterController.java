package ru.yandex.yandexbus.inhouse.activity.prototype;

import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

/**
 * Shows or hides individual cards; hideAll hides every card at once.
 */
public interface FooterController {

    void showCard(final CardViewWrapper cardViewWrapper);

    void hideCard(final CardViewWrapper cardViewWrapper);

    /**
     * Shows the card in place of the one shown now (the search card after a re-search).
     */
    void replaceCard(final CardViewWrapper cardViewWrapper);

    void hideAll();
}
