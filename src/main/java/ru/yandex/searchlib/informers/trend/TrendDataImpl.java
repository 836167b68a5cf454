/*
 * Copies the age and the meta note of a TrendResponse and keeps only the first query string. Later
 * changes to the response's list therefore do not change the text it holds.
 */
package ru.yandex.searchlib.informers.trend;

import androidx.annotation.NonNull;

/**
 * The first query of a trend response.
 */
public class TrendDataImpl implements TrendData {
    private final long age;
    private final String text;
    private final String category;

    public TrendDataImpl(@NonNull final TrendResponse response) {
        age = response.age;
        // A null or empty list leaves the text null, and getTitle then returns null too.
        text = response.trends != null && !response.trends.isEmpty() ? response.trends.get(0) : null;
        category = response.meta;
    }

    @Override
    public long getAge() {
        return age;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        // Only the title is trimmed; getText keeps any surrounding spaces.
        return text != null ? text.trim() : null;
    }

    @Override
    public String getCategory() {
        return category;
    }
}
