/*
 * Renders the control row of an ExpandableBlock. The delegate claims ExpandableBlock items and
 * inflates their layout, and the ViewHolder picks the label, icon and line drawable from the
 * block's state. Binding passes through bindExpandableBlock, which a subclass can override, before
 * reaching the base class's bindItem.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.open.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CollapseDelegate extends CommonItemAdapterDelegate<ExpandableBlock, CollapseDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    @Override
    protected void bindItem(@NonNull ExpandableBlock item, @NonNull ViewHolder commonItemViewHolder) {
        bindExpandableBlock(item, commonItemViewHolder);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    public CollapseDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof ExpandableBlock;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup container) {
        return new ViewHolder(inflater.inflate(R.layout.transport_open_collapse_item, container, false));
    }

    protected void bindExpandableBlock(@NonNull ExpandableBlock item, @NonNull ViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
    }

    static class ViewHolder extends CommonItemViewHolder<ExpandableBlock> {

        @BindView(R.id.collapse_name)
        TextView name;

        @BindView(R.id.collapse_button)
        ImageView button;

        @BindView(R.id.collapse_icon_line)
        View collapseIconLine;

        @BindView(R.id.collapse_icon_group)
        View collapseIconGroup;

        /**
         * Kept from the item view to format the count string, which needs a Context rather than
         * just a resource id.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(ExpandableBlock expandableBlock) {
            // INVISIBLE rather than GONE keeps the icon group's space in the layout when it is
            // hidden for FIRST_COLLAPSE.
            boolean isVisibleCollapseIconGroup = (expandableBlock.state != ExpandableBlock.ExpandState.FIRST_COLLAPSE);

            collapseIconGroup.setVisibility((isVisibleCollapseIconGroup) ? View.VISIBLE : View.INVISIBLE);

            // Any state other than FIRST_EXPAND and MIDDLE_EXPAND, FIRST_COLLAPSE included, falls
            // to the last branch with the hide label and collapse icon.
            if (expandableBlock.state == ExpandableBlock.ExpandState.FIRST_EXPAND) {
                name.setText(R.string.cluster_show_previous);
                button.setImageResource(R.drawable.expand_icon);
                collapseIconLine.setBackgroundResource(R.drawable.collapse_line_first);
            } else if (expandableBlock.state == ExpandableBlock.ExpandState.MIDDLE_EXPAND) {
                // The count goes in as a string argument; for a block with count 5, the still
                // string is formatted with "5".
                name.setText(context.getString(R.string.still, String.valueOf(expandableBlock.count)));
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
