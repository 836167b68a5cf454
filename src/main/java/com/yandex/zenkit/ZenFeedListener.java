package com.yandex.zenkit;

/**
 * Реализуйте этот интерфейс, чтобы получать события из ленты статей.
 *
 */
public interface ZenFeedListener {

    void onFeedRefresh();

    /**
     * Item events name the item by itemId; openings also pass its url.
     */
    void onItemShown(String itemId);

    void onItemOpened(String itemId, String url);

    void onItemAction(String itemId, String action);

    void onFeedEnd();

    void onFeedError();

}
