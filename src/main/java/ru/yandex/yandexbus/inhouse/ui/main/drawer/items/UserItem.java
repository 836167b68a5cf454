/*
 * Immutable drawer item for the user: name, avatar uri and a count, set once in the constructor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import android.net.Uri;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class UserItem implements Item {
    final Uri avatar;
    final int count;
    final String name;

    public UserItem(String name, Uri avatar, int count) {
        this.name = name;
        this.avatar = avatar;
        this.count = count;
    }
}
