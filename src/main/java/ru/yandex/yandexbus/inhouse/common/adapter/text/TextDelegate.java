/*
 * Delegate for TextItem rows whose layout and exact item class the caller picks, giving each a
 * TextViewHolder that shows the item's text.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.text;

import android.content.Context;
import android.view.View;

import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TextDelegate extends SimpleAdapterDelegate<TextItem> {

    public TextDelegate(final Context context, final int layoutRes, final Class<? extends TextItem> itemClass) {
        super(context, layoutRes, itemClass);
    }

    @Override
    public final CommonItemViewHolder<TextItem> createHolder(final View v) {
        return new TextViewHolder(v);
    }
}
