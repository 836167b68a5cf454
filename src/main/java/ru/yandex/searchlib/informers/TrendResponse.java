package ru.yandex.searchlib.informers;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.network.Response;

/**
 * Trends response from the search server: the data age and the list of trend queries.
 */
public class TrendResponse implements Response {

    /**
     * The fallback response has no queries and an age of one hour, given in seconds (3600).
     */
    private static final TrendResponse EMPTY = new TrendResponse(
        TimeUnit.HOURS.toSeconds(1),
        Collections.<String>emptyList()
    );

    private final long age;
    @Nullable
    private final List<String> queries;

    public TrendResponse(long age, @Nullable List<String> queries) {
        this.age = age;
        this.queries = queries;
    }

    @Nullable
    public List<String> getQueries() {
        return queries;
    }

    static TrendResponse empty() {
        return EMPTY;
    }

    /**
     * @return the first query, or null if there are none
     */
    @Nullable
    public String getFirstQuery() {
        return queries == null || queries.isEmpty() ? null : queries.get(0);
    }

    public long getAge() {
        return age;
    }
}
