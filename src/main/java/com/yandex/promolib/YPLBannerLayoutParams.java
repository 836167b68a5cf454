package com.yandex.promolib;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class YPLBannerLayoutParams{

    /**
     * Negative sentinels so they cannot clash with a real pixel margin, which is never below zero.
     */
    public static final int CUSTOM_POSITION = -2;
    public static final int ALIGN_BOTTOM    = -1;

    View mAnnouncingView;

    int mMarginBottomPixels;

    int mMarginTopPixels;

    View.OnClickListener mOnClickConfirmActionListener;

    View.OnClickListener mOnClickCancelActionListener;

    /**
     * Not assigned anywhere in this class; it stays null unless set from within the package.
     */
    int[] mRelativeRules;

    public static final class ExtraData {
        public static final String SERP_POSITION = "SERP_POSITION";
        public static final String BANNER_POSITION = "BANNER_POSITION";

    }
    int mConfirmBackgroundResourceID;
    int mCancelBackgroundResourceID;
    Drawable mConfirmBackgroundDrawable;
    Drawable mCancelBackgroundDrawable;
    boolean mIsUseCustomBtnBackgrounds;

    public YPLBannerLayoutParams() {
        mAnnouncingView = null;
        mMarginBottomPixels = 0;
        mMarginTopPixels = 0;
        mOnClickConfirmActionListener = null;
        mOnClickCancelActionListener = null;
        // Default button backgrounds are the library's own selectors until a setter replaces them.
        mConfirmBackgroundResourceID = R.drawable.announce_confirm_btn_selector;
        mCancelBackgroundResourceID = R.drawable.announce_cancel_btn_selector;
        mConfirmBackgroundDrawable = null;
        mCancelBackgroundDrawable = null;
        mIsUseCustomBtnBackgrounds = false;
    }

    public interface PresentationListener{

        YPLBannerLayoutParams onPreStartPresentation(Bundle extraData);

        /**
         * Задает возможность показа кросс промо баннеров на экране.
         * @return true - разрешить показ, false - запретить
         */
        boolean isAbleToAnnouncements();
    }
    /**
     * Задает вью элемент который будет находиться в зоне анонсирующего интерфейса.
     */
    public void setAnnouncingView(View announcingView) {
        this.mAnnouncingView = announcingView;
    }

    /**
     * Устанавливает значение вертикального отступа сообщения о кросс-анонсе от нижней
     * границы экрана.
     */
    public YPLBannerLayoutParams setBottomVerticalPosition(int pixels){
        mMarginBottomPixels = pixels;
        return this;
    }

    /**
     * Устанавливает фон кнопки cancel.
     * @param backgroundDrawable фон кнопки
     */
    public void setCancelButtonBackground(Drawable backgroundDrawable) {
        // A drawable and a resource ID are exclusive: -1 marks "no resource", so the drawable
        // wins.
        mCancelBackgroundDrawable = backgroundDrawable;
        mCancelBackgroundResourceID = -1;
        mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Устанавливает фон кнопки cancel.
     * @param backgroundResourceID ID ресурса фона
     */
    public void setCancelButtonBackground(int backgroundResourceID) {
        // Clearing the drawable makes the resource ID the only background source for cancel.
        mCancelBackgroundResourceID = backgroundResourceID;
        mCancelBackgroundDrawable = null;
        mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Устанавливает фон кнопки confirm.
     * @param backgroundDrawable фон кнопки
     */
    public void setConfirmButtonBackground(Drawable backgroundDrawable) {
        mConfirmBackgroundDrawable = backgroundDrawable;
        mConfirmBackgroundResourceID = -1;
        mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Устанавливает фон кнопки confirm.
     * @param backgroundResourceID ID ресурса фона
     */
    public void setConfirmButtonBackground(int backgroundResourceID) {
        mConfirmBackgroundResourceID = backgroundResourceID;
        mConfirmBackgroundDrawable = null;
        mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Both buttons end up with no background at all; the flag is still set, so the defaults are
     * not restored.
     */
    public void setConfirmCancelNoBackgrounds() {
        mConfirmBackgroundResourceID = -1;
        mConfirmBackgroundDrawable = null;
        mCancelBackgroundResourceID = -1;
        mCancelBackgroundDrawable = null;
        mIsUseCustomBtnBackgrounds = true;
    }

    /**
     * Устанавливает обработчик события клика по кнопке отмены.
     */
    public void setOnClickCancelAction(View.OnClickListener onClickCancelActionListener) {
        this.mOnClickCancelActionListener = onClickCancelActionListener;
    }

    /**
     * Устанавливает обработчик события клика по кнопке согласия.
     */
    public void setOnClickConfirmAction(View.OnClickListener onClickConfirmActionListener) {
        this.mOnClickConfirmActionListener = onClickConfirmActionListener;
    }
    /**
     * Устанавливает значение вертикального отступа сообщения о кросс-анонсе от верхней
     * границы экрана.
     */
    public YPLBannerLayoutParams setTopVerticalPosition(int pixels){
        mMarginTopPixels = pixels;
        return this;
    }

    /**
     * Applies user margins onto the default layout params. With bottom margin CUSTOM_POSITION
     * (-2), both margins are left as they are, so the top margin is ignored too.
     */
    static void mergeParams(RelativeLayout.LayoutParams defaultParams, YPLBannerLayoutParams userParams)
    {
        if(CUSTOM_POSITION != userParams.mMarginBottomPixels)
        {
            defaultParams.bottomMargin = userParams.mMarginBottomPixels;
            defaultParams.topMargin = userParams.mMarginTopPixels;
        }
    }

    @SuppressWarnings("unused")
    boolean isCustomPositioning()
    {
        // Positioning counts as custom if the bottom margin is the sentinel or the caller supplied
        // its own announcing view.
        return ((CUSTOM_POSITION == mMarginBottomPixels) || (null != mAnnouncingView));
    }
}
