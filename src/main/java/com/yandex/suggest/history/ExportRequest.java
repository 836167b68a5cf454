/*
 * Sends a user's local search-history changes to the export-history URL as a JSON POST.
 * ExportRequestBuilder holds the time-keyed queries to add and to delete. In createRequest it
 * turns them into one JSON array of objects, and it adds a "now" query parameter no earlier than
 * any of their times. The built request carries a NotSavedAdapterFactory to parse the server
 * reply, while createResponse supplies ExportResponse.EMPTY.
 */
package com.yandex.suggest.history;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.suggest.BaseSuggestRequest;
import com.yandex.suggest.BaseSuggestResponse;
import com.yandex.suggest.RequestParameters;
import com.yandex.suggest.SuggestJsonHolder;
import com.yandex.suggest.helpers.SparseArrayHelper;
import com.yandex.suggest.helpers.UnixTimeUtils;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.utils.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExportRequest extends BaseSuggestRequest {

    private static final String TAG = "[SSDK:ExportRequest]";

    /**
     * JSON array built by the builder; it is rendered to text each time getBody is called.
     */
    private final SuggestJsonHolder body;

    ExportRequest(Uri uri, Map<String, String> headers, SuggestJsonHolder body,
                  JsonAdapterFactory<ExportResponse> adapterFactory) {
        super(uri, headers, adapterFactory);
        this.body = body;
    }

    @Override
    public final String getMethod() {
        return "POST";
    }

    @Override
    public final byte[] getBody() {
        // Encodes the JSON text with the platform default charset.
        return body.toString().getBytes();
    }

    @Override
    public final BaseSuggestResponse createResponse() {
        // Shared response whose not-saved list is null; parsed replies come from the adapter
        // factory passed to the constructor.
        return ExportResponse.EMPTY;
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    public static final class ExportRequestBuilder extends BaseSuggestRequestBuilder<ExportResponse> {

        private final UnixtimeSparseArray<String> queriesToAdd;
        private final UnixtimeSparseArray<String> queriesToDelete;
        /**
         * One parser factory per builder, shared by every request this builder creates.
         */
        private final NotSavedAdapterFactory bodyFactory;

        /**
         * Exports a single added query stamped with the current time, with no deletions.
         */
        public ExportRequestBuilder(RequestParameters requestParameters, String queryToAdd) {
            this(requestParameters, singleQuery(queryToAdd), (UnixtimeSparseArray<String>) null);
        }

        private static UnixtimeSparseArray<String> singleQuery(String queryToAdd) {
            final UnixtimeSparseArray<String> result = new UnixtimeSparseArray<>();
            result.putAtTime(UnixTimeUtils.currentTimeSeconds(), queryToAdd);
            return result;
        }

        ExportRequestBuilder(RequestParameters requestParameters,
                             UnixtimeSparseArray<String> queriesToAdd,
                             UnixtimeSparseArray<String> queriesToDelete) {
            super(requestParameters);
            // At least one collection must have entries; two empty collections make the
            // constructor throw.
            if (SparseArrayHelper.isEmpty(queriesToAdd) && SparseArrayHelper.isEmpty(queriesToDelete)) {
                throw new IllegalArgumentException(
                        String.format("One collection must not be empty. queriesToAdd: %s queriesToDelete: %s", queriesToAdd, queriesToDelete)
                );
            }
            this.queriesToAdd = queriesToAdd;
            this.queriesToDelete = queriesToDelete;
            bodyFactory = new NotSavedAdapterFactory();
        }

        @Override
        public final Request<ExportResponse> createRequest(Uri uri, Map<String, String> headers) {
            final JSONArray jsonArray = new JSONArray();
            // Additions go first, then deletions, each in index order; adds {100:"a"} and deletes
            // {200:"b"} give [{"text":"a","time":100},{"deleted-text":"b","time":200}].
            appendQueries(jsonArray, queriesToAdd, "text");
            appendQueries(jsonArray, queriesToDelete, "deleted-text");
            return new ExportRequest(uri, headers, new SuggestJsonHolder(jsonArray), bodyFactory);
        }

        private static void appendQueries(JSONArray jsonArray,
                                          UnixtimeSparseArray<String> queries,
                                          final String textKey) {
            if (!SparseArrayHelper.isEmpty(queries)) {
                final int size = queries.size();
                for (int i = 0; i < size; i++) {
                    // A JSONException drops only that entry after logging; later entries are still
                    // appended.
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put(textKey, queries.valueAt(i));
                        jsonObject.put("time", queries.timeAt(i));
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        Log.debugWithThrowable(TAG, "json error", e);
                    }
                }
            }
        }

        @Override
        public final void appendCommonParameters(Uri.Builder builder) {
            super.appendCommonParameters(builder);
            // now is the latest of the current time and the last time in each collection: at clock
            // 1000 with a queued addition at 1005, the request carries now=1005.
            long nowTime = UnixTimeUtils.currentTimeSeconds();
            nowTime = maxTime(nowTime, queriesToAdd);
            nowTime = maxTime(nowTime, queriesToDelete);
            builder.appendQueryParameter("now", String.valueOf(nowTime));
        }

        private static long maxTime(long currentTime, UnixtimeSparseArray<String> queries) {
            if (!SparseArrayHelper.isEmpty(queries)) {
                // lastTime is taken as the collection's latest time; an empty collection leaves
                // currentTime unchanged.
                currentTime = Math.max(currentTime, queries.lastTime());
            }
            return currentTime;
        }

        @Override
        public final String getBaseUrl() {
            // The target URL comes from the request parameters given to the base builder.
            return params.parameters.exportHistoryUrl;
        }

    }
}
