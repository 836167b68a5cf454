package ru.yandex.maps.toolkit.suggestservices;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.search.SearchOptions;

import java.util.List;

import rx.Single;

/**
 * Asynchronous suggest service
 */
public interface SuggestService {

    /** Call asynchronous search */
    @NonNull
    Single<List<SuggestModel>> search(@NonNull final String text, @NonNull final BoundingBox box,
                                      @NonNull final SearchOptions options);
}
