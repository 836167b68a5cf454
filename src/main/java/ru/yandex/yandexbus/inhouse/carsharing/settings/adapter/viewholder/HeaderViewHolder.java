/*
 * Shows a section header by setting the bound TextView from the item's label.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.HeaderItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class HeaderViewHolder extends CommonItemViewHolder<HeaderItem>{
    @BindView(R.id.settings_section_header)
    TextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(HeaderItem item) {
        // setText with an int resolves it as a resource id, so label must name a string resource.
        title.setText(item.label);
    }
}
