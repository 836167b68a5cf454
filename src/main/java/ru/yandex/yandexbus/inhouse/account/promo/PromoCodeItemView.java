/*
 * Binds one promo entry's views and fills them from a PromoModel. The constructor resolves the
 * four child views through ButterKnife once. After that, bindPromo can be called again and again,
 * for example when a recycled row is shown, and each call overwrites the title, icon, app name and
 * "new" badge.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoState;

public class PromoCodeItemView {

    @BindView(R.id.promo_app_title)
    public TextView title;
    @BindView(R.id.promo_app_icon)
    public AppCompatImageView appIcon;
    @BindView(R.id.promo_app_name)
    public TextView appName;
    @BindView(R.id.promo_new_label)
    public TextView newLabel;
    @NonNull
    public final View itemView;

    /**
     * Binding runs in the constructor, so the annotated fields are non-null from here until the
     * generated binding's unbind clears them.
     */
    public PromoCodeItemView(@NonNull View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindPromo(PromoModel item) {
        title.setText(item.getSummary());
        appIcon.setImageResource(item.getApp().iconResId);
        appName.setText(item.getApp().nameResId);
        // GONE rather than INVISIBLE, so the badge takes no layout space for any state other than
        // NEW; a later call with a NEW model shows it again.
        newLabel.setVisibility(item.getState() == PromoState.NEW ? View.VISIBLE : View.GONE);
    }
}
