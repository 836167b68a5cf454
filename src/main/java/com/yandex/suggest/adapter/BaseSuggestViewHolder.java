package com.yandex.suggest.adapter;

import android.view.View;

import com.yandex.suggest.SuggestResponse;

/**
 * Base for suggest view holders. inflate must assign view before getView or bind is called, or
 * both throw. Items start enabled and selectable; subclasses may clear the flags.
 */
public abstract class BaseSuggestViewHolder<T extends SuggestResponse.BaseSuggest> implements SuggestViewHolder<T> {

    protected View view;
    protected boolean enabled = true;
    protected boolean selectable = true;

    @Override
    public final View getView() {
        if (view == null) {
            throw new IllegalStateException("Not initialized yet");
        }
        return view;
    }

    @Override
    public void bind(String query, T item, int position) {
        if (view == null) {
            throw new IllegalStateException("Not initialized yet");
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isSelectable() {
        return selectable;
    }
}
