/*
 * SearchUi subtype with no extra members; PopupSearchUi implements it.
 */
package ru.yandex.searchlib.search;

public interface ConfigurableSearchUi extends SearchUi {
}
