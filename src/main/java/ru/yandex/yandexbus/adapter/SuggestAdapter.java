/*
 * Adapts a list of suggestion items for a BaseAdapter-based list, showing each item's display text
 * with its highlighted ranges in bold, plus its distance text. getView reuses the passed row view
 * when there is one, otherwise inflates a new row, and reads the item for the position through
 * getItem.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.proto.SuggestProtos;

public class SuggestAdapter extends BaseAdapter {

    /**
     * Returned by getItemId for every position, so ids do not tell items apart.
     */
    public static final long ITEM_ID = 1;

    final Activity context;
    /**
     * Held by reference; getCount and getItem read it on each call.
     */
    final List<SuggestProtos.Item> items;

    public SuggestAdapter(Activity context, List<SuggestProtos.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ITEM_ID;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View currentView;
        if (view == null) {
            currentView = context.getLayoutInflater().inflate(R.layout.suggest_list_item, null);
        } else {
            currentView = view;
        }

        SuggestProtos.Item item = (SuggestProtos.Item) getItem(position);

        TextView text = (TextView) currentView.findViewById(R.id.suggest_item_text);
        TextView distance = (TextView) currentView.findViewById(R.id.suggest_item_distance);
        TextView desc = (TextView) currentView.findViewById(R.id.suggest_item_description);
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below relies on.
        text.setText(item.getDisplayText(), TextView.BufferType.SPANNABLE);
        distance.setText(item.getDistance().getText());
        // The description view is hidden for every item.
        desc.setVisibility(View.GONE);
        Spannable spn = (Spannable) text.getText();
        if (item.getHighlightCount() > 0) {
            for (int n = 0; n < item.getHighlightCount(); ++n) {
                SuggestProtos.Highlight hl = item.getHighlight(n);
                // hl.getEnd() is treated as inclusive, so one is added to get the exclusive span
                // end. Example: start 2 and end 4 bold characters 2, 3 and 4, the span [2, 5).
                spn.setSpan(new StyleSpan(Typeface.BOLD), hl.getStart(),
                        hl.getEnd() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            spn.removeSpan(new StyleSpan(Typeface.BOLD));
        }

        return currentView;
    }

}
