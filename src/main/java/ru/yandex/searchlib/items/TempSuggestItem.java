/*
 * Placeholder row that carries an InstantSuggest while that result is temporary. It has no title,
 * url or intent, draws nothing, and never leads to the results page, so its only payload is the
 * suggest returned by getSuggest.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.suggest.InstantSuggest;

/**
 * Класс, представляющий в выпадающем списке временный результат инстант саджеста.
 */
public class TempSuggestItem extends BaseSearchItem {
    @NonNull
    private final InstantSuggest mSuggest;

    /**
     * Uses the base no-arg constructor, so getTitle and getUrl return null for this item.
     */
    public TempSuggestItem(@NonNull final InstantSuggest suggest) {
        mSuggest = suggest;
    }

    @NonNull
    public InstantSuggest getSuggest() {
        return mSuggest;
    }

    @Override
    public int getItemType() {
        // Reports the ordinary suggest type, so it cannot be told apart from a SuggestSearchItem
        // by type alone.
        return BaseSearchItem.TYPE_SUGGEST;
    }

    @Override
    public void drawView(BaseSearchActivity context, View view) {
        // ignore
    }

    @Nullable
    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public boolean proceedsToSerp() {
        return false;
    }
}
