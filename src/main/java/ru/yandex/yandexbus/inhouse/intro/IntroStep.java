/*
 * One intro step, exposed as a Completable that ends when the step is done; IntroService chains
 * these in order.
 */
package ru.yandex.yandexbus.inhouse.intro;

import rx.Completable;

public interface IntroStep {

    Completable toCompletable();
}
