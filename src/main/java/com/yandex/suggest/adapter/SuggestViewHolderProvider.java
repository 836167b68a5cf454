/*
 * Creates a row holder for the given view type of the suggest list.
 */
package com.yandex.suggest.adapter;

public interface SuggestViewHolderProvider {
    SuggestViewHolder createViewHolder(int viewType);
}
