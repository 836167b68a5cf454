/*
 * Secondary drawer menu entry titled with the feedback string resource.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items;

import ru.yandex.yandexbus.R;

public final class FeedbackItem extends SecondaryMenuItem {
    public FeedbackItem() {
        super(R.string.drawer_menu_feedback);
    }
}
