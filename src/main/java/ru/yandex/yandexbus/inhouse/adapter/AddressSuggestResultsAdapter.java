/*
 * Lists suggestions whose titles are highlighted against the typed text, with an optional
 * distance, and reports row clicks to an optional listener. updateSuggestions replaces the list
 * and the query text together and redraws every row. As a result, the highlight always uses the
 * text passed alongside the shown suggestions.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
    /**
     * The query text given to highlight; it stays null until the first updateSuggestions call.
     */
    private String suggestText;

    List<SuggestModel> items;

    final ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(SuggestModel item);
    }

    public AddressSuggestResultsAdapter(
            @NonNull List<SuggestModel> items,
            @Nullable ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public void updateSuggestions(@NonNull List<SuggestModel> suggestions, @NonNull String text) {
        items = suggestions;
        this.suggestText = text;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_list, parent, false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read at click time because holders are recycled across
                    // positions.
                    itemClickListener.onItemClick(items.get(viewHolder.getAdapterPosition()));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SuggestModel suggestItem = items.get(position);
        // A null suggestion returns early, so the holder keeps whatever its last bind wrote.
        if (suggestItem == null) {
            return;
        }

        // The title's plain text is highlighted against the query text from the latest
        // updateSuggestions.
        viewHolder.name.setText(StrUtil.highlight(suggestItem.getTitle().getText(), suggestText));

        final LocalizedValue distance = suggestItem.getDistance();
        // With no distance the view is hidden and emptied; otherwise it shows the localized text
        // and becomes visible again after an earlier hide.
        if (distance == null) {
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.distance.setText("");
        } else {
            viewHolder.distance.setText(distance.getText());
            viewHolder.distance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemSearchAddressName)
        protected TextView name;
        @BindView(R.id.itemSearchAddressDistance)
        protected TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the name and distance fields from the row view before any bind reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
