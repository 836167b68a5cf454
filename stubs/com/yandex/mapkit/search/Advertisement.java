// Stand-in of the map SDK (MapKit): the advert of an organisation (a place of the data may have a promo).
package com.yandex.mapkit.search;

import com.yandex.mapkit.Money;
import java.util.List;

public class Advertisement {
    private final Promo promo;
    private final List<Product> products;
    private final TextData textData;
    private final String about;

    public Advertisement(Promo promo, List<Product> products, TextData textData, String about) { this.promo = promo; this.products = products; this.textData = textData; this.about = about; }
    public Promo getPromo() { return promo; }
    public List<Product> getProducts() { return products; }
    public TextData getTextData() { return textData; }
    public String getAbout() { return about; }

    public static class Image {
        private final String urlTemplate;

        public Image(String urlTemplate) { this.urlTemplate = urlTemplate; }
        public String getUrlTemplate() { return urlTemplate; }
    }

    public static class Promo {
        private final String title, details, url;
        private final List<String> disclaimers;
        private final Image banner;

        public Promo(String title, String details, List<String> disclaimers, String url, Image banner) { this.title = title; this.details = details; this.disclaimers = disclaimers; this.url = url; this.banner = banner; }
        public String getTitle() { return title; }
        public String getDetails() { return details; }
        public List<String> getDisclaimers() { return disclaimers; }
        public String getUrl() { return url; }
        public Image getBanner() { return banner; }
    }

    public static class Product {
        private final String title, url;
        private final Image photo;
        private final Money price;

        public Product(String title, String url, Image photo, Money price) { this.title = title; this.url = url; this.photo = photo; this.price = price; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public Image getPhoto() { return photo; }
        public Money getPrice() { return price; }
    }

    public static class TextData {
        private final String title, text, url;
        private final List<String> disclaimers;

        public TextData(String title, String text, List<String> disclaimers, String url) { this.title = title; this.text = text; this.disclaimers = disclaimers; this.url = url; }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public List<String> getDisclaimers() { return disclaimers; }
        public String getUrl() { return url; }
    }
}
