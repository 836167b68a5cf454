/*
 * Supplies the row type for PlainTextItem. The two-argument constructor picks the section header
 * layout, createHolder wraps a row's view in a holder, and bind writes each item's string resource
 * into the row's text view.
 */
package ru.yandex.yandexbus.inhouse.common.cards.delegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.item.PlainTextItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

/**
 * A row that shows the text of a PlainTextItem in its layout's "text" view; by default the
 * section header's layout.
 */
public class PlainTextDelegate extends SimpleAdapterDelegate<PlainTextItem> {

    public PlainTextDelegate(Context context, Class<? extends PlainTextItem> itemClass) {
        this(context, R.layout.section_header_layout, itemClass);
    }

    public PlainTextDelegate(Context context, int layoutRes, Class<? extends PlainTextItem> itemClass) {
        super(context, layoutRes, itemClass);
    }

    @Override
    protected CommonItemViewHolder<PlainTextItem> createHolder(View itemView) {
        // Looked up once per holder and kept by the anonymous holder, so binding a recycled row
        // skips findViewById. The layout must contain a TextView with id R.id.text, or bind fails
        // on null.
        TextView text = itemView.findViewById(R.id.text);
        return new CommonItemViewHolder<PlainTextItem>(itemView) {
            @Override
            public void bind(PlainTextItem item) {
                text.setText(item.textId);
            }
        };
    }
}
