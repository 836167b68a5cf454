/*
 * Kinds of value that Record.type and List.type report for a field or an item.
 */
package com.yandex.datasync;

public enum ValueType {
    NULL_VALUE,
    INTEGER,
    BOOL,
    DOUBLE,
    STRING,
    BINARY,
    TIMESTAMP,
    LIST
}
