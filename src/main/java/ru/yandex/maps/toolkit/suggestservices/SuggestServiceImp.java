/*
 * Wraps the listener-based suggest call of a map SearchManager in an RxJava Single. Each
 * subscription starts its own suggest request, using the text, bounding box and options captured
 * when search was called. A response is converted item by item into SuggestModel objects and
 * delivered as success. An engine error is wrapped in SuggestError and delivered as the failure.
 */
package ru.yandex.maps.toolkit.suggestservices;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SuggestItem;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

/**
 * SuggestService implementation
 */
public class SuggestServiceImp implements SuggestService {

    private final SearchManager searchManager;

    public SuggestServiceImp(SearchManager suggestManager) {
        searchManager = suggestManager;
    }

    @Override
    @NonNull
    public Single<List<SuggestModel>> search(@NonNull final String text, @NonNull final BoundingBox box,
                                             @NonNull final SearchOptions options) {
        // Single.create defers the work, so no request reaches the SearchManager until something
        // subscribes, and each further subscription sends another request.
        return Single.create(new SuggestSingleOnSubscribe(text, box, options));
    }

    private final class SuggestSingleOnSubscribe implements Single.OnSubscribe<List<SuggestModel>> {
        private final String searchText;
        private final BoundingBox boundingBox;
        private final SearchOptions options;

        SuggestSingleOnSubscribe(@NonNull final String search, @NonNull final BoundingBox bb,
                                 @NonNull final SearchOptions ops) {
            searchText = search;
            boundingBox = bb;
            options = ops;
        }

        @Override
        public void call(final SingleSubscriber<? super List<SuggestModel>> subscriber) {
            runSuggest(subscriber);
        }

        public void runSuggest(final SingleSubscriber<? super List<SuggestModel>> subscriber) {
            searchManager.suggest(searchText, boundingBox, options, new SearchManager.SuggestListener() {
                @Override
                public void onSuggestResponse(final List<SuggestItem> list) {
                    // A subscriber that has already unsubscribed gets neither success nor error,
                    // and the late response is not even converted.
                    if (!subscriber.isUnsubscribed()) {
                        // The result keeps the order of the response, and an empty response gives
                        // a successful empty list.
                        final List<SuggestModel> modelList = new ArrayList<>();
                        for (SuggestItem item: list) {
                            modelList.add(new SuggestModel(item));
                        }
                        subscriber.onSuccess(modelList);
                    }
                }

                @Override
                public void onSuggestError(final Error error) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(new SuggestError(error));
                    }
                }
            });
        }
    }

    /**
     * Carries the engine error. As a non-static inner class, each instance also holds a reference
     * to the SuggestServiceImp that created it.
     */
    public class SuggestError extends Exception {
        private Error error;

        public SuggestError(Error error) {
            this.error = error;
        }
    }
}
