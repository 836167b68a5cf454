package com.yandex.zenkit;

/**
 * Реализуйте этот интерфейс для того, чтобы переопределить меню ленты.
 *
 */

public interface ZenFeedMenuListener {

    /**
     * Called with the menu when it opens; ZenFeedMenu declares no methods.
     */
    void onMenuOpened(ZenFeedMenu menu);

}
