/*
 * Drives the promo-code details screen. On attach it shows the code and subscribes to the view's
 * close, details and copy clicks, routing them to the navigator, to analytics and to the
 * clipboard. The code, the navigator and a Context are fixed at construction, while the view
 * arrives later through attachView.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.functions.Action1;

public class PromoDetailsPresenter extends AbsBasePresenter<PromoDetailsContract.View> implements PromoDetailsContract.Presenter {

    private final PromoDetailsContract.Navigator navigator;
    @NonNull
    private final PromoCode promoCode;
    @NonNull
    private final Context context;

    public PromoDetailsPresenter(@NonNull Context context,
                                 @NonNull PromoCode promoCode,
                                 @NonNull PromoDetailsContract.Navigator navigator) {
        this.context = context;
        this.promoCode = promoCode;
        this.navigator = navigator;
    }

    @Override
    public void attachView(@NonNull PromoDetailsContract.View view) {
        // super.attachView must come first so that getView() below returns this view.
        super.attachView(view);
        getView().showPromoCode(promoCode);
        // All three click subscriptions are handed to addSubscription in one call.
        addSubscription(view.getCloseClicks().subscribe(new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 close();
             }
         }),
                view.getDetailsClicks().subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openDetails();
                    }
                }),
                view.getCopyClicks().subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        copyPromoCode();
                    }
                })
        );
    }

    private void openDetails() {
        // Analytics is reported before navigating, so the tap is counted even when no link ends up
        // opened.
        AnalyticsReporter.reportPromoLinkOpened(promoCode);

        navigator.openPromoLinks(promoCode);
    }

    final void close() {
        navigator.close();
    }

    final void copyPromoCode() {
        // The message is shown before the copy, so it appears even if the clipboard step fails.
        getView().showCopiedMessage();
        AnalyticsReporter.reportPromoCodeCopied(promoCode);

        // The subtitle is the text that gets copied, and it also serves as the clip's label.
        String code = promoCode.getSubtitle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(code, code);
        clipboard.setPrimaryClip(clip);
    }
}
