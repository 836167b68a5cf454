// Stand-in of the map SDK (MapKit): the rating of an organisation; the data has none.
package com.yandex.mapkit.search;

public class BusinessRatingObjectMetadata {
    private final int ratings, reviews;
    private final Float score;

    public BusinessRatingObjectMetadata(int ratings, int reviews, Float score) { this.ratings = ratings; this.reviews = reviews; this.score = score; }
    public int getRatings() { return ratings; }
    public int getReviews() { return reviews; }
    public Float getScore() { return score; }
}
