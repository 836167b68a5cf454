/*
 * Converts between informer card DTOs and the domain informers in both directions. fromJson picks
 * a builder by matching the "@type" string against three constants. createWeatherJson,
 * createRatesJson and createTrafficJson go the other way and are called by
 * InformersResponseJsonAdapter when writing. A missing or unknown type yields null so that callers
 * can skip the card. Incomplete data is handled differently by kind: weather returns null, while
 * rates and traffic throw JsonException. Both directions use the same constants, so a card written
 * here reads back as the same kind.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.RatesInformer;
import ru.yandex.searchlib.informers.TrafficInformer;
import ru.yandex.searchlib.informers.WeatherInformer;
import ru.yandex.searchlib.json.JsonException;

public class InformerJsonAdapter {

    /**
     * Each constant is matched in fromJson and also written by getInformerType, so editing one
     * changes reading and writing together.
     */
    private static final String WEATHER_INFORMER_TYPE = "ru.yandex.se.viewport.cards.WeatherCard";
    private static final String TRAFFIC_INFORMER_TYPE = "ru.yandex.se.viewport.cards.TrafficJamCard";
    private static final String RATES_INFORMER_TYPE = "ru.yandex.se.viewport.cards.RatesOfExchangeCard";

    @FromJson
    Informer fromJson(InformerJson jsonInformer) throws JsonException {
        Informer informer = null;
        if (jsonInformer.Type != null) {
            switch (jsonInformer.Type) {
                case WEATHER_INFORMER_TYPE:
                    informer = createWeatherInformer(jsonInformer);
                    break;
                case TRAFFIC_INFORMER_TYPE:
                    informer = createTrafficInformer(jsonInformer);
                    break;
                case RATES_INFORMER_TYPE:
                    informer = createRatesInformer(jsonInformer);
                    break;
            }
        }
        return informer;
    }

    @NonNull
    InformerJson createWeatherJson(@NonNull WeatherInformer weatherInformer) {
        InformerJson json = new InformerJson();

        fillCommonJsonParams(json, weatherInformer);

        InformerJson.Images images = new InformerJson.Images();
        // The list is presized to the URL count, and each URL becomes one Image in the same order,
        // which createWeatherInformer reads back into a list.
        images.Images = new ArrayList<>(weatherInformer.getImageUrls().size());
        for (String imageUrl : weatherInformer.getImageUrls()) {
            InformerJson.Image image = new InformerJson.Image();
            image.Url = imageUrl;
            images.Images.add(image);
        }
        json.Images = images;

        InformerJson.Temperature temperature = new InformerJson.Temperature();
        // Requires getTemperature() to be non-null, since its value and unit are read without a
        // check.
        temperature.Temperature = weatherInformer.getTemperature().getValue();
        temperature.Unit = weatherInformer.getTemperature().getUnit();
        json.Temperature = temperature;

        InformerJson.WeatherCondition weatherCondition = new InformerJson.WeatherCondition();
        weatherCondition.Description = weatherInformer.getWeatherCondition();
        json.WeatherCondition = weatherCondition;

        return json;
    }

    @NonNull
    InformerJson createRatesJson(@NonNull RatesInformer ratesInformer) {
        InformerJson json = new InformerJson();

        fillCommonJsonParams(json, ratesInformer);
        InformerJson.Rates rates = new InformerJson.Rates();
        // Items keep their order, and each domain item maps field by field to one DTO item.
        rates.Items = new ArrayList<>(ratesInformer.getRatesItems().size());
        for (RatesInformer.RatesItem ratesItem : ratesInformer.getRatesItems()) {
            InformerJson.RatesItem itemJson = new InformerJson.RatesItem();
            itemJson.Currency = ratesItem.getCurrency();
            itemJson.Format = ratesItem.getFormat();
            itemJson.Trend = ratesItem.getTrend();
            itemJson.Value = ratesItem.getValue();
            rates.Items.add(itemJson);
        }
        json.Rates = rates;

        return json;
    }

    @NonNull
    InformerJson createTrafficJson(@NonNull TrafficInformer trafficInformer) {
        InformerJson json = new InformerJson();

        fillCommonJsonParams(json, trafficInformer);

        InformerJson.TrafficInfo trafficInfo = new InformerJson.TrafficInfo();
        trafficInfo.Color = trafficInformer.getColor();
        trafficInfo.Description = trafficInformer.getDescription();
        trafficInfo.Value = trafficInformer.getValue();
        json.TrafficInfo = trafficInfo;

        return json;
    }

    private void fillCommonJsonParams(@NonNull InformerJson json, @NonNull Informer informer) {
        json.Id = informer.getId();
        // Type is null for an informer that is none of the three subclasses; a card written that
        // way would be read back as null by fromJson.
        json.Type = getInformerType(informer);
    }

    @Nullable
    private String getInformerType(@NonNull Informer informer) {
        String type = null;
        if (informer instanceof TrafficInformer) {
            type = TRAFFIC_INFORMER_TYPE;
        } else if (informer instanceof RatesInformer) {
            type = RATES_INFORMER_TYPE;
        } else if (informer instanceof WeatherInformer) {
            type = WEATHER_INFORMER_TYPE;
        }
        return type;
    }

    @Nullable
    private WeatherInformer createWeatherInformer(@NonNull InformerJson jsonInformer) throws JsonException {
        WeatherInformer weatherInformer = null;

        InformerJson.Temperature temperature = jsonInformer.Temperature;
        InformerJson.WeatherCondition weatherCondition = jsonInformer.WeatherCondition;
        InformerJson.Images images = jsonInformer.Images;
        // All three blocks and the image list must be present. If any is missing, the weather card
        // is dropped as null rather than failing the whole response. Entries in the list are not
        // checked, so an image with no url adds a null URL to imageUrls.
        if (temperature != null && weatherCondition != null && images != null && images.Images != null) {
            List<String> imageUrls = new ArrayList<>(images.Images.size());
            for (InformerJson.Image image : images.Images) {
                imageUrls.add(image.Url);
            }

            weatherInformer = new WeatherInformer(jsonInformer.Id,
                    new WeatherInformer.Temperature(temperature.Temperature, temperature.Unit),
                    imageUrls,
                    weatherCondition.Description);
        }

        return weatherInformer;
    }

    @Nullable
    private RatesInformer createRatesInformer(@NonNull InformerJson jsonInformer) throws JsonException {
        RatesInformer ratesInformer;

        InformerJson.Rates rates = jsonInformer.Rates;
        // Unlike weather, a rates card without "rates" or its "items" aborts the read with
        // JsonException.
        if (rates == null || rates.Items == null) {
            throw new JsonException("Invalid rates informer");
        }

        List<RatesInformer.RatesItem> ratesItems = new ArrayList<>(rates.Items.size());
        InformerJson.RatesItem src;
        // Each item is passed in the order currency, value, trend, format; a missing "value"
        // arrives as 0 and missing strings arrive as null.
        for (InformerJson.RatesItem item : rates.Items) {
            src = item;
            ratesItems.add(new RatesInformer.RatesItem(src.Currency, src.Value, src.Trend, src.Format));
        }
        ratesInformer = new RatesInformer(jsonInformer.Id, ratesItems);

        return ratesInformer;
    }

    @Nullable
    private TrafficInformer createTrafficInformer(@NonNull InformerJson jsonInformer) throws JsonException {
        // A traffic card without "point" throws. Inside the block, a missing semaphore or
        // description passes through as null, and a missing value passes through as 0.
        if (jsonInformer.TrafficInfo == null) {
            throw new JsonException("Invalid traffic informer");
        }
        InformerJson.TrafficInfo trafficInfo = jsonInformer.TrafficInfo;
        return new TrafficInformer(jsonInformer.Id, trafficInfo.Color,
                trafficInfo.Value, trafficInfo.Description);
    }
}
