/*
 * Shows a list of PromoModel entries in a RecyclerView, with each row inflated from
 * promo_preview_item and filled by a PromoCodeItemView. The adapter keeps the list it was given
 * and reads it by position, so the item count and binding follow that list directly. Row clicks go
 * to an optional listener along with the adapter and the holder, so the listener can look up the
 * clicked model through getItem using the holder's adapter position.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;

class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {

    /**
     * The list is stored as passed in, so later changes to it show up only after the adapter is
     * notified.
     */
    @NonNull
    private final List<PromoModel> items;
    @Nullable
    private final OnClickListener clickListener;
    private final LayoutInflater inflater;

    PromoCodeAdapter(@NonNull Context context,
                     @NonNull List<PromoModel> items,
                     @Nullable OnClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public PromoCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView; the parent is given so that layout
        // params on the row's root are resolved.
        return new PromoCodeViewHolder(inflater.inflate(R.layout.promo_preview_item, parent,
                false), clickListener);
    }

    @Override
    public void onBindViewHolder(PromoCodeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list, e.g. NO_POSITION
     * (-1) from a holder that is no longer bound.
     */
    public PromoModel getItem(int adapterPosition) {
        return items.get(adapterPosition);
    }

    public interface OnClickListener {
        void onItemClick(@NonNull PromoCodeAdapter adapter,
                         @NonNull RecyclerView.ViewHolder holder);
    }

    class PromoCodeViewHolder extends RecyclerView.ViewHolder {

        private final PromoCodeItemView itemView;

        public PromoCodeViewHolder(@NonNull final View itemView,
                                   @Nullable final OnClickListener clickListener) {
            super(itemView);
            this.itemView = new PromoCodeItemView(itemView);
            // With a null listener, this code sets no click handler on the rows.
            if (clickListener != null) {
                itemView.setOnClickListener(v -> {
                    // PromoCodeAdapter.this works because the holder is an inner class bound to
                    // its adapter, so the listener receives the adapter that created the row.
                    clickListener.onItemClick(PromoCodeAdapter.this, this);
                });
            }
        }

        public void bind(PromoModel item) {
            itemView.bind(item);
        }
    }
}
