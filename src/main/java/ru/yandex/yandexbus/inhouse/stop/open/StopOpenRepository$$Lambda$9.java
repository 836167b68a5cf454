/*
 * Calls updateSummary on one bound StopOpenRepository for each emitted value, cast to Hotspot,
 * turning that instance method into an RxJava Action1.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class StopOpenRepository$$Lambda$9 implements Action1 {
    private final StopOpenRepository stopOpenRepository;

    private StopOpenRepository$$Lambda$9(StopOpenRepository stopOpenRepository) {
        this.stopOpenRepository = stopOpenRepository;
    }

    /**
     * This adapter holds a repository, unlike the shared single-instance adapters, so each call
     * yields a new object tied to the repository it was given.
     */
    public static Action1 create(StopOpenRepository stopOpenRepository) {
        return new StopOpenRepository$$Lambda$9(stopOpenRepository);
    }

    @Override
    public void call(Object hotspot) {
        this.stopOpenRepository.updateSummary((Hotspot) hotspot);
    }
}
