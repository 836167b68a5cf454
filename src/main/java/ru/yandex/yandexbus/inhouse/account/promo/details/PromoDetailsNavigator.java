/*
 * Turns navigation requests from the promo details presenter into Android actions. Going back is
 * handed to the hosting activity, and music and taxi promos each start their own launch task; only
 * the taxi path reads the location service.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.service.location.UserLocation;

import ru.yandex.yandexbus.inhouse.account.promo.model.YMusicPromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.YTaxiPromo;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public class PromoDetailsNavigator implements PromoDetailsContract.Navigator {

    @NonNull
    private final FragmentActivity activity;

    @NonNull
    private final LocationService locationService;

    public PromoDetailsNavigator(@NonNull final FragmentActivity activity,
                                 @NonNull final LocationService locationService) {
        this.activity = activity;
        this.locationService = locationService;
    }

    @Override
    public void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void openYMusicPromo(final YMusicPromo promoModel) {
        new YMusicPromoLaunchTask(activity).launch();
    }

    @Override
    public void openYTaxiPromo(YTaxiPromo promoModel) {
        final YTaxiPromoLaunchTask yTaxiLaunchTask = new YTaxiPromoLaunchTask(activity, promoModel.getCode());
        final UserLocation location = locationService.getLocation();
        // When no location is known, the taxi task launches without a route; otherwise the current
        // position is passed as both route endpoints.
        if (location != null) {
            yTaxiLaunchTask.withRoute(location.getPosition(), location.getPosition());
        }
        yTaxiLaunchTask.launch();
    }

}
