// Stand-in of the map SDK (MapKit): what a road event's object says of it.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.Time;
import com.yandex.mapkit.atom.Author;

public class RoadEventMetadata {
    private final String description;
    private final Author author;
    private final Time modificationTime;
    private final TimePeriod timePeriod;
    private final Integer commentsCount;

    public RoadEventMetadata(String description, Author author, Time modificationTime, TimePeriod timePeriod, Integer commentsCount) {
        this.description = description; this.author = author; this.modificationTime = modificationTime; this.timePeriod = timePeriod; this.commentsCount = commentsCount;
    }
    public String getDescription() { return description; }
    public Author getAuthor() { return author; }
    public Time getModificationTime() { return modificationTime; }
    public TimePeriod getTimePeriod() { return timePeriod; }
    public Integer getCommentsCount() { return commentsCount; }
}
