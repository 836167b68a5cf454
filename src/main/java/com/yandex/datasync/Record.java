/*
 * Record in a collection, identified by collectionId and recordId, holding named typed fields.
 * Setters and deleteField return a Record so calls can be chained. type(field) names the kind of
 * value a field holds, which picks the matching fieldAsX getter, and fieldAsList returns a nested
 * List.
 */
package com.yandex.datasync;

public interface Record {
    String collectionId();

    Record deleteField(String field);

    boolean deleted();

    byte[] fieldAsBinary(String field);

    boolean fieldAsBool(String field);

    double fieldAsDouble(String field);

    long fieldAsInteger(String field);

    List fieldAsList(String field);

    String fieldAsString(String field);

    AbsoluteTimestamp fieldAsTimestamp(String field);

    boolean hasField(String field);

    boolean isValid();

    String recordId();

    Record setEmptyList(String field);

    Record setField(String field, double value);

    Record setField(String field, long value);

    Record setField(String field, AbsoluteTimestamp value);

    Record setField(String field, String value);

    Record setField(String field, boolean value);

    Record setField(String field, byte[] value);

    Record setNull(String field);

    ValueType type(String field);
}
