/*
 * Keeps the signed-in user's list of promo offers and republishes it to subscribers through one
 * BehaviorSubject. Loading starts at construction when already signed in and again on every
 * sign-in; sign-out cancels it and publishes an empty list. A load merges a taxi source and a
 * music source, each a chain of Rx Singles wrapped around Volley requests on the shared queue. The
 * two results are folded into one sorted list that is delivered on the main thread. Visited promos
 * are kept in SharedPreferences under a per-account key, so a later load keeps their VISITED
 * state.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoState;
import ru.yandex.yandexbus.inhouse.account.promo.model.YMusicPromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.YTaxiPromo;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.Country;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

public class PromoRepo {
    /**
     * Seeded with an empty list, so a new subscriber gets a value at once, even before any load
     * has finished or while signed out.
     */
    private BehaviorSubject<Collection<PromoModel>> promosSubject = BehaviorSubject.create((Collection<PromoModel>) Collections.<PromoModel>emptyList());
    /**
     * Starts as an already-finished subscription, so onAuthStateChanged can check or unsubscribe
     * it before any load has begun.
     */
    private Subscription promosSubscription = Subscriptions.empty();

    @NonNull
    private final AuthService authService;
    @NonNull
    private final Context context;
    @NonNull
    private final TaxiManager taxiManager;
    @NonNull
    private final LocationService locationService;
    @NonNull
    private final CountryProvider countryProvider;
    @NonNull
    private final SettingsManager settingsManager;

    private RequestQueue requestQueue;

    public PromoRepo(@NonNull AuthService authService,
                     @NonNull Context context,
                     @NonNull TaxiManager taxiManager,
                     @NonNull LocationService locationService,
                     @NonNull CountryProvider countryProvider,
                     @NonNull SettingsManager settingsManager) {
        this.authService = authService;
        this.context = context;
        this.taxiManager = taxiManager;
        this.locationService = locationService;
        this.countryProvider = countryProvider;
        this.settingsManager = settingsManager;

        // One Volley queue for the lifetime of the repo, shared by both inner request classes
        // through the outer instance.
        requestQueue = Volley.newRequestQueue(this.context);

        // Only an initial load when already signed in; later sign-ins are handled by the state
        // listener registered next.
        if (authService.isSignedIn()) {
            promosSubscription = subscribePromos();
        }
        authService.stateChanges().subscribe(this::onAuthStateChanged);
    }

    public Observable<Collection<PromoModel>> getPromos() {
        return promosSubject;
    }

    public void markVisited(PromoModel promoModel) {
        // Does nothing when signed out or when the promo is not NEW, so marking it twice writes
        // the key only once.
        if (authService.isSignedIn() && promoModel.getState() == PromoState.NEW) {
            String key = promoKey(promoModel);
            SharedPreferences preferences = context.getSharedPreferences("promos", 0);
            // Copy: the set returned by SharedPreferences must not be modified in place
            Set<String> promos = new HashSet<>(preferences.getStringSet("promos", new HashSet<>()));
            promos.add(key);

            preferences.edit().putStringSet("promos", promos).apply();

            // Builds a new collection rather than changing the one already emitted, then swaps in
            // the VISITED copy. The copy is appended at the end and not re-sorted as
            // accumulatePromo would do.
            Collection<PromoModel> promoModels = new ArrayList<>(promosSubject.getValue());
            promoModels.remove(promoModel);
            promoModels.add(promoModel.withState(PromoState.VISITED));
            promosSubject.onNext(promoModels);
        }
    }

    /**
     * Always false when signed out, because the stored keys are tied to the current account's
     * name.
     */
    public boolean isVisited(PromoModel promoModel) {
        boolean visited = false;
        if (authService.isSignedIn()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("promos", 0);
            Set<String> promos = sharedPreferences.getStringSet("promos", new HashSet<>());
            visited = promos.contains(promoKey(promoModel));
        }
        return visited;
    }

    private String promoKey(PromoModel promoModel) {
        // Plain concatenation with no separator. For example, display name "user" and id "42" give
        // the key "user42".
        return authService.getAccount().getDisplayName() + promoModel.getId();
    }

    private void onAuthStateChanged(AuthService.State authState) {
        switch (authState) {
            case SIGNED_IN:
                // Cancels an unfinished load before starting a new one, so an older result can't
                // overwrite the newer account's list.
                if (!promosSubscription.isUnsubscribed()) {
                    promosSubscription.unsubscribe();
                }
                promosSubscription = subscribePromos();
                break;
            case SIGNED_OUT:
                promosSubscription.unsubscribe();
                // Clears what subscribers see, since visited states and promos belong to the
                // account that just left.
                promosSubject.onNext(Collections.emptyList());
                break;
        }
    }

    /*
     * Rx chain:
     * (Source) Promo data from all providers
     * ->
     * (Operator) Map promo data collection to PromoModel
     * ->
     * (Accumulator) Collect all items as one
     * ->
     * (OnNext) Call onNext() on promosSubject
     */
    private Subscription subscribePromos() {
        // Each source turns its own error into an empty list, so one failing source still lets the
        // other's promos through. reduce emits one list only after both sources complete.
        return Observable.merge(
                loadTaxiPromos()
                        .onErrorReturn(throwable -> Collections.emptyList())
                        .flatMapObservable(promoModels -> Observable.from((Iterable<PromoModel>) promoModels)),
                loadMusicPromos()
                        .onErrorReturn(throwable -> Collections.emptyList())
                        .flatMapObservable(promoModels -> Observable.from((Iterable<PromoModel>) promoModels)))
                .reduce(new ArrayList(), this::accumulatePromo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishPromos);
    }

    /**
     * Called once per promo; the list is re-sorted after every add. Collections.sort is stable, so
     * promos with equal states keep their arrival order. Lower PromoState ordinals come first.
     */
    ArrayList accumulatePromo(ArrayList acc, PromoModel item) {
        // Restores VISITED from preferences, because freshly parsed promos always arrive as NEW.
        acc.add(isVisited(item) ? item.withState(PromoState.VISITED) : item);
        Collections.sort(acc, (promoModel1, promoModel2) -> {
            PromoModel promo1 = (PromoModel) promoModel1;
            PromoModel promo2 = (PromoModel) promoModel2;
            return promo1.getState().ordinal() - promo2.getState().ordinal();
        });
        return acc;
    }

    void publishPromos(ArrayList item) {
        promosSubject.onNext(item);
    }

    private Single<Collection<PromoModel>> loadMusicPromos() {
        // The token is fetched first, then the network request is built on the io scheduler.
        return authService.getToken()
                .observeOn(Schedulers.io())
                .flatMap(this::requestMusicPromo);
    }

    Single requestMusicPromo(String token) {
        return new MusicPromoRequest(token).fetch();
    }

    private Single<Collection<PromoModel>> loadTaxiPromos() {
        Single<Collection<PromoModel>> taxiPromoSingle;
        // Only YA_TAXI in Russia yields a real request. Every other case returns an error Single,
        // which subscribePromos turns into an empty list.
        switch (taxiManager.getTaxiType()) {
            case YA_TAXI:
                if (countryProvider.getCountry() == Country.RUSSIA) {
                    // Source point: device location, falling back to the center from settings
                    Point sourcePoint = Optional.ofNullable(locationService.getLocation())
                            .map(UserLocation::getPosition)
                            .orElse(settingsManager.getRegion().center);

                    // A ride request with the same point as start and end must succeed before the
                    // promo request runs; its failure also ends up as an empty list.
                    taxiPromoSingle = taxiManager.requestRide(taxiManager.createRideRequest(sourcePoint, sourcePoint))
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(this::loadRidePromos);
                } else {
                    taxiPromoSingle = Single.error(new UnsupportedOperationException("YTaxi unavailable for current region"));
                }
                break;
            default:
                taxiPromoSingle = Single.error(new UnsupportedOperationException("No promo for current services"));
                break;
        }
        return taxiPromoSingle;
    }

    Single loadRidePromos(Ride ride) {
        return authService.getToken()
                .observeOn(Schedulers.io())
                .flatMap(this::requestTaxiPromo);
    }

    Single requestTaxiPromo(String token) {
        return new TaxiPromoRequest(token).fetch();
    }

    class TaxiPromoRequest {

        @Nullable
        private final String token;

        public TaxiPromoRequest(@Nullable String token) {
            this.token = token;
        }

        public Single<Collection<PromoModel>> fetch() {
            return Single.create(this::execute);
        }

        /**
         * Sends a JSON body carrying the token. A JSONException while building the body, or a
         * Volley error, goes to onError instead of success.
         */
        void execute(SingleSubscriber singleSubscriber) {
            try {
                JSONObject request = new JSONObject().put("oauth_token", token);
                requestQueue.add(new JsonObjectRequest(
                        Request.Method.POST,
                        "https://geointernal.mob.maps.yandex.net/v1/codes/request",
                        request,
                        response -> deliverResult(singleSubscriber, response),
                        singleSubscriber::onError
                ));
            } catch (JSONException e) {
                e.printStackTrace();
                singleSubscriber.onError(e);
            }
        }

        void deliverResult(SingleSubscriber singleSubscriber, JSONObject jsonObject) {
            // Emits a list of at most one element: a NEW taxi promo when "code" is present and not
            // JSON null, otherwise an empty list.
            singleSubscriber.onSuccess(new ArrayList<PromoModel>(1) {
                {
                    try {
                        if (!jsonObject.isNull("code")) {
                            add(new YTaxiPromo(context, PromoState.NEW, jsonObject.getString("code")));
                        }
                    } catch (JSONException e) {
                        singleSubscriber.onError(e);
                    }
                }
            });
        }
    }

    class MusicPromoRequest {

        @Nullable
        private final String token;

        public MusicPromoRequest(@Nullable String token) {
            this.token = token;
        }

        public Single<Collection<PromoModel>> fetch() {
            return Single.create(this::execute);
        }

        void execute(SingleSubscriber singleSubscriber) {
            // The token is sent as a POST form parameter through getParams, not in the body or the
            // URL.
            requestQueue.add(new StringRequest(
                    Request.Method.POST, "https://api.music.yandex.net/sid/check",
                    response -> deliverResult(singleSubscriber, response),
                    singleSubscriber::onError
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> param = new HashMap<>();
                    param.put("token", MusicPromoRequest.this.token);
                    return param;
                }
            });
        }

        void deliverResult(SingleSubscriber singleSubscriber, String stringRequest) {
            singleSubscriber.onSuccess(new ArrayList<PromoModel>(1) {
                {
                    try {
                        JSONObject root = new JSONObject(stringRequest);
                        // A promo is offered only when hasSid is false. For example,
                        // {"result":{"hasSid":true}} gives an empty list. A missing "result" or
                        // "hasSid" raises JSONException.
                        if (!root.getJSONObject("result").getBoolean("hasSid")) {
                            add(new YMusicPromo(context, PromoApp.Y_MUSIC, PromoState.NEW));
                        }
                    } catch (JSONException e) {
                        singleSubscriber.onError(e);
                    }
                }
            });
        }
    }
}
