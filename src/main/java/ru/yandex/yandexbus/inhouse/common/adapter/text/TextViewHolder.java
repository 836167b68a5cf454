/*
 * Holder that binds its text view with ButterKnife and copies each TextItem's text into it.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.text;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TextViewHolder extends CommonItemViewHolder {
    @BindView(R.id.text)
    protected TextView textView;

    public TextViewHolder(final View view) {
        super(view);
        // Binding runs in the constructor so textView is set before bind first uses it.
        ButterKnife.bind(this, view);
    }

    @Override
    public final void bind(final Object o) {
        // The cast assumes the delegate only passes TextItem instances.
        final TextItem item = ((TextItem) o);
        setText(item.text);
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
        // Clearing the text on recycle blanks the view, so old text is not kept while the holder
        // waits in the pool.
        setText(null);
    }

    private void setText(CharSequence text) {
        textView.setText(text);
    }
}
