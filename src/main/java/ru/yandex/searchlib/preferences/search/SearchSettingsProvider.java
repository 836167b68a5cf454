/*
 * Host callbacks through which the search settings screen reads and stores its two switch values.
 */
package ru.yandex.searchlib.preferences.search;

public interface SearchSettingsProvider {

    boolean isSearchForApps();

    boolean isSaveSearchHistory();

    void setSearchForApps(boolean enable);

    void setSaveSearchHistory(boolean enable);
}
