/*
 * Adapter delegate for ExpandableBlock rows in the transport card list. matchesItem accepts only
 * ExpandableBlock items, createViewHolder inflates the collapse row layout, and the holder's bind
 * turns the block's ExpandState into a label, an expand or collapse icon and a connecting line
 * drawable. The LayoutInflater passed in is kept and reused for every holder.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.card.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CollapseDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public CollapseDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof ExpandableBlock;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the inflated row is returned unattached and parent only
        // supplies layout params; the list attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.transport_open_collapse_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder {
        @BindView(R.id.collapse_name)
        TextView name;
        @BindView(R.id.collapse_button)
        ImageView button;
        @BindView(R.id.collapse_icon_line)
        View collapseIconLine;
        @BindView(R.id.collapse_icon_group)
        View collapseIconGroup;
        /**
         * The context is kept for strings that need a format argument, which the setText(int)
         * overloads cannot supply.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public final void bind(Object object) {
            ExpandableBlock block = (ExpandableBlock) object;
            // Only FIRST_COLLAPSE hides the icon group. INVISIBLE rather than GONE keeps the
            // group's space, so the label does not shift between states.
            boolean isTop = block.state != ExpandableBlock.ExpandState.FIRST_COLLAPSE;
            collapseIconGroup.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);

            // Each branch sets the text, the icon and the line background together, so a recycled
            // holder keeps nothing from its previous block.
            if (block.state == ExpandableBlock.ExpandState.FIRST_EXPAND) {
                name.setText(R.string.cluster_show_previous);
                button.setImageResource(R.drawable.expand_icon);
                collapseIconLine.setBackgroundResource(R.drawable.collapse_line_first);
            } else if (block.state == ExpandableBlock.ExpandState.MIDDLE_EXPAND) {
                // The block's position is formatted into the still string; for example, position 3
                // fills that string's placeholder with 3.
                name.setText(context.getString(R.string.still, String.valueOf(block.position)));
                button.setImageResource(R.drawable.expand_icon);
                collapseIconLine.setBackgroundResource(R.drawable.collapse_line_middle);
            } else {
                name.setText(R.string.cluster_hide_previous);
                button.setImageResource(R.drawable.collapse_icon);
                collapseIconLine.setBackgroundResource(R.drawable.collapse_line_middle);
            }
        }

    }
}
