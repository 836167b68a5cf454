/*
 * Wraps VelobikeApi in a Retrofit client built from an injected Moshi and OkHttpClient, with the
 * base url taken from a string resource. requestStation turns the list reply into a single
 * station.
 */
package ru.yandex.yandexbus.inhouse.velobike.backend;

import com.squareup.moshi.Moshi;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;

import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VelobikeService {

    private final VelobikeApi api;

    public VelobikeService(Moshi moshi, OkHttpClient client) {
        api = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(false)
                .client(client)
                .baseUrl(BusApplication.getContext().getString(R.string.velobike_base_url))
                .build()
                .create(VelobikeApi.class);
    }

    public final Single<VelobikeStation> requestStation(String id) {
        // The request starts on the io scheduler at subscription, and the id is logged at that
        // point. The result is the first list item. An empty list makes get(0) throw, which map
        // turns into an error on the Single.
        return api.requestVelobikeStation(id)
                .map(VelobikeService::extractStation)
                .doOnSubscribe(() -> logRequest(id))
                .subscribeOn(Schedulers.io());
    }

    private static VelobikeStation extractStation(List<VelobikeStation> list) {
        return list.get(0);
    }

    private static void logRequest(String id) {
        Timber.d("Velobike station with id = " + id + " was requested");
    }
}
