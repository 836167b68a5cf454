/*
 * Presenter for the add-road-event screen. Once a view attaches, it mirrors text edits into
 * message and enables sending only for non-empty text. On send, it posts a CHAT road event at the
 * map camera's center through the repository's events manager. The repository's shared callback
 * reports back, closing the screen on success or showing the error text on failure. Detaching
 * cancels any pending session.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.road_events.EventType;

import icepick.State;

import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class RoadEventAddPresenter extends AbsBasePresenter<RoadEventAddContract.View>
        implements RoadEventAddContract.Presenter {

    private final RoadEventAddRepository repository;
    final RoadEventAddNavigator navigator;

    @State
    String message = "";

    public RoadEventAddPresenter(RoadEventAddRepository repository, RoadEventAddNavigator navigator) {
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public final void attachView(RoadEventAddContract.View view) {
        super.attachView(view);

        AnalyticsEvents.appearRoadAlert();

        // Puts the kept message back into the field before subscribing. RxTextView emits the
        // current text on subscribe, so onTextChanged then sets the send button from it.
        getView().setMessage(message);
        getView().hideKeyboard();

        addSubscription(
                getView().navigationClicks().subscribe(this::onNavigationClicked),
                getView().sendClicks().subscribe(this::onSendClicked),
                getView().textChanges().subscribe(this::onTextChanged));
    }

    private void onNavigationClicked(Void aVoid) {
        navigator.close();
    }

    @Override
    public final void detachView(RoadEventAddContract.View view) {
        // Cancelling here keeps a pending request from calling back into a view that is going
        // away.
        getView().showKeyboard();
        repository.cancelSession();
        super.detachView(view);
    }

    private void onTextChanged(String message) {
        this.message = message;
        // Null or empty text disables sending: "" gives false and "a" gives true.
        getView().setSendEnabled(!TextUtils.isEmpty(message));
    }

    private void onSendClicked(Void aVoid) {
        getView().showProgress();
        // cancel the previous session, if any
        repository.cancelSession();
        RoadEventAddRepository.RoadEventAddListener listener = new RoadEventAddRepository.RoadEventAddListener() {
            @Override
            public void onSuccess() {
                getView().hideProgress();
                getView().showSuccessToast();
                navigator.close();
            }

            @Override
            public final void onError(String error) {
                getView().showError(error);
                // The screen stays open after an error, so the user can edit the text and send
                // again.
                getView().hideProgress();
            }
        };
        // Snapshots the text so the request and the analytics event use the same string.
        String message = this.message;
        repository.listener = Optional.ofNullable(listener);
        // The event is placed at the point the map camera is centered on, not at the device
        // location.
        Point target = repository.cameraController.getMap().getCameraPosition().getTarget();
        repository.session = repository.eventsManager.addEvent(EventType.CHAT, message, target, repository.eventListener);

        // Sending also switches road events on in settings. The chat type is switched on too when
        // a property for CHAT exists; a missing entry is skipped.
        repository.settingsService.roadEventsSettings.getEnabledProperty().setValue(ru.yandex.yandexbus.inhouse.account.settings.State.ON);

        Property<ru.yandex.yandexbus.inhouse.account.settings.State> property =
                repository.settingsService.roadEventsSettings.getEventProperties().get(EventType.CHAT);
        if (property != null) {
            property.setValue(ru.yandex.yandexbus.inhouse.account.settings.State.ON);
        }

        // Coordinates are narrowed from double to float for the analytics call.
        AnalyticsEvents.addRoadAlertSubmit(
                GenaAppAnalytics.AddRoadAlertSubmitType.CHAT,
                message,
                (float) target.getLatitude(),
                (float) target.getLongitude());
    }
}
