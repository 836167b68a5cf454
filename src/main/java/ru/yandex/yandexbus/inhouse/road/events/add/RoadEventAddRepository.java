/*
 * Holds the state of one add-road-event request: the map camera, the road events manager, the live
 * session and the presenter's listener. The presenter sets listener and session directly and calls
 * cancelSession before each send and on detach. The shared eventListener turns session callbacks
 * into onSuccess or a localized error string. A received event also triggers a chat-created award.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.content.Context;
import android.content.res.Resources;

import com.annimon.stream.Optional;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.location.LocationUnavailableError;
import com.yandex.mapkit.road_events.RoadEventFailedError;
import com.yandex.mapkit.road_events.RoadEventSession;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.runtime.network.NetworkError;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.service.award.ActionAwardEvent;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public class RoadEventAddRepository {

    private final AwardService awardService;
    private Context context;
    RoadEventsManager eventsManager;
    CameraController cameraController;
    final SettingsService settingsService;
    RoadEventSession session;
    /**
     * Empty until the presenter sets one; callbacks arriving while it is empty notify no one.
     */
    Optional<RoadEventAddListener> listener = Optional.empty();
    /**
     * One instance serves every session and reads listener at callback time, so the most recently
     * set listener receives the results.
     */
    RoadEventSession.RoadEventListener eventListener = new RoadEventSession.RoadEventListener() {
        @Override
        public void onRoadEventReceived(GeoObject roadEvent) {
            listener.ifPresent(RoadEventAddListener::onSuccess);
            // The award fires on every received event, even when no listener is set.
            awardService.trigger(new ActionAwardEvent(ActionAwardEvent.Action.CHAT_CREATED));
        }

        @Override
        public void onRoadEventError(com.yandex.runtime.Error error) {
            Resources resources = context.getResources();
            // Starts with the generic error text and is replaced for known error types. For
            // example, a NetworkError yields the network error string, while an unlisted type
            // keeps the generic text.
            String resId = resources.getString(R.string.road_event_add_text_error);
            if (error instanceof RoadEventFailedError) {
                // For a RoadEventFailedError, the text comes from the error's own description
                // rather than from resources.
                resId = ((RoadEventFailedError) error).getDescription();
            } else if (error instanceof LocationUnavailableError) {
                resId = resources.getString(R.string.road_event_add_text_location_unavailable_error);
            } else if (error instanceof NetworkError) {
                resId = resources.getString(R.string.road_event_add_text_network_error);
            }
            String message = resId;
            listener.ifPresent((RoadEventAddListener listener) -> {
                notifyError(message, listener);
            });
        }

        private void notifyError(String message, RoadEventAddListener listener) {
            listener.onError(message);
        }
    };

    public RoadEventAddRepository(
            Context context,
            RoadEventsManager eventsManager,
            CameraController cameraController,
            SettingsService settingsService,
            AwardService awardService
    ) {
        this.context = context;
        this.eventsManager = eventsManager;
        this.cameraController = cameraController;
        this.settingsService = settingsService;
        this.awardService = awardService;
    }

    /**
     * Cancels the session and clears the field. With no session it does nothing, so a second call
     * in a row has no effect.
     */
    public final void cancelSession() {
        RoadEventSession session = this.session;
        if (session != null) {
            session.cancel();
            this.session = null;
        }
    }

    /**
     * Callback pair the presenter supplies for each send; onError receives display-ready text.
     */
    public interface RoadEventAddListener {
        void onSuccess();

        void onError(String message);
    }
}
