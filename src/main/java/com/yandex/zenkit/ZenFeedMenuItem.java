package com.yandex.zenkit;

/**
 * Элемент меню ленты.
 *
 */

public interface ZenFeedMenuItem {

}
