/*
 * Sizes and styles a spacer row from its item each time it is bound.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.SpaceItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class SpaceViewHolder extends CommonItemViewHolder<SpaceItem> {

    public SpaceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(SpaceItem item) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // The height is the item's dimension in pixels, truncated, so 8dp at density 2.0 gives 16
        // px. The width always spans the parent.
        lp.height = itemView.getResources().getDimensionPixelOffset(item.spacing);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setBackgroundResource(item.backgroundRes);
        itemView.setLayoutParams(lp);
    }
}
