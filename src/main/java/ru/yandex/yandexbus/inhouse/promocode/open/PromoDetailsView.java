/*
 * Renders one promo code on the details screen and exposes its toolbar, main button and copy
 * button as click streams for the presenter. ButterKnife binds the views in the constructor before
 * the streams are built from them. showPromoCode fills the texts and loads the partner icon into
 * the toolbar logo through Glide. It also sets the main button's visibility and label from which
 * of the promo's links match an installed app.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;

import rx.Observable;

class PromoDetailsView implements PromoDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.promo_promo_content_head)
    TextView contentHead;

    @BindView(R.id.promo_promo_content)
    TextView content;

    @BindView(R.id.promo_promo_details)
    TextView details;

    @BindView(R.id.promo_promo_copy_button)
    View promoCopyButton;

    @BindView(R.id.promo_promo_button)
    Button promoButton;

    /**
     * Taken from the root view and used for resources, the Toast, Glide and the installed-app
     * checks.
     */
    final Context context;

    private final Observable<Void> toolbarClicks;

    private final Observable<Void> promoButtonClicks;

    private final Observable<Void> promoCopyClicks;

    PromoDetailsView(@NonNull View root) {
        // Binding must come first, because the click streams below are built from toolbar,
        // promoButton and promoCopyButton, which stay null until bound.
        ButterKnife.bind(this, root);
        context = root.getContext();
        // share() lets the presenter subscribe to each stream several times over one underlying
        // click subscription, and the getters return these same instances on every call.
        toolbarClicks = RxToolbar.navigationClicks(toolbar).share();
        promoButtonClicks = RxView.clicks(promoButton).share();
        promoCopyClicks = RxView.clicks(promoCopyButton).share();
    }

    @Override
    public void showPromoCode(PromoCode promoCode) {
        bindToolbar(promoCode);
        // A non-empty subtitle counts as a given code: it is shown with its heading and the copy
        // button. Otherwise the description is shown and both are hidden.
        boolean codeGiven = !TextUtils.isEmpty(promoCode.getSubtitle());
        content.setText(codeGiven ? promoCode.getSubtitle() : promoCode.getDescription());
        contentHead.setVisibility(codeGiven ? View.VISIBLE : View.GONE);
        details.setText(promoCode.getTerms());
        promoCopyButton.setVisibility(codeGiven ? View.VISIBLE : View.GONE);
        // The button starts hidden and appears only if some link matches an installed app.
        // Example: an empty promo link, an app link that is not installed and an installed store
        // link give a visible button with the open-store text, since neither of the first two
        // links matched.
        promoButton.setVisibility(View.GONE);
        if (hasInstalledAppLink(promoCode)) {
            promoButton.setVisibility(View.VISIBLE);
            if (needsStoreLink(promoCode)) {
                promoButton.setText(R.string.view_promo_details_open_store);
            }
        }
        // Runs last, so a non-empty action title replaces any label chosen above; it sets the text
        // even while the button stays hidden.
        if (promoCode.getAppAction() != null && !TextUtils.isEmpty(promoCode.getAppAction().getTitle())) {
            promoButton.setText(promoCode.getAppAction().getTitle());
        }
    }

    @Override
    public Observable<Void> getDetailsClicks() {
        return promoButtonClicks;
    }

    @Override
    public Observable<Void> getCopyClicks() {
        return promoCopyClicks;
    }

    @Override
    public Observable<Void> getCloseClicks() {
        return toolbarClicks;
    }

    @Override
    public void showCopiedMessage() {
        Toast.makeText(context, R.string.view_promo_details_toast, Toast.LENGTH_LONG).show();
    }

    private void bindToolbar(PromoCode p) {
        // Read in pixels for the current display density.
        int size = context.getResources().getDimensionPixelSize(R.dimen.promo_code_icon_size);
        toolbar.setTitle(p.getPartner().getName());
        // The partner's icon is loaded as a square of promo_code_icon_size pixels, so a 48 px dimen
        // gives a 48x48 bitmap.
        Glide.with(context).asBitmap().load(p.getPartner().getIcon()).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap arrives asynchronously, after showPromoCode has returned, and only
                // then becomes the toolbar logo.
                toolbar.setLogo(new BitmapDrawable(context.getResources(), bitmap));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * True when any of the three links is non-empty and passes ApplicationsUtil.isAppInstalled.
     * Null or empty links are skipped.
     */
    private boolean hasInstalledAppLink(PromoCode promoCode) {
        String[] linksToApp = {promoCode.getPromoLink(),
                promoCode.getAppLink(),
                promoCode.getStoreLink(),
        };
        return Stream.of(linksToApp)
                .anyMatch(link -> !TextUtils.isEmpty(link) && ApplicationsUtil.isAppInstalled(context, link));
    }

    /**
     * The same test as hasInstalledAppLink without the store link, negated. It is true only when
     * neither the promo link nor the app link matches, so when hasInstalledAppLink is also true
     * the match came from the store link alone.
     */
    private boolean needsStoreLink(PromoCode promoCode) {
        String[] linksToApp = {promoCode.getPromoLink(),
                promoCode.getAppLink(),
        };
        return !Stream.of(linksToApp)
                .anyMatch(link -> !TextUtils.isEmpty(link) && ApplicationsUtil.isAppInstalled(context, link));
    }
}
