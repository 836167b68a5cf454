/*
 * Marker interface with no methods; SuggestConfiguration stores one, defaulting to
 * SuggestSearchContextFactory.
 */
package com.yandex.suggest;

public interface SearchContextFactory {
}
