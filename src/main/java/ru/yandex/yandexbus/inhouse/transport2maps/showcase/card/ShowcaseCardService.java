/*
 * Shares one hot stream of card states between whoever publishes and whoever listens; a
 * PublishSubject replays nothing, so late subscribers miss earlier states.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card;

import rx.subjects.PublishSubject;

public final class ShowcaseCardService {
    public final PublishSubject<ShowcaseCardContract.CardState> cardStates = PublishSubject.create();
}
