/*
 * Tells the base image retriever, which is backed by the blob loader cache, which image URLs a
 * main informers response needs. That is at most the weather icon URL.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.informers.BaseImagesRetriever;
import ru.yandex.searchlib.network.BlobLoader;

public final class WeatherImagesRetriever extends BaseImagesRetriever {

    public WeatherImagesRetriever(Context context) {
        super(BlobLoader.getCache(context));
    }

    @Override
    public final List<String> getImageUrls(Object response) {
        final WeatherInformerResponse weather =
                ((MainInformersResponse) response).getWeather();
        if (null == weather) {
            // This returns null rather than an empty list when there is no weather. The single URL
            // in the list may itself be null if the icon code was empty.
            return null;
        }

        return Collections.singletonList(weather.iconUrl);
    }
}
