/*
 * Static helpers for the promo library's banners. Three of them turn integer codes or banner data
 * into readable strings for log lines. The fourth inflates the native text banner layout and wires
 * its child views into the library's NativeTextLayout.
 */
package ru.yandex.yandexbus.inhouse.promolib;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.NativeTextLayout;

import ru.yandex.yandexbus.R;

public class BannerViewHelper {

    /**
     * Maps close-reason codes 1 to 4 to their names; any other value, 0 included, gives "unknown".
     */
    public static String describeCloseReason(int reason) {
        String closeReason = "unknown";
        switch (reason) {
            case 2:
                closeReason = "FOLLOWED_LINK";
                break;
            case 1:
                closeReason = "CLOSED_MANUALLY";
                break;
            case 3:
                closeReason = "IGNORED";
                break;
            case 4:
                closeReason = "IGNORED_AFTER_TIMEOUT";
                break;
        }
        return closeReason;
    }

    /**
     * Compares the whole value rather than single bits, so 3 gets its own name, and any value
     * other than 1, 2, 3 or 4 yields "unknown".
     */
    public static String describeBannerType(int requiredBannerTypesMask
    ) {
        String stringValue = "unknown";
        switch (requiredBannerTypesMask) {
            case 1:
                stringValue = "BANNER_TYPE_TEXT";
                break;

            case 2:
                stringValue = "BANNER_TYPE_IMAGE";
                break;
            case 4:
                stringValue = "BANNER_TYPE_INTERSTITIAL";
                break;
            case 3:
                stringValue = "BANNER_DEFAULT_REQUIRED_TYPES";
                break;

        }
        return stringValue;
    }

    public static NativeTextLayout createNativeBannerView(Context context) {
        NativeTextLayout nativeBannerView = (NativeTextLayout)
                LayoutInflater.from(context).inflate(R.layout.banner_native_text, null);
        // Each lookup is cast without a check, so the layout must hold icon, text, title, confirm,
        // cancel and close with these types; a wrong type throws ClassCastException.
        nativeBannerView.setImageView((ImageView) nativeBannerView.findViewById(R.id.icon));
        nativeBannerView.setTextView((TextView) nativeBannerView.findViewById(R.id.text));
        nativeBannerView.setTitleView((TextView) nativeBannerView.findViewById(R.id.title));
        nativeBannerView.setBtnConfirmView((Button) nativeBannerView.findViewById(R.id.confirm));
        nativeBannerView.setBtnCancelView((Button) nativeBannerView.findViewById(R.id.cancel));
        nativeBannerView.setCloseView(nativeBannerView.findViewById(R.id.close));
        return nativeBannerView;
    }

    public static String describeBannerData(Banner bannerData) {
        // A null banner yields a fixed placeholder string instead of throwing, so the result can
        // go straight into a log call.
        if (bannerData == null) {
            return "BannerData : null";
        } else {
            return "BannerData : {campaignID:" + bannerData.getCampaignID() + " ,title:"
                    + bannerData.getTitle() + " ,text:" + bannerData.getText() + "}";

        }
    }
}
