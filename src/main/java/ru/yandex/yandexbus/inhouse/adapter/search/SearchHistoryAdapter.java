/*
 * Lists recent search history entries under a fixed header row. Position 0 is the header (view
 * type 1) and every later position p shows historyItems[p - 1] (view type 2); getItemCount adds
 * one for the header. Tapping an entry passes that item to the HistoryClickListener if one is set.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem;
import ru.yandex.yandexbus.R;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface HistoryClickListener {
        void onHistoryItemClick(SearchHistoryItem item);
    }


    public static class RequestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemSearchAddressName)
        public TextView title;

        @BindView(R.id.itemSearchAddressDistance)
        public TextView distance;

        @BindView(R.id.itemSearchAddress)
        public LinearLayout linearLayout;

        public RequestViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            // Distance is hidden at creation and never shown by this adapter, so history rows
            // display only the title.
            distance.setVisibility(View.GONE);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header text is set once here; it carries no per-position data, so
            // onBindViewHolder does nothing for it.
            TextView historyHeaderName = (TextView) itemView.findViewById(R.id.section_name);
            historyHeaderName.setText(R.string.recent_search);
        }
    }

    /**
     * Held as passed in, not copied; changes to the list show only after the adapter is notified.
     */
    private List<SearchHistoryItem> historyItems;
    private HistoryClickListener clickListener;

    public SearchHistoryAdapter(List<SearchHistoryItem> data) {
        historyItems = data;
    }

    public void setClickListener(HistoryClickListener listener) {
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        // Any view type other than 1 builds a request row.
        if (viewType == 1) {
            result = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_header, parent, false));
        } else {
            result = new RequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_list, parent, false));
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
            // Offset by one for the header: position 1 shows the first history item.
            final SearchHistoryItem historyItem = historyItems.get(position - 1);
            String text = historyItem.getDisplayText();
            requestViewHolder.title.setText(text);
            requestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHistoryItemClick(historyItem);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Empty history still gives one item, the header.
        return historyItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2; // 1 is the header view type
    }
}
