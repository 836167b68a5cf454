/*
 * Contract between the add-road-event presenter and its view. The view exposes navigation taps,
 * send taps and text edits as Rx streams. It takes commands for errors, progress, the field text,
 * the send-button state, the keyboard and a success toast.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface RoadEventAddContract {

    interface Presenter extends BasePresenter<View> {}

    interface View {

        Observable<Void> navigationClicks();

        Observable<Void> sendClicks();

        Observable<String> textChanges();

        void showError(String error);

        void showProgress();

        void hideProgress();

        void setMessage(String message);

        void setSendEnabled(boolean enabled);

        void hideKeyboard();

        void showKeyboard();

        void showSuccessToast();
    }
}
