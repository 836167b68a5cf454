/*
 * Award event carrying a search text, stored unchanged. Its NonNull annotations document that the
 * text is never null but do not enforce it.
 */
package ru.yandex.yandexbus.inhouse.service.award.events;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.service.award.AwardEvent;

public class SearchAwardEvent extends AwardEvent {

    @NonNull
    private final String searchText;

    public SearchAwardEvent(@NonNull final String searchText) {
        this.searchText = searchText;
    }

    @NonNull
    public String getSearchText() {
        return searchText;
    }
}
