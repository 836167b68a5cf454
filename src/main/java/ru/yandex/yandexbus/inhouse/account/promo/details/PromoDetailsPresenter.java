/*
 * Drives the promo details screen for a single promo. The constructor picks a behaviour object by
 * the promo's runtime type, and that object decides both how the promo is drawn and where a promo
 * click leads. The inner behaviour classes reach the presenter's view and navigator directly. Back
 * clicks go straight to the navigator, and code copies put the promo code on the system clipboard.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.model.CodePromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.account.promo.model.YMusicPromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.YTaxiPromo;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.PromoAnalytics;

public class PromoDetailsPresenter extends AbsBasePresenter<PromoDetailsContract.View> implements
        PromoDetailsContract.Presenter {

    @NonNull
    private final Context context;

    private final PromoDetailsContract.Navigator navigator;

    private final PromoBehaviour behaviour;


    PromoModel promoModel;

    public PromoDetailsPresenter(@NonNull final Context context, @NonNull final PromoModel promoModel,
                                 @NonNull PromoDetailsContract.Navigator navigator) {

        this.context = context;
        this.promoModel = promoModel;
        this.navigator = navigator;

        // Only music and taxi promos are accepted; any other PromoModel subtype fails here, at
        // construction, rather than on first display.
        if (promoModel instanceof YMusicPromo) {
            behaviour = new YMusicPromoPromoBehaviour((YMusicPromo) promoModel);
        } else if (promoModel instanceof YTaxiPromo) {
            behaviour = new YTaxiPromoBehaviour((YTaxiPromo) promoModel);
        } else {
            throw new IllegalStateException("Unknown promo type");
        }
    }

    @Override
    public void attachView(@NonNull PromoDetailsContract.View view) {
        // The base call must come first so that getView() inside behaviour.show() returns the view
        // that was just attached.
        super.attachView(view);
        behaviour.show();
    }


    @Override
    public void onPromoClick() {
        PromoAnalytics.trackPromoOpen(promoModel);
        behaviour.open();
    }


    @Override
    public void onBackClick() {
        navigator.goBack();
    }


    @Override
    public void onCopyCodeClick() {
        // Tracking runs before the type check, so the copy event is recorded even when the
        // exception below is thrown.
        PromoAnalytics.trackPromoCodeCopy(promoModel);

        if (!(promoModel instanceof CodePromo)) {
            throw new IllegalStateException("Cannot copy promocode due to wrong promo type");
        }

        final String code = ((CodePromo) promoModel).getCode();
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code serves as both the clip label and the copied text.
        ClipData clip = ClipData.newPlainText(code, code);
        clipboard.setPrimaryClip(clip);
    }

    private class YMusicPromoPromoBehaviour implements PromoBehaviour {

        private final YMusicPromo promo;

        public YMusicPromoPromoBehaviour(YMusicPromo promoModel) {
            this.promo = promoModel;
        }

        @Override
        public void show() {
            // A music promo is drawn with the trial layout, which compiles only because
            // YMusicPromo is a TrialPromo.
            getView().showTrialPromo(promo);
        }

        @Override
        public void open() {
            navigator.openYMusicPromo(promo);
        }

    }


    private class YTaxiPromoBehaviour implements PromoBehaviour {

        private final YTaxiPromo promo;

        public YTaxiPromoBehaviour(YTaxiPromo promoModel) {
            this.promo = promoModel;
        }

        @Override
        public void show() {
            // A taxi promo is drawn with the code layout, so YTaxiPromo is a CodePromo, and a taxi
            // promo is what lets onCopyCodeClick pass its type check.
            getView().showCodePromo(promo);
        }

        @Override
        public void open() {
            navigator.openYTaxiPromo(promo);
        }

    }


    /**
     * Each supported promo type has one implementation; show() needs an attached view, while
     * open() uses only the navigator.
     */
    interface PromoBehaviour {
        void show();

        void open();
    }

}
