/*
 * Presents a two-tab screen where the user picks a departure or an arrival time and returns the
 * chosen item to the navigator. attachView builds the two items (departure at index 0, arrival at
 * index 1), or keeps the ones restored from saved state. It then wires picker requests and view
 * events. The selectedItem property reads and writes the item of the current tab, and each write
 * redraws the view. One Calendar per attach serves as scratch space for every date and time
 * calculation. Picker request ids are kept in saved state so a pending result is still picked up
 * after a restore.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import icepick.State;

import java.util.ArrayList;
import java.util.Calendar;

import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.utils.time.DateDescription;
import ru.yandex.yandexbus.inhouse.utils.time.TimeDescription;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

class TimeSelectionPresenter extends AbsBasePresenter<TimeSelectionContract.View> implements TimeSelectionContract.Presenter {

    private final TimeSelectionContract.Navigator navigator;
    private final TimeItem initialItem;

    /**
     * These carry the request id returned when a picker is shown, and attachView switches to the
     * navigator's result stream for the newest id.
     */
    private PublishSubject<Integer> dateRequests = PublishSubject.create();
    private PublishSubject<Integer> timeRequests = PublishSubject.create();

    /**
     * Index 0 is departure and index 1 is arrival, matching the tab order that currentItemPosition
     * selects.
     */
    @State
    ArrayList<TimeItem> timeItems;

    @State
    int currentItemPosition = 0;

    /**
     * A value of -1 means no picker has been requested yet; any other value is the newest request
     * id, which is replayed on the next attach.
     */
    @State
    int dateRequestID = -1;
    @State
    int timeRequestID = -1;

    /**
     * Set to true at the end of attachView and saved with the rest of the state.
     */
    @State
    boolean init = false;

    // Reads and writes the item of the currently selected tab
    private final Property<TimeItem> selectedItem = new Property<TimeItem>() {

        // Emits each item written through setValue, and observe puts the current item in front so
        // a new subscriber draws at once.
        private PublishSubject<TimeItem> subject = PublishSubject.create();

        @Override
        public final TimeItem getValue() {
            return getItem();
        }

        @Override
        public final void update(Func1<TimeItem, TimeItem> func) {
            // This is a read, transform and write on the selected slot, so the write also emits
            // and triggers a redraw.
            setValue(func.call(getItem()));
        }

        @Override
        public final Observable<TimeItem> observe() {
            return subject.startWith(Observable.just(getItem()));
        }

        // Requires attachView to have filled timeItems, with currentItemPosition at 0 or 1.
        private TimeItem getItem() {
            return timeItems.get(currentItemPosition);
        }

        @Override
        public void setValue(TimeItem item) {
            timeItems.set(currentItemPosition, item);
            subject.onNext(item);
        }
    };

    public TimeSelectionPresenter(TimeSelectionContract.Navigator navigator, TimeItem timeItem) {
        this.navigator = navigator;
        initialItem = timeItem;
    }

    private static boolean isDeparture(TimeItem item) {
        return item.type == TimeItem.TimeType.DEPARTURE;
    }

    /**
     * Keeps the item only if its time is strictly after the calendar's time, so an item equal to
     * now gives null.
     */
    private static TimeItem futureItemOrNull(Calendar calendar, TimeItem item) {
        return item.time.getTime() > calendar.getTime().getTime() ? item : null;
    }

    @Override
    public final void attachView(TimeSelectionContract.View view) {
        super.attachView(view);
        // A departure item opens tab 0 and an arrival item opens tab 1.
        currentItemPosition = initialItem.type == TimeItem.TimeType.DEPARTURE ? 0 : 1;

        final Calendar calendar = Calendar.getInstance();

        // A past departure maps to null, which turns the Optional empty, so only a future
        // departure is kept. Any other case gets a departure at now with the current-time flag
        // set.
        final TimeItem departureItem = Optional.of(initialItem)
                .filter(TimeSelectionPresenter::isDeparture)
                .map(item -> futureItemOrNull(calendar, item))
                .orElse(new TimeItem(TimeItem.TimeType.DEPARTURE, calendar.getTime(), true));
        // An arrival item is kept even when it lies in the past. Otherwise a new arrival at now is
        // built, without the current-time flag.
        final TimeItem arrivalItem = (initialItem.type == TimeItem.TimeType.ARRIVAL)
                ? initialItem
                : new TimeItem(TimeItem.TimeType.ARRIVAL, calendar.getTime(), false);

        // Items restored from saved state win over the freshly built pair.
        timeItems = timeItems == null
                ? (ArrayList<TimeItem>) Stream.of(departureItem, arrivalItem).collect(Collectors.toList())
                : timeItems;

        // A pending picker request id is replayed so its result is still received after a restore
        addSubscription(dateRequests.startWith(dateRequestID == -1 ? Observable.<Integer>empty() : Observable.just(dateRequestID))
                        .doOnNext(this::setDateRequestId)
                        .switchMap(navigator::observeDate)
                        .subscribe(dateDescription -> applyDate(calendar, dateDescription)),

                timeRequests.startWith(timeRequestID == -1 ? Observable.<Integer>empty() : Observable.just(timeRequestID))
                        .doOnNext(this::setTimeRequestId)
                        .switchMap(navigator::observeTime)
                        .subscribe(timeDescription -> applyTime(calendar, timeDescription)),

                selectedItem
                        .observe()
                        .subscribe(this::updateView));

        // Apply sends the selected tab's item as the result. A page change only moves the
        // selection and doesn't redraw.
        addSubscription(this.getView().backClicks().subscribe(this::onNavigationClicked),
                this.getView().applyClicks().map(this::getCurrentItem).subscribe(this::returnResult),
                this.getView().pageChanges().subscribe(this::setCurrentItemPosition),
                this.getView().dateClicks().subscribe(item -> emitDate(calendar, item)),
                this.getView().timeClicks().subscribe(item -> emitTime(calendar, item)),
                this.getView().currentTimeClicks().subscribe(item -> applyCurrentTime(calendar, item)));
        init = true;
    }

    private void setDateRequestId(int requestId) {
        dateRequestID = requestId;
    }

    private void applyDate(Calendar calendar, DateDescription dateDescription) {
        // The result is applied to whichever tab is selected when it arrives, which may not be the
        // tab that opened the picker.
        selectedItem.update(item -> withDate(calendar, dateDescription, item));
    }

    /**
     * Keeps the item's time of day and replaces year, month and day. The month uses the same
     * zero-based Calendar value that emitDate puts into the picker. The result loses the
     * current-time flag.
     */
    private static TimeItem withDate(Calendar calendar, DateDescription dateDescription, TimeItem item) {
        calendar.setTime(item.time);
        calendar.set(Calendar.YEAR, dateDescription.getYear());
        calendar.set(Calendar.MONTH, dateDescription.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, dateDescription.getDayOfMonth());
        return new TimeItem(item.type, calendar.getTime(), false);
    }

    private void setTimeRequestId(int requestId) {
        timeRequestID = requestId;
    }

    private void applyTime(Calendar calendar, TimeDescription timeDescription) {
        selectedItem.update(item -> withTime(calendar, timeDescription, item));
    }

    /**
     * Keeps the date and the item's seconds and milliseconds, and replaces the hour (0 to 23) and
     * the minute. The result loses the current-time flag.
     */
    private static TimeItem withTime(Calendar calendar, TimeDescription timeDescription, TimeItem item) {
        calendar.setTime(item.time);
        calendar.set(Calendar.HOUR_OF_DAY, timeDescription.getHour());
        calendar.set(Calendar.MINUTE, timeDescription.getMinute());
        return new TimeItem(item.type, calendar.getTime(), false);
    }

    /**
     * Redraws both tabs from timeItems; the emitted item only acts as a trigger.
     */
    private void updateView(TimeItem item) {
        getView().showTimes(timeItems, currentItemPosition);
    }

    private void onNavigationClicked(Void aVoid) {
        navigator.close();
    }

    private TimeItem getCurrentItem(Void aVoid) {
        return selectedItem.getValue();
    }

    private void returnResult(TimeItem item) {
        navigator.sendResult(item);
    }

    private void setCurrentItemPosition(int position) {
        currentItemPosition = position;
    }

    /**
     * The picker is seeded from the shared calendar, which is first reset to the clicked item's
     * time.
     */
    private void emitDate(Calendar calendar, TimeItem item) {
        calendar.setTime(item.time);
        dateRequests.onNext(navigator.showDatePicker(new DateDescription(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))));
    }

    private void emitTime(Calendar calendar, TimeItem item) {
        calendar.setTime(item.time);
        timeRequests.onNext(navigator.showTimePicker(new TimeDescription(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))));
    }

    /**
     * Toggles the flag. An item already on current time keeps its time and drops the flag, for
     * example 14:05 flagged becomes 14:05 unflagged. Any other item moves to now with the flag
     * set.
     */
    private static TimeItem withCurrentTime(Calendar calendar, TimeItem item) {
        if (item.usingCurrentTime) {
            return new TimeItem(item.type, item.time, false);
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
            return new TimeItem(item.type, calendar.getTime(), true);
        }
    }

    private void applyCurrentTime(Calendar calendar, TimeItem item) {
        // The clicked item is ignored; the toggle acts on the selected tab's item.
        selectedItem.update(currentItem -> withCurrentTime(calendar, currentItem));
    }
}
