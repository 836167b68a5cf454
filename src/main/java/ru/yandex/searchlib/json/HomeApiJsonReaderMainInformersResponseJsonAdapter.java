/*
 * Converts an informers response between JSON and MainInformersResponse. The JSON is an object
 * whose "block" field is an array. Its first element is an array of informer ids, and each later
 * element is an object for one id, in the same order. Reading pairs each id with the next object
 * and passes it to that id's adapter from a shared static map; objects with unknown ids are
 * consumed and dropped. Each adapter reads and writes its own "data" plus a "ttl", which is
 * seconds in JSON and milliseconds in memory, with Long.MAX_VALUE meaning none was given.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.collection.ArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.main.MainInformerResponse;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.RatesInformerResponse;
import ru.yandex.searchlib.informers.main.TrafficInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherInformerResponse;

class HomeApiJsonReaderMainInformersResponseJsonAdapter implements JsonAdapter<MainInformersResponse> {
    /**
     * Per-informer adapters keyed by the id used in the JSON id list. The map is filled once in
     * the static block, and both fromJson and toJson look adapters up here. Each key equals the
     * getId of the adapter stored under it, so ids written by toJson resolve back to the same
     * adapters on read.
     */
    private static final Map<String, MainInformerResponseAdapter> adapters =
            new ArrayMap<>(MainInformers.informerTypes.size());

    static {
        adapters.put("traffic", new TrafficInformerResponseAdapter());
        adapters.put("weather", new WeatherInformerResponseAdapter());
        adapters.put("stocks", new RatesInformerResponseAdapter());
    }

    /**
     * Reads a whole JSON array of strings and consumes both brackets; an empty array gives an
     * empty list. nextString also accepts numeric tokens and returns their text.
     */
    private static List<String> readStringList(final JsonReader reader) throws IOException {
        final List<String> result = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() != JsonToken.END_ARRAY) {
            result.add(reader.nextString());
        }
        reader.endArray();
        return result;
    }

    @Override
    public MainInformersResponse fromJson(final InputStream inputStream) throws IOException, JsonException {
        // startWithBeginObject rejects input that does not open with an object, so the loop below
        // runs inside the top-level object.
        JsonReader reader = JsonHelper.fromStream(inputStream);
        JsonHelper.startWithBeginObject(reader);

        String fieldName;
        // Stays null when no "block" field appears, and the response is then built from null.
        List<MainInformerResponse> informers = null;
        while (reader.hasNext() && reader.peek() != JsonToken.END_OBJECT) {
            fieldName = reader.nextName();
            switch (fieldName) {
                case "block": {
                    informers = new ArrayList<>();
                    reader.beginArray();
                    // readStringList consumes the first element of "block", the id list, so this
                    // loop then reads one object per id by position. Example: ids ["traffic","x"]
                    // read the first object with the traffic adapter, then consume and drop the
                    // second object because "x" has no adapter.
                    for (String informerId : readStringList(reader)) {
                        reader.beginObject();
                        MainInformerResponseAdapter adapter = adapters.get(informerId);
                        MainInformerResponse informer = null;
                        if (adapter != null) {
                            informer = adapter.readJson(reader);
                        }
                        // An adapter returns at the END_OBJECT of its own object, so normally
                        // nothing is left here; for an unknown id this skips every field so
                        // endObject can succeed.
                        JsonHelper.skipUntilEndObject(reader);
                        reader.endObject();
                        if (informer != null) {
                            informers.add(informer);
                        }
                    }
                    // Elements beyond one object per id are skipped, which leaves the reader at
                    // the array's end for endArray.
                    JsonHelper.skipUntilEndArray(reader);
                    reader.endArray();
                    break;
                }
                default:
                    reader.skipValue();
            }
        }

        return MainInformersResponse.fromInformers(informers);
    }

    /**
     * Shared base for the three informer adapters; it supplies the "id" and "ttl" fields that
     * every written informer object starts with.
     */
    abstract static class BaseInformerAdapter<R extends MainInformerResponse> implements MainInformerResponseAdapter<R> {

        abstract String getId();

        /**
         * Ttl is converted from milliseconds to seconds, so 300000 becomes 300. Long.MAX_VALUE is
         * written unchanged, and on read SECONDS.toMillis saturates it back to Long.MAX_VALUE, so
         * "no ttl" survives a round trip.
         */
        final void writeHeader(final JsonWriter writer, final R response) throws IOException {
            writer.name("id").value(getId());
            writer.name("ttl").value(
                    response.getTtl() != Long.MAX_VALUE
                            ? TimeUnit.MILLISECONDS.toSeconds(response.getTtl())
                            : response.getTtl()
            );
        }

    }

    /**
     * Reads and writes the traffic informer; writeJson emits the fields readJson accepts and
     * leaves out latitude and longitude when they are null.
     */
    static class TrafficInformerResponseAdapter extends BaseInformerAdapter<TrafficInformerResponse> {
        @Override
        public final void writeJson(final JsonWriter writer, final TrafficInformerResponse response) throws IOException {
            writer.beginObject();

            writeHeader(writer, response);
            writer.name("data");
            writer.beginObject();
            writer.name("description").value(response.description);
            writer.name("icon").value(response.icon);
            writer.name("rate").value(response.rate);
            writer.name("url").value(response.url);
            if (response.latitude != null) {
                writer.name("latitude").value(response.latitude);
            }
            if (response.longitude != null) {
                writer.name("longitude").value(response.longitude);
            }
            writer.endObject();

            writer.endObject();
        }

        @Override
        final String getId() {
            return "traffic";
        }

        @Override
        public final TrafficInformerResponse readJson(final JsonReader reader) throws IOException, JsonException {
            // Defaults for missing fields: rate is -1, ttl is Long.MAX_VALUE, and everything else
            // is null.
            int rate = -1;
            String icon = null;
            String description = null;
            String url = null;
            Double latitude = null;
            Double longitude = null;
            long ttl = Long.MAX_VALUE;

            String fieldName;
            // Reads fields until this informer's END_OBJECT and leaves that token unconsumed for
            // the caller.
            while (reader.peek() != JsonToken.END_OBJECT) {
                fieldName = reader.nextName();
                switch (fieldName) {
                    case "data": {
                        reader.beginObject();
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            fieldName = reader.nextName();
                            switch (fieldName) {
                                case "description":
                                    description = JsonHelper.readStringOrNull(reader);
                                    break;
                                case "icon": {
                                    String iconVal = JsonHelper.readStringOrNull(reader);
                                    // The icon is stored upper-cased, so "abc" is kept as "ABC",
                                    // and writeJson emits that stored form.
                                    icon = iconVal != null ? iconVal.toUpperCase() : null;
                                    break;
                                }
                                case "rate":
                                    rate = reader.nextInt();
                                    break;
                                case "url":
                                    url = JsonHelper.readStringOrNull(reader);
                                    break;
                                case "latitude":
                                    // nextDouble throws on a JSON null, unlike the string fields,
                                    // which accept null through readStringOrNull.
                                    latitude = reader.nextDouble();
                                    break;
                                case "longitude":
                                    longitude = reader.nextDouble();
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        break;
                    }
                    case "ttl":
                        // Ttl arrives in seconds and is held in milliseconds, so 60 becomes 60000.
                        ttl = TimeUnit.SECONDS.toMillis(reader.nextLong());
                        break;
                    default:
                        reader.skipValue();
                }
            }

            return new TrafficInformerResponse(rate, icon, description, url, latitude, longitude, ttl);
        }

    }

    /**
     * Reads and writes the weather informer, whose temperature is a nested "t1" object with an
     * optional value and a unit.
     */
    static class WeatherInformerResponseAdapter extends BaseInformerAdapter<WeatherInformerResponse> {

        @Override
        public final void writeJson(final JsonWriter writer, final WeatherInformerResponse response) throws IOException {
            writer.beginObject();
            writeHeader(writer, response);

            writer.name("data");
            writer.beginObject();
            writer.name("iv3u1").value(response.iconCode);
            writer.name("important_info").value(response.condition);
            writer.name("now_url").value(response.description);

            writer.name("t1");
            WeatherInformerResponse.Temperature t1 = response.temperature;
            writer.beginObject();
            // The temperature is dereferenced with no null check; responses built by readJson
            // always carry one, and only its value may be missing.
            if (t1.value != null) {
                writer.name("value").value(t1.value);
            }
            writer.name("unit").value(t1.text);
            writer.endObject();

            if (response.feelsLike != null) {
                writer.name("geoid").value(response.feelsLike);
            }
            writer.endObject();

            writer.endObject();
        }

        @Override
        final String getId() {
            return "weather";
        }

        @Override
        public final WeatherInformerResponse readJson(final JsonReader reader) throws IOException, JsonException {
            Integer feelsLike = null;
            WeatherInformerResponse.Temperature temperature = null;
            String iconCode = null;
            String condition = null;
            String description = null;
            long ttl = Long.MAX_VALUE;

            String fieldName;
            while (reader.peek() != JsonToken.END_OBJECT) {
                fieldName = reader.nextName();
                switch (fieldName) {
                    case "data": {
                        reader.beginObject();
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            fieldName = reader.nextName();
                            switch (fieldName) {
                                case "iv3u1":
                                    iconCode = JsonHelper.readStringOrNull(reader);
                                    break;
                                case "important_info":
                                    condition = JsonHelper.readStringOrNull(reader);
                                    break;
                                case "now_url":
                                    description = JsonHelper.readStringOrNull(reader);
                                    break;
                                // Each "t1" builds a fresh Temperature, so a later "t1" replaces
                                // an earlier one; a missing value or unit stays null.
                                case "t1": {
                                    Integer t1value = null;
                                    String t1unit = null;
                                    reader.beginObject();
                                    while (reader.peek() != JsonToken.END_OBJECT) {
                                        fieldName = reader.nextName();
                                        switch (fieldName) {
                                            case "value":
                                                t1value = reader.nextInt();
                                                break;
                                            case "unit":
                                                t1unit = JsonHelper.readStringOrNull(reader);
                                                break;
                                            default:
                                                reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    temperature = new WeatherInformerResponse.Temperature(t1value, t1unit);
                                    break;
                                }
                                case "geoid":
                                    feelsLike = reader.nextInt();
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        break;
                    }
                    case "ttl":
                        ttl = TimeUnit.SECONDS.toMillis(reader.nextLong());
                        break;
                    default:
                        reader.skipValue();
                }
            }

            // A missing "t1" still yields a Temperature with both parts null, so the response
            // never holds a null temperature and writeJson can dereference it.
            final WeatherInformerResponse.Temperature temp;
            if (temperature == null) {
                temp = new WeatherInformerResponse.Temperature(null, null);
            } else {
                temp = temperature;
            }
            return new WeatherInformerResponse(temp, iconCode, condition, description, feelsLike, ttl);
        }

    }

    /**
     * Reads and writes the rates informer, whose rows are in the first group of data.groups.
     */
    static class RatesInformerResponseAdapter extends BaseInformerAdapter<RatesInformerResponse> {

        @Override
        final String getId() {
            return "stocks";
        }

        @Override
        public final void writeJson(final JsonWriter writer, final RatesInformerResponse response) throws IOException {
            writer.beginObject();
            writeHeader(writer, response);

            writer.name("data");
            writer.beginObject();
            writer.name("groups");
            // Writes exactly one group that holds every item as a row. The trend UPWARD becomes
            // UPWARDS, DOWNWARD becomes DOWNWARDS, and any other value becomes a JSON null.
            writer.beginArray();
            writer.beginObject();
            List<RatesInformerResponse.RatesItem> items = response.items;
            writer.name("rows");
            writer.beginArray();
            for (RatesInformerResponse.RatesItem item : items) {
                JsonWriter w1 = writer.beginObject()
                        .name("t").value(item.currency)
                        .name("trend");
                switch (item.trend) {
                    case "UPWARD":
                        w1.value("UPWARDS");
                        break;
                    case "DOWNWARD":
                        w1.value("DOWNWARDS");
                        break;
                    default:
                        w1.value((String) null);
                }
                w1.name("url").value(item.source)
                        .name("format").value(item.label);
                // v1 is written only when a value exists; readRatesItem parses it back from text.
                if (item.value != null) {
                    writer.name("v1").value(item.value);
                }
                writer.endObject();
            }
            writer.endArray();
            writer.endObject();
            writer.endArray();
            writer.endObject();

            writer.endObject();
        }

        /**
         * Reads every row of a "rows" array in order and consumes both brackets.
         */
        private static List<RatesInformerResponse.RatesItem> readRatesItems(final JsonReader reader) throws IOException, JsonException {
            List<RatesInformerResponse.RatesItem> rows = new ArrayList<>();
            reader.beginArray();
            while (reader.peek() != JsonToken.END_ARRAY) {
                rows.add(readRatesItem(reader));
            }
            reader.endArray();
            return rows;
        }

        /**
         * Replaces an absent row list with an immutable empty list, so the response always
         * receives a list.
         */
        private static List<RatesInformerResponse.RatesItem> orEmptyList(final List<RatesInformerResponse.RatesItem> m) {
            return m != null ? m : Collections.<RatesInformerResponse.RatesItem>emptyList();
        }

        @SuppressWarnings("MagicNumber")
        private static RatesInformerResponse.RatesItem readRatesItem(final JsonReader reader) throws IOException, JsonException {
            reader.beginObject();
            String valueString = null;
            Float value = null;
            String trend = null;
            String format = null;
            String url = null;
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                switch (name) {
                    case "t":
                        valueString = JsonHelper.readStringOrNull(reader);
                        break;
                    case "v1":
                        // The number is read as text and a comma becomes a dot, so "64,25" parses
                        // as 64.25. Text that Float cannot parse throws NumberFormatException,
                        // which JsonReaderAdapterWrapper turns into JsonException.
                        value = Float.valueOf(reader.nextString().replace(',', '.'));
                        break;
                    case "trend":
                        trend = JsonHelper.readStringOrNull(reader);
                        break;
                    case "format":
                        format = JsonHelper.readStringOrNull(reader);
                        break;
                    case "url":
                        url = JsonHelper.readStringOrNull(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new RatesInformerResponse.RatesItem(valueString, value, trend, format, url);
        }

        @Override
        public final RatesInformerResponse readJson(final JsonReader reader) throws IOException, JsonException {
            // Stays null if "data" or "groups" is missing, and is replaced by an empty list at the
            // return.
            List<RatesInformerResponse.RatesItem> items = null;
            long ttl = Long.MAX_VALUE;
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                switch (name) {
                    case "data":
                        reader.beginObject();
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            String nameData = reader.nextName();
                            switch (nameData) {
                                case "groups":
                                    reader.beginArray();
                                    // An empty groups array gives an empty list.
                                    if (reader.peek() == JsonToken.END_ARRAY) {
                                        items = new ArrayList<>();
                                        reader.endArray();
                                    } else {
                                        // Only the first group is read. A group without "rows"
                                        // yields an empty list, and later groups are skipped
                                        // before the array closes.
                                        reader.beginObject();
                                        List<RatesInformerResponse.RatesItem> i = null;
                                        while (reader.peek() != JsonToken.END_OBJECT) {
                                            String nameGroup = reader.nextName();
                                            switch (nameGroup) {
                                                case "rows":
                                                    i = readRatesItems(reader);
                                                    break;
                                                default:
                                                    reader.skipValue();
                                            }
                                        }
                                        reader.endObject();
                                        JsonHelper.skipUntilEndArray(reader);
                                        reader.endArray();
                                        items = orEmptyList(i);
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        break;
                    case "ttl":
                        ttl = TimeUnit.SECONDS.toMillis(reader.nextLong());
                        break;
                    default:
                        reader.skipValue();
                }
            }
            return new RatesInformerResponse(orEmptyList(items), ttl);
        }
    }

    /**
     * readJson starts after the informer object's BEGIN_OBJECT and returns at its END_OBJECT
     * without consuming it, while writeJson emits the whole object including its braces.
     */
    interface MainInformerResponseAdapter<R extends MainInformerResponse> {

        void writeJson(JsonWriter writer, R response) throws IOException;

        R readJson(JsonReader reader) throws IOException, JsonException;
    }

    /**
     * String output is unsupported; through JsonReaderAdapterWrapper the
     * UnsupportedOperationException reaches callers as JsonException.
     */
    @Override
    public String toJson(final MainInformersResponse response) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the shape fromJson reads: a "block" array holding the id list followed by one object
     * per present informer. Ids and objects are both emitted in the fixed order traffic, weather,
     * stocks, which keeps them aligned for positional reading. The rates informer is looked up
     * under the "currency" key but written with the id "stocks".
     */
    @Override
    public void toJson(final MainInformersResponse response, final OutputStream outputStream) throws IOException, JsonException {
        JsonWriter writer = JsonHelper.fromStream(outputStream);
        writer.beginObject();
        writer.name("block");
        writer.beginArray();

        TrafficInformerResponse trafficResponse = (TrafficInformerResponse) response.informers.get("traffic");
        WeatherInformerResponse weatherResponse = response.getWeather();
        RatesInformerResponse ratesResponse = (RatesInformerResponse) response.informers.get("currency");

        writer.beginArray();
        if (trafficResponse != null) {
            writer.value("traffic");
        }
        if (weatherResponse != null) {
            writer.value("weather");
        }
        if (ratesResponse != null) {
            writer.value("stocks");
        }
        writer.endArray();

        if (trafficResponse != null) {
            adapters.get("traffic").writeJson(writer, trafficResponse);
        }
        if (weatherResponse != null) {
            adapters.get("weather").writeJson(writer, weatherResponse);
        }
        if (ratesResponse != null) {
            adapters.get("stocks").writeJson(writer, ratesResponse);
        }

        writer.endArray();
        writer.endObject();

        // Closing the JsonWriter flushes it and also closes the caller's outputStream.
        writer.close();
    }

    /**
     * Format version 1; JsonReaderAdapterWrapper reports it unchanged.
     */
    @Override
    public int getVersion() {
        return 1;
    }

}
