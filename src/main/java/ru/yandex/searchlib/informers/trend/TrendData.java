/*
 * Exposes one trend for display: its age, raw text, display title and category.
 */
package ru.yandex.searchlib.informers.trend;

import ru.yandex.searchlib.informers.InformerData;

/**
 * The trend query that the bar shows.
 */
public interface TrendData extends InformerData {

    /**
     * @return how old the trend is, in seconds
     */
    long getAge();

    String getText();

    String getTitle();

    String getCategory();
}
