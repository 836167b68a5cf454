// Stand-in of the map SDK (MapKit): a value of route guidance, which the stand-in doesn't give.
package com.yandex.mapkit.guidance;

public class DisplayedAnnotations {
}
