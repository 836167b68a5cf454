/*
 * Marks DataUri values that Moshi converts through DataUriJsonAdapter; runtime retention lets
 * Moshi see the mark.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DataUriJson {
}
