/*
 * Shared favorites entry in the suggestion list; the private constructor stops outside code
 * creating more.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

public final class FavoritesSuggestItem extends SuggestItem {

    public static final FavoritesSuggestItem INSTANCE = new FavoritesSuggestItem();

    private FavoritesSuggestItem() {
    }

}
