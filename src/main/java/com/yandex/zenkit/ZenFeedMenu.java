package com.yandex.zenkit;

/**
 * Меню ленты.
 *
 */

public interface ZenFeedMenu {

}
