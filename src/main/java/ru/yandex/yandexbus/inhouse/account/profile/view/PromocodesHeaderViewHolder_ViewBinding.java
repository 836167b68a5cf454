/*
 * Butter Knife binding for the promo-codes header row. The constructor finds the title,
 * description, new-promos badge and progress views under the row's root view and stores them in
 * the holder's fields. unbind() nulls all of them and refuses to run twice.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PromocodesHeaderViewHolder_ViewBinding implements Unbinder {
    private PromocodesHeaderViewHolder target;

    public PromocodesHeaderViewHolder_ViewBinding(PromocodesHeaderViewHolder target, View source) {
        this.target = target;
        target.title = (TextView) source.findViewById(R.id.title);
        target.description = (TextView) source.findViewById(R.id.description);
        target.newPromosBadge = (TextView) source.findViewById(R.id.new_promos_badge);
        // Kept as a plain View, so no cast is applied to the progress element.
        target.progress = source.findViewById(R.id.progress);
    }

    @Override
    public final void unbind() {
        PromocodesHeaderViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.description = null;
        target.newPromosBadge = null;
        target.progress = null;
    }
}
