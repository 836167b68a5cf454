/*
 * Operations a favorites toggle view offers: selection state, a hint dialog, a message bar, a
 * click stream, and visibility and alpha accessors.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites;

import rx.Observable;

public interface FavoritesControlsView {
    void setSelected(boolean selected);

    void showHint();

    void setMessageVisible(boolean visible);

    Observable<Void> favoriteClicks();

    void setVisible(boolean isVisible);

    boolean isVisible();

    void setAlpha(float alpha);

    float getAlpha();
}
