/*
 * JSON qualifier annotation with runtime retention, so Moshi can match it to an adapter.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MoshiLocation {
}
