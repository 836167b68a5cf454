/*
 * Lists the kinds of feed card, each tied to the layout resource that is inflated for it.
 */
package com.yandex.zenkit.feed.views;

import com.yandex.zenkit.R;

/**
 * PullUpController treats only CONTENT_IMAGE and CONTENT_COMPLEX as pull-up cards, and only within
 * its first positions.
 */
public enum CardType {
    EMPTY               (R.layout.yandex_zen_feed_card_empty),
    HIDDEN              (R.layout.yandex_zen_feed_card_hidden),
    HELPER              (R.layout.yandex_zen_feed_card_helper),
    CONTENT_TEXT        (R.layout.res_yandex_zen_feed_card_content_text),
    CONTENT_IMAGE       (R.layout.res_yandex_zen_feed_card_content_image),
    CONTENT_COMPLEX     (R.layout.res_yandex_zen_feed_card_content_complex),
    VIDEO               (R.layout.yandex_zen_feed_card_video),
    FEEDBACK_LESS       (R.layout.yandex_zen_feed_card_feedback_less),
    FEEDBACK_BLOCK      (R.layout.yandex_zen_feed_card_feedback_block),
    SIMILAR             (R.layout.yandex_zen_feed_card_similar),
    AD_FACEBOOK         (R.layout.yandex_zen_feed_card_ad_facebook),
    AD_ADMOB            (R.layout.yandex_zen_feed_card_ad_admob),
    AD_DIRECT           (R.layout.yandex_zen_feed_card_ad_direct),
    AUTH_MINI           (R.layout.yandex_zen_feed_card_auth_mini),
    AD_ADMOB_BANNER     (R.layout.yandex_zen_feed_card_ad_admob_banner),
    ICEBOARD_WELCOME    (R.layout.yandex_zen_feed_card_iceboard_welcome),
    ICEBOARD_GRID       (R.layout.yandex_zen_feed_card_iceboard_grid);

    private final int layoutId;

    private CardType(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Returns the layout given to the constant where it is declared, which never changes
     * afterward.
     */
    public int getLayoutId() {
        return layoutId;
    }
}
