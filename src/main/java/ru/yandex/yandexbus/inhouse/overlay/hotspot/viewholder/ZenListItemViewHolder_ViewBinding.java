/*
 * Performs the view lookups for ZenListItemViewHolder. The constructor stores each required view
 * found in the source into the holder's fields, including the package-private cardView, and unbind
 * nulls them all. A missing or mistyped view throws when the holder is built. That happens before
 * the holder's constructor resizes the card, which relies on these fields. unbind may run only
 * once.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ZenListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards signals the bindings are cleared.
     */
    private ZenListItemViewHolder target;

    @UiThread
    public ZenListItemViewHolder_ViewBinding(ZenListItemViewHolder target, View source) {
        this.target = target;
        // cardView and cardActionBar are plain View lookups with no type check. The others are
        // checked against ImageView or TextView.
        target.cardView = Utils.findRequiredView(source, R.id.zen_card_content, "field 'cardView'");
        target.zenImage = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'zenImage'", ImageView.class);
        target.zenLogo = Utils.findRequiredViewAsType(source, R.id.card_domain_logo, "field 'zenLogo'", ImageView.class);
        target.zenTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'zenTitle'", TextView.class);
        target.zenDesc = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'zenDesc'", TextView.class);
        target.cardActionBar = Utils.findRequiredView(source, R.id.card_action_bar, "field 'cardActionBar'");
        target.zenDomainText = Utils.findRequiredViewAsType(source, R.id.card_domain_text, "field 'zenDomainText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZenListItemViewHolder target = this.target;
        if (target == null) {
            // Guards against clearing the same bindings twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only bound fields are cleared. root and the stored scroll-listener reference are left as
        // they are.
        this.target = null;
        target.cardView = null;
        target.zenImage = null;
        target.zenLogo = null;
        target.zenTitle = null;
        target.zenDesc = null;
        target.cardActionBar = null;
        target.zenDomainText = null;
    }
}
