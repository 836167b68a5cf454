// Stand-in of the map SDK (MapKit): the heading of a feed entry.
package com.yandex.mapkit.atom;

public class AtomEntry {
    private final String id, updateTime;
    private final Author author;

    public AtomEntry(String id, String updateTime, Author author) { this.id = id; this.updateTime = updateTime; this.author = author; }
    public String getId() { return id; }
    public String getUpdateTime() { return updateTime; }
    public Author getAuthor() { return author; }
}
