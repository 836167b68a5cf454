/*
 * Loads a native ad into a banner view and logs its show and tap events. A caller gets an instance
 * from with, sets block id, banner view and target (plus a stop id for stop targets), then calls
 * build. build checks that every required part is set and asks DirectDisplayLogicEngine whether to
 * load; if so, the view is hidden and a fresh loader requests an ad. The load listener binds a
 * loaded ad to the view, shows it and reports the show, while the event listener reports taps,
 * each tagged with the target and, for stop targets, the stop id.
 */
package ru.yandex.yandexbus.inhouse.utils.direct;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;

public class DirectHelper {

    /**
     * Ad block identifiers that can be passed to withBlockId; the chosen one becomes the
     * NativeAdLoader block id.
     */
    public static final String TEST_BLOCK_ID = "R-IM-133056-7";

    public static final String HOTSPOT_BLOCK_ID = "R-IM-162507-1";

    public static final String VEHICLE_BLOCK_ID = "R-IM-162507-2";

    /**
     * Where the ad is shown; getEventValue becomes the "source" parameter of each logged ad event.
     */
    public enum Target {

        TRANSPORT {
            @Override
            public String getEventValue() {
                return "transport-view";
            }
        },
        STOP_FULL {
            @Override
            public String getEventValue() {
                return "stop-view";
            }
        },
        STOP_SMALL {
            @Override
            public String getEventValue() {
                return "stop";
            }
        };

        public abstract String getEventValue();
    }

    private Context mContext;
    private String mBlockId;
    private NativeBannerView mNativeBannerView;
    private NativeTemplateAppearance mNativeTemplateAppearance;
    /**
     * Read by reportEvent on each show and tap; build refuses to load while it is null.
     */
    private Target mCurrentTarget;
    /**
     * Added to events only for STOP_FULL and STOP_SMALL; if never set, null is stored under
     * "stop_id".
     */
    private String mStopId;

    /**
     * Both ad kinds take the same path: bind, show, report "direct.show". On failure nothing is
     * done, so the banner stays hidden because build set it to GONE before loading.
     */
    private NativeAdLoader.OnLoadListener mNativeAdLoadListener = new NativeAdLoader.OnLoadListener() {
        @Override
        public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd nativeAppInstallAd) {
            bindNativeAd(nativeAppInstallAd);
            reportEvent("direct.show");
        }

        @Override
        public void onContentAdLoaded(@NonNull NativeContentAd nativeContentAd) {
            bindNativeAd(nativeContentAd);
            reportEvent("direct.show");
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            // Do nothing
        }
    };

    /**
     * Opening the ad and leaving the app for it are both logged as "direct.tap"; closing is not
     * logged.
     */
    private NativeAdEventListener mNativeAdEventListener = new NativeAdEventListener() {
        @Override
        public void onAdOpened() {
            reportEvent("direct.tap");
        }

        @Override
        public void onAdClosed() {
            // Do nothing
        }

        @Override
        public void onAdLeftApplication() {
            reportEvent("direct.tap");
        }
    };

    private DirectHelper(@NonNull Context context) {
        mContext = context;
    }

    /**
     * The context is needed later for colour resources and for the loader's application context.
     */
    public static DirectHelper with(@NonNull Context context) {
        return new DirectHelper(context);
    }

    public DirectHelper withBlockId(@NonNull String blockId) {
        mBlockId = blockId;
        return this;
    }

    /**
     * The appearance is applied at once, so styling is in place before any ad is bound.
     */
    public DirectHelper bannerView(@NonNull NativeBannerView nativeBannerView) {
        mNativeBannerView = nativeBannerView;
        mNativeBannerView.applyAppearance(getNativeTemplateAppearance());
        return this;
    }

    public DirectHelper forTarget(Target target) {
        mCurrentTarget = target;
        return this;
    }

    public DirectHelper inStopView(String stopId) {
        mStopId = stopId;
        return this;
    }

    /**
     * Does nothing unless context, banner view, non-empty block id and target are all set, and
     * returns early when isUserLucky is true. Each call that passes both checks makes a new loader
     * and a new request.
     */
    public void build() {
        if (!checkCondition()) {
            return;
        }

        if (DirectDisplayLogicEngine.isUserLucky()) {
            return;
        }

        if (DirectDisplayLogicEngine.shouldDisplayDirect()) {
            mNativeBannerView.setVisibility(View.GONE);
            getNativeAdLoader().loadAd(AdRequest.builder().build());
        }
    }

    private boolean checkCondition() {
        return (mContext != null && mNativeBannerView != null && !TextUtils.isEmpty(mBlockId)
                && mCurrentTarget != null);
    }

    /**
     * The event listener is attached here so taps on this ad reach reportEvent.
     */
    private void bindNativeAd(@NonNull NativeGenericAd nativeGenericAd) {
        nativeGenericAd.setAdEventListener(mNativeAdEventListener);
        mNativeBannerView.setAd(nativeGenericAd);
        mNativeBannerView.setVisibility(View.VISIBLE);
    }

    private NativeAdLoader getNativeAdLoader() {
        Context applicationContext = mContext.getApplicationContext();
        NativeAdLoader nativeAdLoader = new NativeAdLoader(applicationContext, mBlockId);
        nativeAdLoader.setOnLoadListener(mNativeAdLoadListener);
        return nativeAdLoader;
    }

    /**
     * Built lazily on first use and cached; colours come from app resources, title at size 16,
     * body and domain at size 12, on a white banner.
     */
    private NativeTemplateAppearance getNativeTemplateAppearance() {
        if (mNativeTemplateAppearance == null) {
            final BannerAppearance bannerAppearance = new BannerAppearance.Builder()
                    .setBackgroundColor(Color.WHITE)
                    .build();

            NativeTemplateAppearance.Builder builder = new NativeTemplateAppearance.Builder()
                    .withBannerAppearance(bannerAppearance)
                    .withTitleAppearance(new TextAppearance.Builder()
                        .setTextColor(mContext.getResources().getColor(R.color.direct_title_color))
                        .setTextSize(16)
                        .setFontStyle(Typeface.NORMAL)
                        .build())
                    .withBodyAppearance(new TextAppearance.Builder()
                        .setTextColor(mContext.getResources().getColor(R.color.card_info_text_color))
                        .setTextSize(12)
                        .build())
                    .withDomainAppearance(new TextAppearance.Builder()
                        .setTextColor(mContext.getResources().getColor(R.color.direct_domain_color))
                        .setTextSize(12)
                        .build());

            mNativeTemplateAppearance = builder.build();
        }

        return mNativeTemplateAppearance;
    }

    /**
     * Example: a show on STOP_SMALL with stop id "42" logs "direct.show" with source "stop" and
     * stop_id "42"; on TRANSPORT only source "transport-view" is sent.
     */
    private void reportEvent(String eventName) {
        Map<String, Object> params = new HashMap<>();

        params.put("source", mCurrentTarget.getEventValue());
        if (mCurrentTarget == Target.STOP_FULL || mCurrentTarget == Target.STOP_SMALL) {
            params.put("stop_id", mStopId);
        }

        EventLogger.logEvent(eventName, params);
    }
}
