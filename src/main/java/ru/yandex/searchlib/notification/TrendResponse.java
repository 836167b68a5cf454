package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.network.Response;

/**
 * Immutable trend data: an age value and an optional list of query strings, plus one shared empty
 * instance. getFirstQuery() returns null when the list is null or empty instead of throwing.
 */
public class TrendResponse implements Response {
    public static final String ID = "TrendResponse";

    /**
     * This instance is returned by every empty() call. Its age is one hour in seconds, 3600, and
     * its query list is empty and unmodifiable.
     */
    private static final TrendResponse EMPTY_RESPONSE = new TrendResponse(TimeUnit.HOURS.toSeconds(1), Collections.<String>emptyList());

    private final long mAge;

    @Nullable
    private final List<String> mQueries;

    public TrendResponse(final long age,
                         @Nullable final List<String> queries) {
        this.mAge = age;
        this.mQueries = queries;
    }

    public @Nullable List<String> getQueries() {
        return mQueries;
    }

    static TrendResponse empty() {
        return EMPTY_RESPONSE;
    }

    @Nullable
    public String getFirstQuery() {
        // Both the null check and the isEmpty check are needed so that a missing or empty list
        // yields null rather than an exception.
        return mQueries != null && !mQueries.isEmpty() ? mQueries.get(0) : null;
    }

    public long getAge() {
        return mAge;
    }
}
