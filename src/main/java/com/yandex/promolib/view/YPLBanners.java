package com.yandex.promolib.view;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.YPLBannerView;
import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.reports.Reportable;
import com.yandex.promolib.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * Static factory for different types of BannerView.
 */
public class YPLBanners {

    /**
     * Private so the class is never instantiated; it only offers the static factory.
     */
    private YPLBanners() {
    }

    /**
     * Method creates BannerView instance of type that corresponds to banner type.
     *
     * @param banner        Banner
     * @param thisNet       WeakReference passed on to the banner view
     * @param placementName placementName
     * @param announcement  listener of banner show
     * @return Banner view
     */
    public static YPLBannerView createBannerView(final Banner banner,
                                                 final WeakReference thisNet,
                                                 final String placementName,
                                                 final YPLBannerView.OnAnnouncement announcement) {
        // Interstitial is checked before image, so a banner reporting both types gets the
        // interstitial view; anything matching neither falls back to the full information view.
        if (banner.isInterstitialType()) {
            // Banner type: interstitial
            return new YPLInterstitialView(banner, thisNet, placementName, announcement);
        } else if (banner.isImageType()) {
            // Banner type: image
            return new YPLImageView(banner, thisNet, placementName, announcement);
        } else {
            // Banner type: banner with all full information
            return new YPLBannerView(banner, thisNet, placementName, announcement);
        }
    }

    /**
     * Creates the view of the controller's banner, with its bitmap, for the controller's activity:
     * the view tells the controller that it was shown and hands its reports to the controller's
     * reportable callback.
     *
     * @return the view, or null when the activity is gone
     */
    public static BannerAdapter create(final YPLBannerController controller) {
        final Activity activity = controller.getActivity();
        if (activity == null) {
            return null;
        }
        final YPLBannerView view = createBannerView(controller.getBannerData(),
                new WeakReference<Activity>(activity), activity.getPackageName(),
                new YPLBannerView.OnAnnouncement() {
                    @Override
                    public void onAnnouncementFinished(final boolean announcementFinished) {
                        if (announcementFinished) {
                            controller.onAnnouncementFinished();
                        }
                    }
                });
        view.setBannerBitmap(controller.getBitmap());
        view.setController(controller);
        view.setReportableCallback(new Reportable<Bundle>() {
            @Override
            public void report(final Bundle extras) {
                controller.getReportableCallback().report(Utils.reportFromBundle(extras));
            }
        });
        return view;
    }
}
