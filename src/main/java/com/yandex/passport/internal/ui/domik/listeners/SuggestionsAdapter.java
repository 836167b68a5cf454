/*
 * Shows suggestion strings in a RecyclerView as one button each and reports a tapped string to the
 * listener given at construction. Owners fill the package-visible list directly. The adapter sends
 * no change notifications itself, so whoever edits the list has to send them.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsAdapter extends RecyclerView.Adapter {
    final List<String> suggestions = new ArrayList<>();
    private final OnSuggestionClickListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        String suggestion = this.suggestions.get(position);
        viewHolder.button.setText(suggestion);
        // A fresh listener on each bind captures this position's string, so a recycled button
        // reports the text it now shows.
        viewHolder.button.setOnClickListener(v -> listener.onSuggestionClick(suggestion));
    }

    public SuggestionsAdapter(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.suggestions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself. The holder casts
        // the root to Button, so the layout's root must be a Button.
        View view = inflater.inflate(R.layout.passport_item_suggest, group, false);
        return new SuggestionViewHolder(view);
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        SuggestionViewHolder(View view, byte unused) {
            this(view);
        }

        private SuggestionViewHolder(View view) {
            super(view);
            this.button = (Button) view;
        }
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }
}
