/*
 * Supplies the suggest server URL used to build suggest configurations.
 */
package ru.yandex.searchlib.search.suggest;

public interface SuggestSrvProvider {
    String getUrl();
}
