/*
 * Shows one sponsored ad from the Yandex mobile ads SDK inside a card face. It picks either an
 * app-install layout or a content layout by the runtime type of the wrapped ad object. bindAd
 * hides both layout parents and builds the matching adapter, which looks up the card view ids
 * inside its own parent, registers those views with the SDK ad view and binds the ad. The adapter
 * sits in a field shared with a posted runnable that binds once more on a later main-loop pass.
 * clearAd cancels that runnable before unbinding, so a cleared face is not bound again.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.common.ads.INativeAd;
import com.yandex.common.util.Logger;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.zenkit.R;

public class DirectCardFace extends SponsoredCardFace {

    private static final Logger logger = Logger.create("DirectCardFace");
    /**
     * Adapter for the ad now bound. It is null before any bind, after clearAd, or when the last ad
     * had an unsupported type; bindRunnable and clearAd both read it.
     */
    private AdAdapter adAdapter;
    /**
     * Passed to every bound ad. It only logs the close, leave-application and open events and
     * changes no state.
     */
    private NativeAdEventListener adEventListener = new NativeAdEventListener() {
        @Override
        public void onAdClosed() {
            logger.debug("onAdClosed");
        }

        @Override
        public void onAdLeftApplication() {
            logger.debug("onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            logger.debug("onAdOpened");
        }
    };

    /**
     * Calls adapter.bind() once more after the current main-loop message. It does nothing when no
     * adapter is set, for example after an unsupported ad type cleared the field.
     */
    private final Runnable bindRunnable = new Runnable() {
        @Override
        public void run() {
            if (adAdapter != null) {
                adAdapter.bind();
            }
        }
    };

    public DirectCardFace(Context context) {
        super(context);
    }

    public DirectCardFace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirectCardFace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindAd(INativeAd ad) {
        if (ad != null) {
            // Both parents must exist in the layout and be the SDK's ad view types, because they
            // are cast below. Each bind starts with both hidden, so only the chosen one becomes
            // visible again.
            final View appInstallParent =  findViewById(R.id.appinstall_ad_parent);
            final View appContentParent = findViewById(R.id.content_ad_parent);
            appInstallParent.setVisibility(View.GONE);
            appContentParent.setVisibility(View.GONE);

            Object object = ad.getAd();
            // The choice goes by the class of the SDK object: app-install ads use the install
            // parent and content ads use the content parent.
            if (object instanceof NativeAppInstallAd) {
                adAdapter = new InstallAdAdapter((NativeAppInstallAd) object, (NativeAppInstallAdView) appInstallParent);
            } else if (object instanceof NativeContentAd) {
                adAdapter = new ContentAdAdapter((NativeContentAd) object, (NativeContentAdView) appContentParent);
            } else {
                // Any other object leaves both parents hidden and returns before the ad is marked
                // viewed.
                adAdapter = null;
                return;
            }

            // Binds immediately, then posts the same bind with zero delay so it runs again after
            // the current message.
            adAdapter.bind();
            postDelayed(bindRunnable, 0L);
            // Reached only after a supported ad has been bound.
            ad.markViewed();
        }
    }

    @Override
    protected void clearAd() {
        if (adAdapter != null) {
            // Removing the posted runnable first keeps a pending second bind from running on the
            // adapter that is about to be dropped.
            removeCallbacks(bindRunnable);
            adAdapter.unbind();
            adAdapter = null;
        }
    }

    /**
     * Looks up the card views by id inside one ad parent, so the install and content layouts each
     * supply their own copies. An id missing from a layout gives a null field; the subclasses
     * check some of these fields for null.
     */
    private class BaseAdAdapter {
        protected final ImageView coverImage;
        protected final ImageView iconImage;
        protected final ViewGroup iconBackground;
        protected final TextView titleView;
        protected final TextView bodyView;
        protected final Button actionButton;
        protected final TextView ageView;
        protected final TextView sponsoredView;
        protected final TextView warningView;
        protected final TextView domainView;

        protected BaseAdAdapter(View parent) {
            coverImage = (ImageView) parent.findViewById(R.id.card_cover);
            iconImage = (ImageView) parent.findViewById(R.id.card_icon);
            iconBackground = (ViewGroup) parent.findViewById(R.id.card_icon_background);
            titleView = (TextView) parent.findViewById(R.id.card_title);
            bodyView = (TextView) parent.findViewById(R.id.card_body);
            actionButton = (Button) parent.findViewById(R.id.card_action);
            ageView = (TextView) parent.findViewById(R.id.content_age);
            sponsoredView = (TextView) parent.findViewById(R.id.sponsored_header);
            warningView = (TextView) parent.findViewById(R.id.content_warning);
            domainView = (TextView) parent.findViewById(R.id.card_domain);
            // A tap anywhere on the parent is forwarded as a click on the title view, which is one
            // of the views registered with the ad view.
            parent.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleView.performClick();
                }
            });
        }
    }

    /**
     * Binds an app-install ad. It shows the call-to-action button and the icon background and
     * hides the domain line.
     */
    private class InstallAdAdapter extends BaseAdAdapter implements AdAdapter {

        private NativeAppInstallAd nativeAppInstallAd;
        private NativeAppInstallAdView installAdView;

        public InstallAdAdapter(NativeAppInstallAd nativeAd, NativeAppInstallAdView parent) {
            super(parent);
            nativeAppInstallAd = nativeAd;
            installAdView = parent;
        }

        @Override
        public void bind() {
            // Связываем поля
            installAdView.setAgeView(ageView);
            installAdView.setBodyView(bodyView);
            installAdView.setCallToActionView(actionButton);
            installAdView.setSponsoredView(sponsoredView);
            installAdView.setTitleView(titleView);
            installAdView.setWarningView(warningView);
            installAdView.setIconView(iconImage);

            // Unlike the content adapter, this one uses actionButton and domainView without null
            // checks, so the install layout must contain both.
            actionButton.setVisibility(View.VISIBLE);
            domainView.setVisibility(View.GONE);
            if (iconBackground != null) {
                iconBackground.setVisibility(View.VISIBLE);
            }

            // If the SDK throws, the error is only logged. The parent then stays hidden, because
            // its visibility is set only after a successful bind.
            try {
                // Назначаем NativeAppInstallAd на NativeAppInstallAdView
                nativeAppInstallAd.setAdEventListener(adEventListener);
                nativeAppInstallAd.bindAppInstallAd(installAdView);

                installAdView.setVisibility(View.VISIBLE);
                // Runs after bindAppInstallAd, so this is the clickability the warning view ends
                // up with.
                warningView.setClickable(false);
            } catch (Exception ex) {
                logger.logError(ex.getMessage(), ex);
            }
        }

        @Override
        public void unbind() {
            // Only drops the references. Nothing is called on the SDK here, and the parent's
            // visibility stays as it is until the next bindAd hides it.
            nativeAppInstallAd = null;
            installAdView = null;
        }
    }

    /**
     * Binds a content ad. It hides the action button and the icon background, shows the domain
     * line, and picks which image view shows the ad image.
     */
    private class ContentAdAdapter extends BaseAdAdapter implements AdAdapter {

        private NativeContentAd nativeContentAd;
        private NativeContentAdView contentAdView;

        public ContentAdAdapter(NativeContentAd nativeAd, NativeContentAdView parent) {
            super(parent);
            nativeContentAd = nativeAd;
            contentAdView = parent;
        }

        @Override
        public void bind() {
            // Связываем поля
            contentAdView.setAgeView(ageView);
            contentAdView.setBodyView(bodyView);
            contentAdView.setDomainView(domainView);
            contentAdView.setSponsoredView(sponsoredView);
            contentAdView.setTitleView(titleView);
            contentAdView.setWarningView(warningView);

            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }

            if (domainView != null) {
                domainView.setVisibility(View.VISIBLE);
            }

            // With a cover view, the SDK image goes to the cover and the icon view gets the icon.
            // A layout without a cover uses the icon view for the image and registers no separate
            // icon view.
            if (coverImage != null) {
                contentAdView.setImageView(coverImage);
                contentAdView.setIconView(iconImage);
            } else {
                contentAdView.setImageView(iconImage);
            }

            if (iconBackground != null) {
                iconBackground.setVisibility(View.GONE);
            }

            // As with install ads, a failure is only logged and the content parent stays hidden.
            try {
                // Назначаем NativeContentAd на NativeContentAdView
                nativeContentAd.setAdEventListener(adEventListener);
                nativeContentAd.bindContentAd(contentAdView);

                contentAdView.setVisibility(View.VISIBLE);
                warningView.setClickable(false);
            } catch (Exception ex) {
                logger.logError(ex.getMessage(), ex);
            }
        }

        @Override
        public void unbind() {
            // Drops the references only; no SDK call is made.
            nativeContentAd = null;
            contentAdView = null;
        }
    }

    /**
     * Contract used by the face. bind may run more than once on one adapter, since both bindAd and
     * bindRunnable call it; unbind ends the adapter's use.
     */
    private interface AdAdapter {
        void bind();
        void unbind();
    }
}
