/*
 * Holds the single title view of a section header row, filled by ButterKnife.bind when the holder
 * is created.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.section_name)
    public TextView sectionName;

    public SectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
