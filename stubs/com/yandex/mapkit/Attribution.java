// Stand-in of the map SDK (MapKit): who provided the data of an object.
package com.yandex.mapkit;

public class Attribution {
    private final Author author;

    public Attribution(Author author) { this.author = author; }
    public Author getAuthor() { return author; }

    public static class Author {
        private final String name, uri;

        public Author(String name, String uri) { this.name = name; this.uri = uri; }
        public String getName() { return name; }
        public String getUri() { return uri; }
    }
}
