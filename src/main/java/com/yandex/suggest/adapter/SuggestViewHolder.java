/*
 * Contract for one suggest row: inflate builds the view, then bind fills it with the query, item
 * and position, and two flags report whether the row is enabled and selectable.
 */
package com.yandex.suggest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.suggest.SuggestResponse;

public interface SuggestViewHolder<T extends SuggestResponse.BaseSuggest> {

    View getView();

    void inflate(LayoutInflater inflater, ViewGroup rootView);

    void bind(String query, T item, int position);

    boolean isEnabled();

    boolean isSelectable();

}
