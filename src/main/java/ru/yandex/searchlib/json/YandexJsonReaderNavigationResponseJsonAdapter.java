/*
 * Parses a navigation reply into a NavigationResponse; writing is not supported. The reply is a
 * JSON object whose first member must be a non-null query, followed by up to three of url, soft
 * and general_soft in any order. Any other member name is an error, and members that are absent
 * leave the matching field null. readGeneralTitles and readTitlesGroup read the general_soft array
 * of title groups.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.navigation.NavigationResponse;
import ru.yandex.searchlib.navigation.NavigationResponse.GeneralTitlesGroup;
import ru.yandex.searchlib.navigation.NavigationResponse.Package;

class YandexJsonReaderNavigationResponseJsonAdapter implements JsonAdapter {

    /**
     * Only the length of this array is used, as the cap on how many members after query are read.
     */
    private static final String[] knownNames = new String[] {"url", "soft", "general_soft"};

    @Override
    public void toJson(final Object object, final OutputStream outputStream)
            throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toJson(final Object object) throws IOException, JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object fromJson(final InputStream inputStream) throws IOException, JsonException {
        final JsonReader jsonReader = JsonHelper.fromStream(inputStream);
        JsonHelper.startWithBeginObject(jsonReader);
        JsonHelper.readNameOrThrow(jsonReader, "query");
        final String query = JsonHelper.readStringOrNull(jsonReader);

        if (query == null) {
            throw new JsonException("Query is null");
        }

        String url = null;
        List<GeneralTitlesGroup> generalTitlesGroups = null;
        ArrayList<Package> packages = null;

        // For example {"query":"maps","url":"u","soft":[]} takes two passes, and the third stops
        // at the end of the object. A repeated name uses up a pass and overwrites the earlier
        // value, and a fourth member after query makes endObject fail.
        for (int i = 0; i < knownNames.length; i++) {
            if (jsonReader.peek() != JsonToken.NAME) {
                break;
            }

            final String name = jsonReader.nextName();
            switch (name) {
                case "url":
                    url = JsonHelper.readStringOrNull(jsonReader);
                    break;
                case "soft":
                    jsonReader.beginArray();
                    packages = new ArrayList<>();
                    // Each package object must hold id then name, in that order and nothing else,
                    // or the name checks or endObject fail.
                    while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
                        jsonReader.beginObject();
                        JsonHelper.readNameOrThrow(jsonReader, "id");
                        final String id = jsonReader.nextString();
                        JsonHelper.readNameOrThrow(jsonReader, "name");
                        final String label = jsonReader.nextString();
                        jsonReader.endObject();
                        packages.add(new Package(id, label));
                    }
                    jsonReader.endArray();
                    break;
                case "general_soft":
                    generalTitlesGroups = readGeneralTitles(jsonReader);
                    break;
                default:
                    // Unknown members are rejected rather than skipped.
                    throw new JsonException("Unknown name: " + name);
            }
        }

        jsonReader.endObject();
        return new NavigationResponse(query, url, packages, generalTitlesGroups);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * Reads the general_soft array, returning an empty list for [].
     */
    private static List<GeneralTitlesGroup> readGeneralTitles(JsonReader jsonReader) throws IOException, JsonException {
        jsonReader.beginArray();
        List<GeneralTitlesGroup> groups = new ArrayList<>();

        while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
            GeneralTitlesGroup group = readTitlesGroup(jsonReader);
            groups.add(group);
        }

        jsonReader.endArray();
        return groups;
    }

    /**
     * Reads one {"group":name,"titles":[...]} object. group must come before titles, and any extra
     * member makes endObject fail.
     */
    private static GeneralTitlesGroup readTitlesGroup(JsonReader jsonReader) throws IOException, JsonException {
        jsonReader.beginObject();
        JsonHelper.readNameOrThrow(jsonReader, "group");
        String groupName = jsonReader.nextString();
        JsonHelper.readNameOrThrow(jsonReader, "titles");
        jsonReader.beginArray();
        List<String> titles = new ArrayList<>();

        while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
            titles.add(jsonReader.nextString());
        }

        jsonReader.endArray();
        jsonReader.endObject();

        return new GeneralTitlesGroup(groupName, titles);
    }
}
