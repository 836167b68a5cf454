package com.yandex.maps.bookmarks;

/**
 * Format error.
 */
public interface FormatError extends com.yandex.runtime.Error{

}
