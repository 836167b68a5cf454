/*
 * Immutable holder of one trend answer. TrendDataImpl reads its age, its meta and only the first
 * entry of trends.
 */
package ru.yandex.searchlib.informers.trend;

import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.Response;

import java.util.List;

/**
 * The trend server's answer: the popular queries, how old they are (in seconds) and the server's
 * note on them.
 */
public class TrendResponse implements Response {
    public final long age;
    @Nullable
    public final List<String> trends;
    @Nullable
    public final String meta;

    public TrendResponse(final long age, @Nullable final List<String> trends, @Nullable final String meta) {
        this.age = age;
        this.trends = trends;
        this.meta = meta;
    }
}
