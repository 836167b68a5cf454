/*
 * Holds a list row's title TextView, found once at construction so binding code can set the text
 * without searching the view again.
 */
package com.yandex.suggest.richview.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.richview.R;

final class TitleViewHolder extends RecyclerView.ViewHolder {
    final TextView title;

    TitleViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.suggest_richview_title);
    }
}
