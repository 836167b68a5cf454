// Stand-in of the map SDK (MapKit): the logo of an organisation; the data has none.
package com.yandex.mapkit.search;

public class BusinessImagesObjectMetadata {
    private final Logo logo;

    public BusinessImagesObjectMetadata(Logo logo) { this.logo = logo; }
    public Logo getLogo() { return logo; }

    public static class Logo {
        private final String urlTemplate;

        public Logo(String urlTemplate) { this.urlTemplate = urlTemplate; }
        public String getUrlTemplate() { return urlTemplate; }
    }
}
