/*
 * Shared stateless Func1 that maps an Experiment to the value EdadealMapPresenter.access$6400
 * returns for it; because it holds no state, the single static instance can serve every
 * subscriber.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import ru.yandex.yandexbus.inhouse.experiments.Experiment;

import rx.functions.Func1;

final class EdadealMapPresenterLambda30 implements Func1 {
    private static final EdadealMapPresenterLambda30 instance = new EdadealMapPresenterLambda30();

    private EdadealMapPresenterLambda30() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$6400((Experiment) obj);
    }
}
