/*
 * Lists address suggestions, showing each title passed through strBoldText with the query text and
 * an optional distance, and hands a tapped suggestion to a listener. setItems replaces the list
 * and the query together and redraws all rows. The click handler and binding read the current list
 * and query at the moment they run. Until the first setItems call, the query is null.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.LocalizedValue;

import java.util.List;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil;

public class AddressSuggestResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(SuggestModel item);
    }

    List<SuggestModel> items;
    final ItemClickListener itemClickListener;
    /**
     * Query from the last setItems call, passed with each title to strBoldText; null until
     * setItems runs.
     */
    private String suggestText;

    public AddressSuggestResultsAdapter(@NonNull List<SuggestModel> items, @Nullable ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public void setItems(@NonNull List<SuggestModel> items, @NonNull String suggestText) {
        this.items = items;
        this.suggestText = suggestText;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_list, parent, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, since the holder may now show a
                // different item; NO_POSITION means no current item, so nothing is reported.
                final int position = viewHolder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(items.get(position));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final SuggestModel suggestItem = items.get(position);
        // A null suggestion ends binding early and leaves the row's views unchanged.
        if (suggestItem == null) return;

        // The title is dereferenced without a check, so every suggestion must have a non-null
        // title.
        viewHolder.name.setText(ru.yandex.yandexbus.utils.util.StrUtil.strBoldText(suggestItem.getTitle().getText(), suggestText));
        final LocalizedValue distance = suggestItem.getDistance();
        // Both branches reset text and visibility so a recycled row doesn't keep an earlier
        // suggestion's distance. When there is no distance, the view is GONE and takes no layout
        // space.
        if (distance != null) {
            viewHolder.distance.setText(distance.getText());
            viewHolder.distance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.distance.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The name and distance fields are filled by ButterKnife.bind in the constructor, before
     * binding uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSearchAddressName)
        protected TextView name;
        @BindView(R.id.itemSearchAddressDistance)
        protected TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
