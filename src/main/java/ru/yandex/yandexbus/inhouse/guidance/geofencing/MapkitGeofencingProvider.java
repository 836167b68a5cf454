/*
 * Emits the given hotspot each time the user's location leaves a circle around the hotspot's point
 * and later comes back inside it. Two streams are built from the location service. One emits
 * locations outside the circle. The other ignores everything until the first outside location,
 * then emits locations inside. Zip pairs them one to one. The location proxy is acquired on
 * subscribe and released on unsubscribe. Results arrive on the Android main thread.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class MapkitGeofencingProvider {

    @NonNull
    private final Context context;

    @NonNull
    final LocationProxy locationProxy;

    public MapkitGeofencingProvider(@NonNull Context context, @NonNull LocationProxy locationProxy) {
        this.context = context;
        this.locationProxy = locationProxy;
    }

    public Observable<Hotspot> observeHotspot(Hotspot hotspot) {
        // share lets skipUntil and zip, which both subscribe to this stream, use one upstream
        // subscription.
        final Observable<UserLocation> outGeofence = locationProxy.getLocationService().observeLocations()
                .onBackpressureLatest()
                .map(it -> {
                    // a missing location is only tolerated in power save mode
                    if (it == null && !isPowerSaveEnabled()) {
                        throw new NullPointerException("MoshiLocation is null");
                    }
                    return it;
                })
                .filter(it -> it != null && !isWithinRadius(it.getPosition(), hotspot.point))
                .share();

        final Observable<UserLocation> inGeofence = locationProxy.getLocationService().observeLocations()
                .onBackpressureLatest()
                .map(it -> {
                    if (it == null && !isPowerSaveEnabled()) {
                        throw new NullPointerException("MoshiLocation is null");
                    }
                    return it;
                })
                .skipUntil(outGeofence)
                .filter(it -> it != null && isWithinRadius(it.getPosition(), hotspot.point))
                .share();

        // Zip pairs the nth outside location with the nth inside one. For example, outside A and B
        // then inside C emit once for (A, C), and the next emission waits for another inside
        // location to pair with B.
        return Observable.zip(outGeofence, inGeofence, (l1, l2) -> l2)
                .doOnSubscribe(() -> Timber.d("subscribed to mapkit"))
                .map(it -> hotspot)
                .doOnSubscribe(() -> locationProxy.acquire())
                .doOnUnsubscribe(() -> locationProxy.release())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A distance of exactly 100 counts as inside.
     */
    final boolean isWithinRadius(Point point, Point target) {
        return GeoUtil.distanceBetweenPoints(point, target) <= 100;
    }

    final boolean isPowerSaveEnabled() {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Reports false below Lollipop, and the short-circuit avoids calling isPowerSaveMode,
        // which does not exist before that API level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isPowerSaveMode();
    }
}
