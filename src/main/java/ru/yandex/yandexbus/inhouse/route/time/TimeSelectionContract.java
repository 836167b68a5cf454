/*
 * Declares the MVP contract for the time selection screen: the view exposes user actions as
 * Observables and shows TimeItem pages from a starting position, the navigator opens date and time
 * pickers and delivers results, and the presenter binds to the view.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import java.util.List;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.utils.time.DateDescription;
import ru.yandex.yandexbus.inhouse.utils.time.TimeDescription;

import rx.Observable;

public interface TimeSelectionContract {
    interface View {
        Observable<TimeItem> currentTimeClicks();

        Observable<TimeItem> dateClicks();

        Observable<TimeItem> timeClicks();

        Observable<Integer> pageChanges();

        Observable<Void> backClicks();

        Observable<Void> applyClicks();

        void showTimes(List<TimeItem> timeItems, int initialPosition);
    }

    interface Navigator {
        void sendResult(TimeItem item);

        void close();

        /**
         * Returns a request id to pass to observeTime for the picked time; showDatePicker and
         * observeDate pair up the same way.
         */
        int showTimePicker(TimeDescription timeDescription);

        Observable<TimeDescription> observeTime(int requestId);

        int showDatePicker(DateDescription dateDescription);

        Observable<DateDescription> observeDate(int requestId);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
