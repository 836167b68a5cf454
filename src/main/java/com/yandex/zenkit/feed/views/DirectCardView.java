/*
 * Direct ad card that uses the Yandex SDK ad layouts. On top of the base validation, it accepts an
 * ad list only when the first ad carries a large image.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.common.ads.INativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.zenkit.R;

import java.util.List;

public class DirectCardView extends SponsoredCardView {
    public DirectCardView(Context context) {
        this(context, null);
    }

    public DirectCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Provider key returned to the base card.
     */
    @Override
    protected String getProvider() {
        return "direct";
    }

    @Override
    protected int getSingleFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_direct_single;
    }

    @Override
    protected int getMultiFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_direct_multi;
    }

    @Override
    protected boolean validateAds(List<INativeAd> adsList) {
        // Short-circuits, so hasLargeImage runs only when the base check passes.
        return super.validateAds(adsList) && hasLargeImage(adsList);
    }


    /**
     * Проверяем, в карточке с изображением в ленте отображается большое изображение, или мы поместили в него маленькое
     */
    private boolean hasLargeImage(List<INativeAd> adsList) {
        // Only the first ad is checked. A generic ad whose image is 600 high passes. An image 300
        // high, no image, an empty list, or an object that is not a NativeGenericAd all return
        // false, and the list is rejected.
        if (!adsList.isEmpty()) {
            INativeAd primaryAd = adsList.get(0);
            Object object = primaryAd.getAd();
            if (object instanceof NativeGenericAd) {
                NativeGenericAd nativeAd = (NativeGenericAd) object;
                NativeAdAssets assets = nativeAd.getAdAssets();
                NativeAdImage image = assets.getImage();
                return image != null && image.getHeight() >= 450;
            }
        }
        return false;
    }
}
