/*
 * Navigation for the favorite stops screen. It turns a Hotspot into a StopModel and a Vehicle into
 * a TransportModel, wraps each in card arguments tagged with the FAVORITES analytics source, and
 * opens the card through RootNavigator. login delegates to AuthService.signIn with the held
 * activity. The card methods subscribe at once and return nothing, while login returns its
 * Completable for the caller to handle.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

import rx.Completable;

public class FavoriteStopsNavigator implements FavoriteStopsContract.Navigator {

    @NonNull
    protected final RootNavigator rootNavigator;
    @NonNull
    private final AuthService authService;
    /**
     * In this class the activity is used only as the argument to signIn.
     */
    @NonNull
    protected final FragmentActivity activity;

    public FavoriteStopsNavigator(@NonNull FragmentActivity activity,
                                  @NonNull RootNavigator rootNavigator,
                                  @NonNull AuthService authService) {
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.authService = authService;
    }

    @Override
    public void openStopCard(Hotspot hotspot) {
        // Only the hotspot's id, name and point reach the stop card; other hotspot data is not
        // passed on.
        StopModel stopModel = new StopModel(hotspot.id, hotspot.name, hotspot.point);
        StopCardArgs args = new StopCardArgs(stopModel, GenaAppAnalytics.MapShowStopCardSource.FAVORITES);
        // Subscribing to the navigation result right away, so navigation starts now and
        // the caller gets nothing back.
        rootNavigator.navigateTo(Screen.CARD_STOP, args)
                .subscribe();
    }

    @Override
    public void openTransportCard(Vehicle vehicle) {
        // Most values come from the vehicle. The two boolean flags and the final null are the same
        // for every card opened from favorites.
        TransportModel model = new TransportModel(vehicle.getLineId(), vehicle.getName(), vehicle.getSupportedType(),
                true, false, vehicle.getProperties(), vehicle.getEstimatedVehicleId(), vehicle.getThreadId(), null);
        // FAVORITES is passed for both the open-view and the show-card analytics sources. As with
        // the stop card, subscribe() starts navigation at once and ignores the result.
        rootNavigator.navigateTo(Screen.CARD_TRANSPORT, new TransportCardArgs(model,
                GenaAppAnalytics.MapOpenTransportViewSource.FAVORITES,
                GenaAppAnalytics.MapShowTransportCardSource.FAVORITES))
                .subscribe();
    }

    /**
     * Unlike the card methods, this does not subscribe; the caller decides when and how the
     * returned Completable is used.
     */
    @Override
    public Completable login() {
        return authService.signIn(activity);
    }
}
