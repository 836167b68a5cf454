/*
 * Passes search events between components through Rx subjects, with one subject per kind of event.
 * Callers push through the action methods, and listeners subscribe through the matching getters,
 * which return the subjects themselves. Only the query is a BehaviorSubject, so it replays its
 * latest value to new subscribers and can be read synchronously. The other five are
 * PublishSubjects, which deliver only events sent after a subscriber joins. Clear and reset send
 * null as a bare signal.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import ru.yandex.yandexbus.inhouse.navbar.roots.map.SearchSuggestModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SearchBridge {

    private final PublishSubject<Void> clearSubject = PublishSubject.create();
    /**
     * Given a starting value, so getQuery and new subscribers have a value before any setQuery
     * call.
     */
    private final BehaviorSubject<String> querySubject = BehaviorSubject.create("");
    private final PublishSubject<SearchSuggestModel> forceSearchSubject = PublishSubject.create();
    private final PublishSubject<Void> resetSubject = PublishSubject.create();
    private final PublishSubject<String> suggestSubject = PublishSubject.create();
    private final PublishSubject<SearchSuggestModel> selectSubject = PublishSubject.create();

    public void setQuery(String s) {
        querySubject.onNext(s);
    }

    public Observable<String> getQuerySubject() {
        return querySubject;
    }

    public String getQuery() {
        return querySubject.getValue();
    }

    public void clearSearch() {
        clearSubject.onNext(null);
    }

    public Observable<Void> getClearSubject() {
        return clearSubject;
    }

    public void forceSearch(SearchSuggestModel searchSuggestModel) {
        forceSearchSubject.onNext(searchSuggestModel);
    }

    public Observable<SearchSuggestModel> getForceSearchSubject() {
        return forceSearchSubject;
    }

    public void resetSearch() {
        resetSubject.onNext(null);
    }

    public Observable<Void> getResetSubject() {
        return resetSubject;
    }

    public Observable<String> getSuggestSubject() {
        return suggestSubject;
    }

    public void suggest(String s) {
        suggestSubject.onNext(s);
    }

    public void select(SearchSuggestModel searchSuggestModel) {
        selectSubject.onNext(searchSuggestModel);
    }

    public Observable<SearchSuggestModel> getSelectSubject() {
        return selectSubject;
    }
}
