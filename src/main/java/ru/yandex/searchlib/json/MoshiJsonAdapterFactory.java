/*
 * Ready-to-use Moshi factory whose informers, suggest and trend adapters come from
 * YandexMoshiStandaloneDataJsonAdapterFactory.
 */
package ru.yandex.searchlib.json;

public final class MoshiJsonAdapterFactory extends BaseMoshiStandaloneJsonAdapterFactory {
    public MoshiJsonAdapterFactory() {
        super(new YandexMoshiStandaloneDataJsonAdapterFactory());
    }
}
