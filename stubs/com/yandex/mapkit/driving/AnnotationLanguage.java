// Stand-in of the map SDK (MapKit): the language of spoken guidance.
package com.yandex.mapkit.driving;

public enum AnnotationLanguage { RUSSIAN, ENGLISH }
