package ru.yandex.searchlib.promo;

/**
 * Shows the promo of the search application.
 */
public interface PromoLauncher {

    /**
     * @return whether the promo was shown
     */
    boolean launch();
}
