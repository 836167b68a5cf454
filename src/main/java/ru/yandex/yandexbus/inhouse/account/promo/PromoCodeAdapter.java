/*
 * Feeds a list of promo models into a RecyclerView. Each row is inflated from the promo preview
 * layout, wrapped in a view holder that hands drawing to a PromoCodeItemView, and bound by
 * position. Row clicks go to an optional listener that receives the adapter and the holder, so the
 * caller can find the clicked model with getItem.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {

    private final LayoutInflater inflater;

    @NonNull
    private final List<PromoModel> items;

    @Nullable
    private final OnClickListener clickListener;

    PromoCodeAdapter(@NonNull Context context, @NonNull List<PromoModel> items,
                     @Nullable OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        // The list is stored by reference and not copied, so later changes the caller makes to it
        // are seen by later counts and binds.
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public PromoCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; passing false leaves attaching the row to the
        // RecyclerView.
        return new PromoCodeViewHolder(inflater.inflate(R.layout.promo_preview_item, parent, false), clickListener);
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
     * Expects an index within the list, such as the clicked holder's adapter position; an index
     * outside the list throws from the list.
     */
    public PromoModel getItem(int adapterPosition) {
        return items.get(adapterPosition);
    }

    class PromoCodeViewHolder extends RecyclerView.ViewHolder {

        private final PromoCodeItemView promoItemView;

        public PromoCodeViewHolder(@NonNull View itemView, @Nullable OnClickListener clickListener) {
            super(itemView);
            this.promoItemView = new PromoCodeItemView(itemView);
            // The click handler is set only when a listener exists, which is why onItemClick can
            // call the listener without checking it for null.
            if (clickListener != null) {
                itemView.setOnClickListener((v) -> onItemClick(clickListener, v));
            }
        }

        void onItemClick(@Nullable OnClickListener clickListener, View v) {
            clickListener.onItemClick(PromoCodeAdapter.this, this);
        }

        public void bind(PromoModel item) {
            promoItemView.bindPromo(item);
        }
    }

    public interface OnClickListener {
        void onItemClick(@NonNull PromoCodeAdapter adapter, @NonNull RecyclerView.ViewHolder viewHolder);
    }
}
