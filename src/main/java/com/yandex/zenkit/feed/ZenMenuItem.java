package com.yandex.zenkit.feed;

/**
 * An item that the host adds to the menu of a card (ZenTopViewInternal.setCardMenuItems).
 */
public interface ZenMenuItem {
}
