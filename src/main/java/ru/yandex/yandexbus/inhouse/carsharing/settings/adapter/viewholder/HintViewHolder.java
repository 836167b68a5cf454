/*
 * Renders a HintItem as a sentence naming the carsharing operators and wires the close button to
 * mark the hint shown. bind picks a plural string by operator count. onRecycled drops the click
 * listener, so a recycled row no longer refers to the previous item.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.HintItem;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class HintViewHolder extends CommonItemViewHolder<HintItem> {

    @BindView(R.id.text)
    TextView contentText;
    @BindView(R.id.close_button)
    public View closeButton;

    public HintViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(final HintItem hintItem) {
        List<String> names = hintItem.getOperatorNames();
        String text = null;
        // With no operators, text stays null and the TextView is cleared. One operator uses the
        // quantity-1 form with that single name.
        switch (names.size()) {
            case 0:
                break;
            case 1:
                text = ResourcesUtils.getQuantityString(itemView.getResources(),
                        R.plurals.carshare_settings_coachmark, 1, names.get(0));
                break;
            default:
                // With names [A, B, C], the first name A is removed and passed last, and B and C
                // are joined as "B, C". The quantity-2 form receives both arguments.
                String last = names.remove(0);
                text = ResourcesUtils.getQuantityString(itemView.getResources(), R.plurals.carshare_settings_coachmark,
                        2, TextUtils.join(", ", names), last);
        }

        contentText.setText(text);

        closeButton.setOnClickListener(v -> hintItem.showHint());
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();

        closeButton.setOnClickListener(null);
    }
}
