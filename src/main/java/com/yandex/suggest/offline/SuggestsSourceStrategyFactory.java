package com.yandex.suggest.offline;

/**
 * Has no members; it marks the strategy of the offline selection that the sources' composer
 * passes to OfflineSelectorSuggestsSourceBuilder.
 */
public interface SuggestsSourceStrategyFactory {
}
