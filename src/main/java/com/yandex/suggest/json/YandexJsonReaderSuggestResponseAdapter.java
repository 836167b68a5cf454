/*
 * Streams a suggest response body as UTF-8 JSON through android.util.JsonReader and builds a
 * SuggestResponse without first loading a JSON tree. parse hands the stream to parseResponse,
 * which owns the reader and closes it. parseSuggestResponse then reads a top-level array in a
 * fixed order: two strings, an array of word-suggest arrays, any number of tagged "nav" or "fact"
 * arrays, and an optional object that may hold "suggestions". Two helpers keep the reader aligned.
 * skipUntilName moves through an object's names to a wanted key, and skipUntilToken skips values
 * up to a closing token, so unexpected extra elements are tolerated before each end call.
 */
package com.yandex.suggest.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonException;
import com.yandex.suggest.SuggestResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YandexJsonReaderSuggestResponseAdapter implements JsonAdapter<SuggestResponse> {

    @Override
    public final SuggestResponse parse(InputStream inputStream) throws IOException, JsonException {
        return parseResponse(inputStream);
    }

    private static SuggestResponse parseResponse(InputStream inputStream) throws IOException, JsonException {
        // Closing the reader in finally also closes the wrapped InputStreamReader and stream, and
        // this happens even when parsing throws.
        JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            return parseSuggestResponse(reader);
        } finally {
            reader.close();
        }
    }

    /**
     * Expects the reader to be inside the outer object, and returns an empty list when no
     * "suggestions" key remains. Each array element becomes one TextSuggest, and other elements
     * are skipped. Example: ["foo", 0.5, {"src": "Pers"}] gives text foo, weight 0.5, source Pers
     * and a final flag of true.
     */
    private static List<SuggestResponse.TextSuggest> parseTextSuggests(JsonReader reader) throws IOException {
        if (!skipUntilName(reader, "suggestions")) {
            return Collections.emptyList();
        }
        List<SuggestResponse.TextSuggest> textSuggests = new ArrayList<SuggestResponse.TextSuggest>();
        reader.beginArray();

        while (reader.hasNext()) {
            JsonToken token = reader.peek();

            if (token != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                continue;
            }

            reader.beginArray();
            // The text and the weight must be the first two items of the element, otherwise these
            // calls throw.
            String text = reader.nextString();
            double weight = reader.nextDouble();
            // Source stays empty when the metadata object is absent or has no "src", which also
            // makes the last constructor argument false.
            String source = "";

            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                if (skipUntilName(reader, "src")) {
                    source = reader.nextString();
                }
                // Skips any names and values left after "src", so endObject meets the closing
                // brace; if "src" was never found, the object is already exhausted and this
                // returns at once.
                skipUntilToken(reader, JsonToken.END_OBJECT);
                reader.endObject();
            }

            // Drops any trailing items in the element array before closing it.
            skipUntilToken(reader, JsonToken.END_ARRAY);
            reader.endArray();

            SuggestResponse.TextSuggest textSuggest = new SuggestResponse.TextSuggest(
                text,
                weight,
                "ONLINE",
                source,
                "Pers".equals(source));
            textSuggests.add(textSuggest);
        }

        reader.endArray();
        return textSuggests;
    }

    /**
     * Reads one [text, weight, optional object] array, with the reader positioned at its opening
     * bracket. Example: ["weather", 1.0, {"tpah": [0, 3]}] gives argStart 0 and argLength 3.
     * Without the object or the key, both stay 0.
     */
    private static SuggestResponse.WordSuggest parseWordSuggest(JsonReader reader) throws IOException {
        reader.beginArray();
        String suggestion = reader.nextString();
        double weight = reader.nextDouble();
        int argStart = 0;
        int argLength = 0;

        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            if (skipUntilName(reader, "tpah")) {
                reader.beginArray();
                argStart = reader.nextInt();
                argLength = reader.nextInt();
                skipUntilToken(reader, JsonToken.END_ARRAY);
                reader.endArray();
            }

            skipUntilToken(reader, JsonToken.END_OBJECT);
            reader.endObject();
        }

        skipUntilToken(reader, JsonToken.END_ARRAY);
        reader.endArray();
        return new SuggestResponse.WordSuggest(suggestion, weight, argStart, argLength, "ONLINE");
    }

    /**
     * Also returns at END_DOCUMENT instead of calling skipValue there, so the loop ends when the
     * input runs out.
     */
    private static void skipUntilToken(JsonReader reader, JsonToken jsonToken) throws IOException {
        for (;;) {
            JsonToken token = reader.peek();
            if (token == jsonToken || token == JsonToken.END_DOCUMENT) return;
            reader.skipValue();
        }
    }

    /**
     * Consumes names and skips their values until the wanted name appears. On true, the reader
     * sits at that name's value, which the caller must consume. On false, every remaining member
     * of the current object has been consumed. Only the first match is returned, and a later
     * duplicate is left for the caller's skip.
     */
    private static boolean skipUntilName(JsonReader reader, String name) throws IOException {
        while (reader.hasNext()) {
            String propertyName = reader.nextName();
            if (propertyName.equals(name)) {
                return true;
            } else {
                reader.skipValue();
            }
        }
        return false;
    }

    private static SuggestResponse parseSuggestResponse(JsonReader reader) throws IOException {
        reader.beginArray();
        // The first string is read only to advance past it.
        reader.nextString(); // query
        // This second string becomes the first argument of the SuggestResponse.
        String queryWithResults = reader.nextString();

        reader.beginArray();
        List<SuggestResponse.WordSuggest> wordSuggests = new ArrayList<SuggestResponse.WordSuggest>();
        // Only array entries become word suggests; any other value in this array is skipped.
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            if (token != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
            } else {
                wordSuggests.add(parseWordSuggest(reader));
            }
        }
        reader.endArray();

        // These lists stay null, not empty, when no item of their kind appears.
        List<SuggestResponse.NavigationSuggest> navigationSuggests = null;
        List<SuggestResponse.FactSuggest> factSuggests = null;

        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            // A tag other than "nav" or "fact" matches no case, and the skip below discards the
            // rest of its array. A "nav" item needs four strings after the tag, and a "fact" item
            // needs two.
            switch (reader.nextString()) {
                case "nav":
                    if (navigationSuggests == null) navigationSuggests = new ArrayList<SuggestResponse.NavigationSuggest>();
                    String navigationText = reader.nextString();
                    String url = reader.nextString();
                    String shortUrl = reader.nextString();
                    String host = reader.nextString();
                    // The weight is fixed at 0.0 because the array carries none.
                    SuggestResponse.NavigationSuggest navigationSuggest = new SuggestResponse.NavigationSuggest(
                            navigationText,
                            url,
                            0.0,
                            shortUrl,
                            host,
                            "ONLINE",
                            null,
                            false,
                            true
                    );
                    navigationSuggests.add(navigationSuggest);
                    break;
                case "fact":
                    if (factSuggests == null) factSuggests = new ArrayList<SuggestResponse.FactSuggest>();
                    String factText = reader.nextString();
                    String source = reader.nextString();
                    SuggestResponse.FactSuggest factSuggest = new SuggestResponse.FactSuggest(
                            factText,
                            source,
                            "ONLINE"
                    );
                    factSuggests.add(factSuggest);
                    break;
            }
            // Discards any elements after the fields read above, so endArray closes this tagged
            // item.
            skipUntilToken(reader, JsonToken.END_ARRAY);
            reader.endArray();
        }

        List<SuggestResponse.TextSuggest> textSuggests = null;

        // The trailing object is optional. When it is absent, textSuggests stays null; when it is
        // present without "suggestions", the list is empty.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            textSuggests = parseTextSuggests(reader);

            skipUntilToken(reader, JsonToken.END_OBJECT);
            reader.endObject();
        }

        return new SuggestResponse(queryWithResults, wordSuggests, navigationSuggests, factSuggests, textSuggests);
    }

}
