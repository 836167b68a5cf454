/*
 * Wraps a string-to-string header map; createEmpty supplies a fresh mutable HashMap, and toString
 * prints the map's own text.
 */
package com.yandex.passport.internal.tracking;

import java.util.HashMap;
import java.util.Map;

public final class HeaderMap {
  public final Map<String, String> headers;

  public HeaderMap(final Map<String, String> headers) {
    this.headers = headers;
  }

  public static HeaderMap createEmpty() {
    return new HeaderMap(new HashMap<>());
  }

  @Override
  public final String toString() {
    return "" + headers;
  }
}
