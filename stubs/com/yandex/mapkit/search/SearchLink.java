// Stand-in of the map SDK (MapKit): a link of an organisation.
package com.yandex.mapkit.search;

public class SearchLink {
    private final String aref, tag;
    private final Link link;

    public SearchLink(String aref, Link link, String tag) { this.aref = aref; this.link = link; this.tag = tag; }
    public String getAref() { return aref; }
    public Link getLink() { return link; }
    public String getTag() { return tag; }

    public static class Link {
        private final String href;

        public Link(String href) { this.href = href; }
        public String getHref() { return href; }
    }
}
