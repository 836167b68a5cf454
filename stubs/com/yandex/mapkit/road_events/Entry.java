// Stand-in of the map SDK (MapKit): a comment on a road event.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.atom.AtomEntry;

public class Entry {
    private final AtomEntry atomEntry;
    private final Content content;

    public Entry(AtomEntry atomEntry, Content content) { this.atomEntry = atomEntry; this.content = content; }
    public AtomEntry getAtomEntry() { return atomEntry; }
    public Content getContent() { return content; }

    public static class Content {
        private final String text;

        public Content(String text) { this.text = text; }
        public String getText() { return text; }
    }
}
