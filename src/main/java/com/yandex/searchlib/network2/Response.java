/*
 * Marker with no methods that bounds the result type parsers produce.
 */
package com.yandex.searchlib.network2;

public interface Response {
}
