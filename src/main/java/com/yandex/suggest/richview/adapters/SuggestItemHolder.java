package com.yandex.suggest.richview.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.adapter.SuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewListener;
import com.yandex.suggest.richview.R;

/**
 * Wraps a suggest view holder, adding insert-arrow and delete-cross actions; every click goes
 * through a shared gate.
 */
final class SuggestItemHolder<T extends SuggestResponse.BaseSuggest> extends RecyclerView.ViewHolder {
    final SuggestViewHolder wrapped;
    final ClickGate gate;
    final SuggestViewListener listener;

    final View iconView;
    final View arrowView;
    final View crossView;

    InsertAction insertAction;
    DeleteAction deleteAction;

    boolean pinned;
    boolean fromHistory;
    String query;

    int flags = 0;

    boolean expanded;

    SuggestItemHolder(View itemView, SuggestViewHolder wrapped, SuggestViewListener listener) {
        super(itemView);

        this.wrapped = wrapped;
        this.gate = new ClickGate();
        // All callbacks pass through the gate, so once an insert has closed it, later clicks on
        // this holder are ignored until it is bound again.
        this.listener = new GatedListener(listener, gate);

        this.iconView = itemView.findViewById(R.id.suggest_richview_icon);
        this.arrowView = itemView.findViewById(R.id.suggest_richview_insert_arrow);
        this.crossView = itemView.findViewById(R.id.suggest_richview_cross);

        itemView.setOnClickListener(new ClickAction() {
            @Override
            protected void onAction(int adapterPosition) {
                SuggestItemHolder.this.listener.onItemClick(adapterPosition);
            }
        });
    }

    /**
     * Binds the wrapped holder and sets the row's actions: the icon shows when icons are on
     * (expanded), the insert arrow on search phrases, and the cross on deletable suggests when the
     * delete methods (flags) hold the cross's bit (2; the swipe's is 1).
     */
    void bind(String query, T suggest, int position) {
        this.query = query;
        gate.enabled = true;
        wrapped.bind(query, suggest, position);
        if (iconView != null) {
            setVisible(iconView, expanded);
        }
        if (arrowView != null) {
            if (insertAction == null) {
                insertAction = new InsertAction();
            }
            setClickListener(arrowView, SuggestResponse.isSearchPhrase(suggest) ? insertAction : null);
        }
        if (crossView != null) {
            if (deleteAction == null) {
                deleteAction = new DeleteAction();
            }
            setClickListener(crossView, (flags & 2) != 0 && suggest.isRemote ? deleteAction : null);
        }
    }

    /**
     * The view is shown only when a listener is present, and a null listener also hides it.
     */
    static void setClickListener(View view, View.OnClickListener listener) {
        setVisible(view, listener != null);
        view.setOnClickListener(listener);
    }

    static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static final class ClickGate {
        boolean enabled = true;
    }

    static final class GatedListener implements SuggestViewListener {
        private final SuggestViewListener delegate;
        private final ClickGate gate;

        GatedListener(SuggestViewListener listener, ClickGate gate) {
            this.delegate = listener;
            this.gate = gate;
        }

        @Override
        public void onItemClick(int position) {
            if (gate.enabled) {
                delegate.onItemClick(position);
            }
        }

        @Override
        public void onItemDelete(int position) {
            if (gate.enabled) {
                delegate.onItemDelete(position);
            }
        }

        @Override
        public void onItemInsert(int address, int type) {
            if (gate.enabled) {
                // The gate closes before the insert is delegated, so a repeated tap cannot fire a
                // second insert; the next bind opens it again.
                gate.enabled = false;
                delegate.onItemInsert(address, type);
            }
        }

        @Override
        public void onItemRemove(int position, int type) {
            if (gate.enabled) {
                delegate.onItemRemove(position, type);
            }
        }
    }

    abstract class ClickAction implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Clicks that arrive while the row has no adapter position, for example during
            // removal, are dropped.
            int addr = getAdapterPosition();
            if (addr != RecyclerView.NO_POSITION) {
                onAction(addr);
            }
        }

        protected abstract void onAction(int adapterPosition);
    }

    final class InsertAction extends ClickAction {
        @Override
        protected void onAction(int adapterPosition) {
            // The row holds one suggest, the first (index 0) of the row.
            listener.onItemInsert(adapterPosition, 0);
        }
    }

    final class DeleteAction extends ClickAction {
        @Override
        protected void onAction(int adapterPosition) {
            listener.onItemDelete(adapterPosition);
        }
    }
}
