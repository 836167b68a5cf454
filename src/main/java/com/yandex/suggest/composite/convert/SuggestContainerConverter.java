/*
 * Contract for changing a fetched suggests container based on the query text.
 */
package com.yandex.suggest.composite.convert;

import com.yandex.suggest.SuggestsContainer;

public interface SuggestContainerConverter {
    void convert(final String text, final SuggestsContainer suggestsContainer);
}
