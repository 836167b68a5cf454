/*
 * Typed JSON adapter for lists of HistoryItem values, adding no methods.
 */
package ru.yandex.searchlib.json;

import java.util.List;

import ru.yandex.searchlib.history.HistoryItem;

public interface WidgetHistoryAdapter extends JsonAdapter<List<HistoryItem>> { }
