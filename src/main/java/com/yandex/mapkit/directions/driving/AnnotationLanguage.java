package com.yandex.mapkit.directions.driving;

/**
 * Language of the annotations text.
 */
public enum AnnotationLanguage {
    RUSSIAN,
    ENGLISH,
    FRENCH,
    TURKISH,
    UKRAINIAN,
    ITALIAN,
    HEBREW,

    /**
     * Not a language: this last entry gives the count of the real entries before it.
     */
    ANNOTATION_LANGUAGE__COUNT,
}
