/*
 * Moshi calls these @FromJson methods to turn JSON numbers that may be null into primitive int,
 * float and long values, using zero when the JSON value is null.
 */
package com.uber.sdk.rides.client.internal;

import com.squareup.moshi.FromJson;

public class PrimitiveAdapter {

    @FromJson
    public int intFromJson(Integer value) {
        return value == null ? 0 : value;
    }

    @FromJson
    public float floatFromJson(Float value) {
        return  value == null ? 0.0f : value;
    }

    @FromJson
    public long longFromJson(Long value) {
        return  value == null ? 0L : value;
    }
}
