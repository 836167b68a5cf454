/*
 * Wraps one promo row view, binding its title, partner icon, partner name and "new" label by id
 * through ButterKnife, then fills them from a PromoModel.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;
import ru.yandex.yandexbus.inhouse.promocode.State;

public class PromoCodeItemView {

    @NonNull
    public final
    View view;

    @BindView(R.id.promo_app_title)
    public TextView title;
    @BindView(R.id.promo_app_icon)
    public AppCompatImageView appIcon;
    @BindView(R.id.promo_app_name)
    public TextView appName;
    @BindView(R.id.promo_new_label)
    public TextView newLabel;

    public PromoCodeItemView(@NonNull View itemView) {
        this.view = itemView;
        // Binding happens in the constructor so the four view fields are set before bind is
        // called; without it they stay null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(PromoModel item) {
        title.setText(item.promoCode.getTitle());
        // setImageURI loads the partner icon from the URI that the partner returns.
        appIcon.setImageURI(item.promoCode.getPartner().getIcon());
        appName.setText(item.promoCode.getPartner().getName());
        // GONE rather than INVISIBLE, so a visited row also gives up the label's space.
        newLabel.setVisibility(item.state == State.NEW ? View.VISIBLE : View.GONE);
    }
}
