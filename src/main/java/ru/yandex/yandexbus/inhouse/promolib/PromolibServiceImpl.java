/*
 * Connects the promo library's banners to the app, activating YPLAdPromoter content when the map
 * screen starts with no intro showing or pending, and deactivating it otherwise. It also serves as
 * the library's banner listener. For type-1 banners it builds a native text view, places it in the
 * activity's banner_area container, and shows or hides it from the native bind callbacks. Display,
 * close and click events go to logging and AnalyticsReporter, and nativeBannerView is the state
 * that getBannerParams and the native listener share.
 */
package ru.yandex.yandexbus.inhouse.promolib;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.promolib.BannerData;
import com.yandex.promolib.BannerDescription;
import com.yandex.promolib.DisplayFailReason;
import com.yandex.promolib.NativeBannerBindException;
import com.yandex.promolib.NativeBannerListener;
import com.yandex.promolib.NativeTextLayout;
import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLBannerListener;
import com.yandex.promolib.YPLBannerParams;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class PromolibServiceImpl implements YPLBannerListener,
        PromolibService {

    private final ScreenChangesNotifier screenChangesNotifier;
    final IntroSettings introSettings;
    private final AuthService authService;
    /**
     * The last native text view created. It is replaced on each type-1 banner and read by
     * nativeBannerListener to show or hide it.
     */
    private View nativeBannerView;
    final FragmentActivity activity;

    PromolibServiceImpl(@NonNull FragmentActivity activity, ScreenChangesNotifier screenChangesNotifier,
                        IntroSettings introSettings,
                        @NonNull AuthService authService) {
        this.screenChangesNotifier = screenChangesNotifier;
        this.introSettings = introSettings;
        this.authService = authService;
        this.activity = activity;
    }

    @Override
    public Subscription subscribeToScreenChanges() {
        // The caller owns the returned Subscription and must unsubscribe it. deactivateBanner is
        // passed to d and the lambda to c; the lambda activates content, with this object as
        // listener, on true and deactivates it on false, both against the same activity.
        return observeBannerAllowed()
                .d(this::deactivateBanner)
                .c(canShow -> {
                    if (canShow) {
                        Timber.d("PromolibService activated");
                        YPLAdPromoter.getInstance(activity.getApplicationContext()).activateContent(activity, this);
                    } else {
                        Timber.d("PromolibService deactivated");
                        YPLAdPromoter.getInstance(activity.getApplicationContext()).deactivateContent(activity);
                    }
                });
    }

    void deactivateBanner() {
        YPLAdPromoter.getInstance(activity.getApplicationContext()).deactivateContent(activity);
    }

    private Observable<Boolean> observeBannerAllowed() {
        // The predicate given to e tests for the MAP screen. Example: a START change for MAP, with
        // introShowing last giving false and no intro pending, yields true. The same change while
        // the intro shows, or a change with any other status, yields false.
        return Observable.a(screenChangesNotifier.screenChanges()
                        .e(screenChange -> screenChange.screen == Screen.MAP),
                introSettings.introShowing().c(),
                (screenChange, isIntroShowing) ->
                        !isIntroShowing
                                && !introSettings.isIntroPending()
                                && screenChange.status == RootNavigator.ScreenChange.StatusChange.START
        ).m();
    }

    @Override
    public YPLBannerParams getBannerParams(@NonNull BannerDescription bannerDescription) {
        Timber.d("onPreStartPresentation for banner data " + BannerViewHelper.describeBannerData(bannerDescription.getBannerData()));
        BannerData banner = bannerDescription.getBannerData();
        YPLBannerParams bannerParams = new YPLBannerParams();
        // Type 1 is the value describeBannerType labels BANNER_TYPE_TEXT. The old native view is
        // detached from its parent, and a fresh one is inflated, given the native listener and
        // remembered, so the previous view does not stay in the layout beside the new one.
        if (banner.getType() == 1) {
            if (nativeBannerView != null && nativeBannerView.getParent() != null) {
                ((ViewGroup) nativeBannerView.getParent()).removeView(nativeBannerView);
            }
            NativeTextLayout nativeTextView = BannerViewHelper.createNativeBannerView(activity);
            bannerParams.setNativeView(nativeTextView, nativeBannerListener);
            nativeBannerView = nativeTextView;
        }

        // nativeBannerView keeps the last native view; it is added only when it has no parent
        // yet. The view is added only when a banner_area container is present.
        if (nativeBannerView != null && nativeBannerView.getParent() == null) {
            FrameLayout layout = (FrameLayout) activity.findViewById(R.id.banner_area);
            if (layout != null) {
                layout.addView(nativeBannerView);
            }
        }
        return bannerParams;
    }

    @Override
    public boolean supportsNativeText(@NonNull BannerDescription bannerDescription) {
        Timber.d("check if isAbleToAnnouncements for banner type " + BannerViewHelper.describeBannerType(bannerDescription.getBannerData().getType()));
        // Uses the same type test as getBannerParams, so only banners that receive a native view
        // are reported as supporting native text.
        return bannerDescription.getBannerData().getType() == 1;
    }

    @Override
    public void onBannerWillDisplay(BannerDescription bannerDescription) {
        Timber.d("onBannerWillDisplay");
    }

    @Override
    public void onBannerDidDisplay(BannerDescription bannerDescription) {
        Timber.d("onBannerDidDisplay");
        // Only the did-display callback reports to analytics, passing authService along; the
        // will-display callback just logs.
        AnalyticsReporter.reportBannerDisplayed(bannerDescription.getBannerData(), authService);
    }

    @Override
    public void onBannerWillClose(BannerDescription bannerDescription, int closeReason) {
        Timber.d("onBannerWillClose with reason = " + BannerViewHelper.describeCloseReason(closeReason));
    }

    @Override
    public void onBannerDidClose(BannerDescription bannerDescription, int closeReason) {
        // The raw close code goes to analytics; describeCloseReason is used only for the log text.
        AnalyticsReporter.reportBannerClosed(closeReason);
        Timber.d("onBannerDidClose with reason = " + BannerViewHelper.describeCloseReason(closeReason));
    }

    @Override
    public void onBannerFailedToDisplay(DisplayFailReason displayFailReason) {
        Timber.d("onBannerFailedToDisplay with reason " + displayFailReason.getMessage());
    }

    @Override
    public boolean onBannerClick(BannerDescription bannerDescription, String url) {
        // Reports the clicked url to analytics and returns false.
        AnalyticsReporter.reportBannerClick(url);
        return false;
    }

    /**
     * Each callback dereferences nativeBannerView, so it relies on getBannerParams having stored a
     * view first.
     */
    private NativeBannerListener nativeBannerListener = new NativeBannerListener() {
        @Override
        public void onNativeBannerBindError(NativeBannerBindException e) {
            Timber.d("onNativeBannerBindError");
            nativeBannerView.setVisibility(View.GONE);

        }

        @Override
        public void onNativeBannerBindSuccess() {
            Timber.d("onNativeBannerBindSuccess");
            nativeBannerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShouldDeactivateNativeBanner(int reactionType) {
            Timber.d("onShouldDeactivateNativeBanner, reason = " + BannerViewHelper.describeCloseReason(reactionType));
            // Hides the view and deactivates content directly. In this code, content is activated
            // again only when the lambda in subscribeToScreenChanges next receives true.
            nativeBannerView.setVisibility(View.GONE);
            deactivateBanner();
        }
    };
}
