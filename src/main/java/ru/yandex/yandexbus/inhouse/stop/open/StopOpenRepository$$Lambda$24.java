/*
 * Binds one Summary to StopOpenRepository.compareSummaries as an RxJava Func1, passing the bound
 * summary first and each incoming value, cast to Summary, second.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenRepository$$Lambda$24 implements Func1 {
    private final Summary summary;

    private StopOpenRepository$$Lambda$24(Summary summary) {
        this.summary = summary;
    }

    /**
     * Builds a new instance on each call because every instance holds its own summary.
     */
    public static Func1 create(Summary summary) {
        return new StopOpenRepository$$Lambda$24(summary);
    }

    @Override
    public Object call(Object other) {
        return StopOpenRepository.compareSummaries(this.summary, (Summary) other);
    }
}
