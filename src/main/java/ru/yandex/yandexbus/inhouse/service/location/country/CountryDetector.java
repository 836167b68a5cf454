/*
 * Works out the user's country by reverse geocoding their position with a MapKit search. The
 * latest result is kept in SharedPreferences and in a BehaviorSubject that other classes read. The
 * constructor seeds the subject with the saved country and point, marked SAVED. detect runs at
 * most one lookup at a time: it takes the current or first available location, searchCountry
 * reuses or searches for the country, and save stores and publishes the result marked LOCATION.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectKt;
import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class CountryDetector {
    private static final RetryWithDelay retryPolicy = new RetryWithDelay(50, 10L, TimeUnit.SECONDS);
    /**
     * Only one geo result is requested, since parseResponse reads only the first child.
     */
    private static final SearchOptions searchOptions = new SearchOptions().setSearchTypes(SearchType.GEO.value).setOrigin("mobile-transport-region").setResultPageSize(1);
    public Subscription subscription = Subscriptions.unsubscribed();
    /**
     * Seeded in the constructor and never completed, so getValue on it is never null.
     */
    final BehaviorSubject<CountryData> dataSubject;
    private final SharedPreferences preferences;
    private final LocationService locationService;
    private final SearchManager searchManager;

    public CountryDetector(Context context, LocationService locationService, SearchManager searchManager) {
        this.preferences = context.getSharedPreferences("CountryDetector", 0);
        this.locationService = locationService;
        this.searchManager = searchManager;
        // coordinates are stored multiplied by 13
        Point point = this.preferences.contains("a") && this.preferences.contains("o") ? new Point(this.preferences.getFloat("a", 0.0f) / 13.0f, this.preferences.getFloat("o", 0.0f) / 13.0f) : null;
        Country country = Country.fromCode(this.preferences.getString("c", Country.UNKNOWN.code));
        this.dataSubject = BehaviorSubject.create(new CountryData(country, Source.SAVED, point));
    }

    private static Boolean hasLocation(UserLocation userLocation) {
        return Boolean.valueOf(userLocation != null);
    }

    private static Boolean hasPoint(Point point) {
        return Boolean.valueOf(point != null);
    }

    public final Observable<Country> observeCountry() {
        return this.dataSubject.map(CountryData::getCountry);
    }

    public final String getCountryCode() {
        return this.dataSubject.getValue().getCountry().code;
    }

    public final void detect() {
        Single singleAddress;
        // While a lookup is still running this call does nothing, so repeated calls never start
        // parallel searches.
        if (this.subscription.isUnsubscribed()) {
            UserLocation location = this.locationService.getLocation();
            if (location != null) {
                singleAddress = Single.just(location.getPosition());
            } else {
                // Waits for the first non-null location that has a position; if the stream ends
                // first, the resulting error is logged.
                singleAddress = this.locationService.observeAvailableLocations().filter(CountryDetector::hasLocation).map(UserLocation::getPosition).filter(CountryDetector::hasPoint).first().toSingle();
            }
            // Any failure is only logged and leaves the stored country and the subject untouched.
            this.subscription = singleAddress.flatMap((Func1<Point, Single>) this::searchCountry).subscribe((Action1<CountryData>) this::save, (Action1<Throwable>) Timber::e);
        }
    }

    private Single searchCountry(Point point) {
        Point lastPoint = this.dataSubject.getValue().point;
        // search again only when there is no known point or the user moved more than 100 km
        if (lastPoint == null || Geo.distance(lastPoint, point) > 100000.0d) {
            // observeOn moves buildData, save and the subject's observers onto the main thread.
            return RxMapKitSearch.search(this.searchManager, point, searchOptions).retryWhen(retryPolicy).flatMap(CountryDetector::parseResponse).map(Country::fromCode).observeOn(AndroidSchedulers.mainThread()).map(country -> buildData(point, country));
        }
        // For example, a point 30 km from the last one keeps the last country with no request, but
        // records the new point as LOCATION.
        CountryData data = this.dataSubject.getValue();
        return Single.just(new CountryData(data.country, Source.LOCATION, point));
    }

    private static CountryData buildData(Point point, Country country) {
        return new CountryData(country, Source.LOCATION, point);
    }

    private void save(CountryData countryData) {
        Point point = Preconditions.checkNotNull(countryData.point);
        // Values are scaled by 13 to match the constructor; apply queues the write asynchronously.
        this.preferences.edit().putFloat("a", (float) point.getLatitude() * 13.0f).putFloat("o", (float) point.getLongitude() * 13.0f).putString("c", countryData.getCountry().code).apply();
        this.dataSubject.onNext(countryData);
    }

    private static Single<String> parseResponse(Response response) {
        List<GeoObjectCollection.Item> children = response.getCollection().getChildren();
        String countryCode = null;
        if (!children.isEmpty()) {
            Address address = GeoObjectKt.address(children.get(0).getObj());
            countryCode = address != null ? address.getCountryCode() : null;
        }
        // An empty result, a missing address or a missing country code all fail here. This comes
        // after retryWhen, so these failures are not retried.
        return countryCode != null ? Single.just(countryCode) : Single.error(new Exception("failed to parse response"));
    }

    /**
     * SAVED marks data restored from preferences; LOCATION marks data derived from a fresh
     * position.
     */
    public enum Source {
        SAVED,
        LOCATION
    }

    static class CountryData {
        final Source source;
        private final Country country;
        final Point point;

        CountryData(Country country, Source source, Point point) {
            this.country = country;
            this.source = source;
            this.point = point;
        }

        public Country getCountry() {
            return this.country;
        }
    }
}
