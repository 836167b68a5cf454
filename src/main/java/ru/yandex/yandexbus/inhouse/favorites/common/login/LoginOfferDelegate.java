/*
 * Shows a login offer row built from a LoginOfferItem: a logo, a description and a button. On
 * bind, each holder fills its views from the item's resource ids and sends button taps into one
 * shared PublishSubject. loginClicks exposes that subject to subscribers, and recycling a holder
 * removes its listener.
 */
package ru.yandex.yandexbus.inhouse.favorites.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LoginOfferDelegate extends SimpleAdapterDelegate<LoginOfferItem> {

    class LoginOfferViewHolder extends CommonItemViewHolder<LoginOfferItem> {

        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.login_description)
        TextView description;
        @BindView(R.id.login_button)
        View button;

        public LoginOfferViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(LoginOfferItem object) {
            logo.setImageResource(object.logoRes);
            description.setText(object.descriptionRes);

            // All holders push into the same subject with a null Void value, so a subscriber
            // learns that a tap happened but not which row it came from.
            button.setOnClickListener(v -> loginClickSubject.onNext(null));
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();

            // A recycled view fires no clicks until bind sets a new listener.
            button.setOnClickListener(null);
        }
    }

    /**
     * A PublishSubject delivers only the taps made after a subscriber attaches; earlier taps are
     * not replayed.
     */
    private PublishSubject<Void> loginClickSubject = PublishSubject.create();

    public LoginOfferDelegate(@NonNull Context context) {
        super(context, R.layout.login_offer, LoginOfferItem.class);
    }

    @Override
    protected CommonItemViewHolder<LoginOfferItem> createHolder(View v) {
        return new LoginOfferViewHolder(v);
    }

    public Observable<Void> loginClicks() {
        return loginClickSubject;
    }
}
