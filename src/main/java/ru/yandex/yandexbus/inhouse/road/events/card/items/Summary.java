/*
 * Holds plain mutable data for the Summary row that SummaryDelegate binds. Only title is set by
 * the constructor, and the other fields keep Java defaults until assigned.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Summary implements Item {

    public boolean highlighted = false;

    public String title;

    public String description;

    public String time;

    public String commentsInfo;

    public int commentsCount;

    public int voteUpIconRes;

    public int voteDownIconRes;

    public Summary(String title) {
        this.title = title;
    }
}
