// Stand-in of the map SDK (MapKit): the photos of an organisation; the data has none.
package com.yandex.mapkit.search;

import java.util.List;

public class BusinessPhotoObjectMetadata {
    private final int count;
    private final List<Photo> photos;

    public BusinessPhotoObjectMetadata(int count, List<Photo> photos) { this.count = count; this.photos = photos; }
    public int getCount() { return count; }
    public List<Photo> getPhotos() { return photos; }

    public static class Photo {
        private final String id;

        public Photo(String id) { this.id = id; }
        public String getId() { return id; }
    }
}
