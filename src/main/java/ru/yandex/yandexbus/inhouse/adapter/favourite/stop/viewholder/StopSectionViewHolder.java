/*
 * Holds the one TextView of a stop-section row, filled from the section_name id by
 * ButterKnife.bind during construction.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class StopSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.section_name)
    public TextView sectionName;

    public StopSectionViewHolder(View itemView) {
        super(itemView);
        // Binding runs before the constructor returns, so sectionName is set as soon as the holder
        // exists.
        ButterKnife.bind(this, itemView);
    }
}
