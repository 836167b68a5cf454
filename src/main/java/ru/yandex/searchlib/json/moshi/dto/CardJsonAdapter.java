/*
 * Converts between CardJson and the informer model. Moshi calls the @FromJson method with an
 * already parsed CardJson, which is dispatched on its @type to one of three private readers. The
 * createWeatherJson, createRatesJson and createTrafficJson methods go the other way: each fills
 * the shared id and type through fillCommonJsonParams and then the one block its card type uses.
 * The three type constants are the only link between both directions, so a card written by a
 * create method carries the type that fromJson routes back to the same informer kind.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.notification.Informer;
import ru.yandex.searchlib.notification.RatesInformer;
import ru.yandex.searchlib.notification.TrafficInformer;
import ru.yandex.searchlib.notification.WeatherInformer;

public class CardJsonAdapter {
    public static final String RATES_CARD_TYPE = "ru.yandex.se.viewport.cards.RatesOfExchangeCard";
    private static final String TRAFFIC_CARD_TYPE = "ru.yandex.se.viewport.cards.TrafficJamCard";
    public static final String WEATHER_CARD_TYPE = "ru.yandex.se.viewport.cards.WeatherCard";

    @FromJson
    Informer fromJson(CardJson json) throws JsonException {
        if (json.Type == null) return null;
        switch (json.Type) {
            case WEATHER_CARD_TYPE:
                return createWeatherInformer(json);
            case RATES_CARD_TYPE:
                return createRatesInformer(json);
            case TRAFFIC_CARD_TYPE:
                return createTrafficInformer(json);
            default:
                return null;
        }
    }

    /**
     * Each image string becomes its own Image object with that string as url, in list order, so
     * two image strings yield an items list of two entries; temperature value, unit and
     * description are copied as they are.
     */
    @NonNull
    CardJson createWeatherJson(@NonNull WeatherInformer informer) {
        CardJson json = new CardJson();
        fillCommonJsonParams(json, informer);

        CardJson.Images imagesJson = new CardJson.Images();
        imagesJson.Images = new ArrayList<>(informer.getImages().size());
        for (String image : informer.getImages()) {
            CardJson.Image imageJson = new CardJson.Image();
            imageJson.Url = image;
            imagesJson.Images.add(imageJson);
        }
        json.Images = imagesJson;

        CardJson.Temperature temperatureJson = new CardJson.Temperature();
        temperatureJson.Temperature = informer.getTemperature().getTemperature();
        temperatureJson.Unit = informer.getTemperature().getUnit();
        json.Temperature = temperatureJson;

        CardJson.WeatherCondition weatherConditionJson = new CardJson.WeatherCondition();
        weatherConditionJson.Description = informer.getDescription();
        json.WeatherCondition = weatherConditionJson;

        return json;
    }

    /**
     * One RatesItem per informer item, in the same order, with currency, value, trend and format
     * copied field by field.
     */
    @NonNull
    CardJson createRatesJson(@NonNull RatesInformer informer) {
        CardJson json = new CardJson();
        fillCommonJsonParams(json, informer);

        CardJson.Rates rates = new CardJson.Rates();
        rates.Items = new ArrayList<>(informer.getItems().size());
        for (RatesInformer.RatesItem item : informer.getItems()) {
            CardJson.RatesItem itemJson = new CardJson.RatesItem();
            itemJson.Currency = item.getCurrency();
            itemJson.Format = item.getFormat();
            itemJson.Trend = item.getTrend();
            itemJson.Value = item.getValue();
            rates.Items.add(itemJson);
        }
        json.Rates = rates;

        return json;
    }

    @NonNull
    CardJson createTrafficJson(@NonNull TrafficInformer informer) {
        CardJson json = new CardJson();
        fillCommonJsonParams(json, informer);

        CardJson.TrafficInfo trafficInfo = new CardJson.TrafficInfo();
        trafficInfo.Color = informer.getColor();
        trafficInfo.Description = informer.getDescription();
        trafficInfo.Value = informer.getValue();
        json.TrafficInfo = trafficInfo;

        return json;
    }

    /**
     * Shared by all three create methods so that id and type are set the same way; the type is
     * null for an informer of any other class.
     */
    private void fillCommonJsonParams(@NonNull CardJson json, @NonNull Informer informer) {
        json.Id = informer.getId();
        json.Type = getCardType(informer);
    }

    /**
     * Maps the informer's runtime class to the constant that fromJson dispatches on, so writing
     * and reading use the same type strings.
     */
    @Nullable
    private String getCardType(@NonNull Informer informer) {
        if (informer instanceof TrafficInformer) {
            return TRAFFIC_CARD_TYPE;
        } else if (informer instanceof RatesInformer) {
            return RATES_CARD_TYPE;
        } else if (informer instanceof WeatherInformer) {
            return WEATHER_CARD_TYPE;
        } else {
            return null;
        }
    }

    /**
     * Unlike the rates and traffic readers, a card missing temperature, weatherCondition or the
     * images list makes this return null rather than throw; image urls are copied in order and may
     * themselves be null.
     */
    @Nullable
    private WeatherInformer createWeatherInformer(@NonNull CardJson json) throws JsonException {
        CardJson.Temperature temperatureJson = json.Temperature;
        CardJson.WeatherCondition weatherConditionJson = json.WeatherCondition;
        CardJson.Images imagesJson = json.Images;
        if (temperatureJson == null || weatherConditionJson == null ||
                imagesJson == null || imagesJson.Images == null) return null;
        List<String> images = new ArrayList<>(imagesJson.Images.size());
        for (CardJson.Image imageJson : imagesJson.Images) {
            images.add(imageJson.Url);
        }
        return new WeatherInformer(json.Id, new WeatherInformer.Temperature(temperatureJson.Temperature,
                temperatureJson.Unit), images, weatherConditionJson.Description);
    }

    @Nullable
    private RatesInformer createRatesInformer(@NonNull CardJson json) throws JsonException {
        CardJson.Rates ratesJson = json.Rates;
        // A rates card without a rates block or an items list counts as malformed, and the
        // JsonException propagates out of fromJson instead of just dropping this card.
        if (ratesJson == null || ratesJson.Items == null) {
            throw new JsonException("Invalid rates informer");
        }
        List<RatesInformer.RatesItem> items = new ArrayList<>(ratesJson.Items.size());
        for (CardJson.RatesItem itemJson : ratesJson.Items) {
            items.add(new RatesInformer.RatesItem(itemJson.Currency, itemJson.Value, itemJson.Trend, itemJson.Format));
        }
        return new RatesInformer(json.Id, items);
    }

    @Nullable
    private TrafficInformer createTrafficInformer(@NonNull CardJson json) throws JsonException {
        // A traffic card without its point block raises JsonException; the fields inside are
        // passed on without further checks, with value 0 when the key was absent.
        if (json.TrafficInfo == null) {
            throw new JsonException("Invalid traffic informer");
        }
        CardJson.TrafficInfo trafficInfoJson = json.TrafficInfo;
        return new TrafficInformer(json.Id, trafficInfoJson.Color, trafficInfoJson.Value,
                trafficInfoJson.Description);
    }
}
