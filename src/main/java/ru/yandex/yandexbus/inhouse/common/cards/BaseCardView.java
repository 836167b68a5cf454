/*
 * Contract for a card on a sliding panel: its three anchors, streams of panel movement, toolbar
 * alpha and navigation clicks, and the choice of back or close icon.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Observable;

public interface BaseCardView {

    Anchor getFullAnchor();

    Anchor getOpenedAnchor();

    Anchor getHiddenAnchor();

    Observable<Void> observeNavigationClicks();

    Observable<Float> observeToolbarAlpha();

    Observable<Anchor> observeAnchors();

    Observable<ReachedAnchorEvent> observeReachedAnchors();

    Observable<RelativeRect> observePanelRect();

    void setBackNavigation(boolean back);
}
