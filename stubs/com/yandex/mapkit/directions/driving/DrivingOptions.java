// Stand-in of the map SDK (MapKit): how to drive; the stand-in drives one way only.
package com.yandex.mapkit.directions.driving;

public class DrivingOptions {
    private Integer alternativeCount;

    public Integer getAlternativeCount() { return alternativeCount; }
    public DrivingOptions setAlternativeCount(Integer alternativeCount) { this.alternativeCount = alternativeCount; return this; }
}
