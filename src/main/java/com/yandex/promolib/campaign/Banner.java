/*
 * Holds one campaign banner's display data: type, texts, URLs, button captions and positions,
 * timeout, exposure count and interstitial button flags. The no-argument constructor fills
 * defaults, after which plain setters overwrite fields and the setIfNotNull setters change a field
 * only when given a value, so a partial source leaves defaults in place. The is and has methods
 * derive display choices from those strings. Instances travel as Parcelables, and readFromParcel
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.yandex.promolib.campaign;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.promolib.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Banner implements Parcelable {

    /**
     * Keys naming the banner's settings, one for each field; this class declares them but never
     * reads them itself.
     */
    public static final String YPL_BANNER_EXTRA_KEY_TYPE = "BANNER_TYPE";
    public static final String YPL_BANNER_EXTRA_KEY_TEXT = "BANNER_TEXT";
    public static final String YPL_BANNER_EXTRA_KEY_TITLE = "BANNER_TITLE";
    public static final String YPL_BANNER_EXTRA_KEY_TIME_OUT = "BANNER_TIME_OUT";
    public static final String YPL_BANNER_EXTRA_KEY_HREF_URL = "BANNER_HREF_URL";
    public static final String YPL_BANNER_EXTRA_KEY_ICON_URL = "BANNER_ICON_URL";
    public static final String YPL_BANNER_EXTRA_KEY_REPORT_URL = "BANNER_REPORT_URL";
    public static final String YPL_BANNER_EXTRA_KEY_IMAGE_URL = "BANNER_IMAGE_URL";
    public static final String YPL_BANNER_EXTRA_KEY_CAMPAIGN_ID = "BANNER_CAMPAIGN_ID";
    public static final String YPL_BANNER_EXTRA_KEY_EXPOSURES = "BANNER_EXPOSURES";
    public static final String YPL_BANNER_EXTRA_KEY_IMAGE_FILE = "BANNER_IMAGE_FILE";
    public static final String YPL_BANNER_EXTRA_KEY_CANCEL_BTN_CAPTION = "BANNER_CANCEL_BTN_CAPTION";
    public static final String YPL_BANNER_EXTRA_KEY_CONFIRM_BTN_CAPTION = "BANNER_CONFIRM_BTN_CAPTION";
    public static final String YPL_BANNER_EXTRA_KEY_SERP_POSITION = "BANNER_SERP_POSITION";
    public static final String YPL_BANNER_EXTRA_KEY_POSITION = "BANNER_POSITION";
    public static final String YPL_BANNER_EXTRA_KEY_CONFIRM_BTN_POSITION = "BANNER_CONFIRM_BTN_POSITION";
    /**
     * Values for mConfirmBtnPosition; only "right" is compared, in isConfirmBtnOnLeft, and
     * case-insensitively.
     */
    public static final String YPL_BANNER_CONFIRM_BTN_RIGHT_POSITION = "right";
    public static final String YPL_BANNER_CONFIRM_BTN_LEFT_POSITION = "left";
    public static final String YPL_BANNER_EXTRA_KEY_SHOW_IN_FIRST_SESSION = "SHOW_IN_FIRST_SESSION";
    public static final String YPL_BANNER_EXTRA_KEY_INTERSTITIAL_SHOW_CANCEL_BUTTON = "INTERSTITIAL_SHOW_CANCEL_BUTTON";
    public static final String YPL_BANNER_EXTRA_KEY_INTERSTITIAL_SHOW_SKIP_BUTTON = "INTERSTITIAL_SHOW_SKIP_BUTTON";
    /**
     * Values for mType, matched case-sensitively by isImageType, isTextType and
     * isInterstitialType.
     */
    public static final String YPL_BANNER_TYPE_IMAGE = "image";
    public static final String YPL_BANNER_TYPE_TEXT  = "text";
    public static final String YPL_BANNER_TYPE_INTERSTITIAL  = "fullscreen";

    /**
     * Values for mPosition; the constructor starts it at ALIGN_BOTTOM.
     */
    public static final String ALIGN_TOP = "top";
    public static final String ALIGN_BOTTOM = "bottom";

    /**
     * Source-retention marker with no elements, so it is not kept in compiled class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerAlign{ }

    private String mType;
    private String mPosition; //bottom or top
    private String mText;
    private String mTitle;
    private String mHrefUrl;
    private String mIconUrl;
    private String mImageUrl;
    private String mCampaignReportUrl;
    private String mCampaignID;
    private String mImageFile;

    private String mCancelBtnCaption;
    private String mConfirmBtnCaption;
    private String mConfirmBtnPosition;

    private boolean mShowOnFirstSession;
    private boolean mShowBtnCancelInterstitial;
    private boolean mShowBtnSkipInterstitial;

    /**
     * Set to -1 by the constructor until a setter or parcel assigns a value; the same holds for
     * mCampaignExposures and mSerpPosition.
     */
    private int mTimeOutSec;
    private int mCampaignExposures;
    private int mSerpPosition;


    /**
     * Starts every string field except mPosition at "", so getters return non-null values until a
     * plain setter stores null; mShowBtnSkipInterstitial is the only flag that starts true.
     */
    public Banner(){
        mType = "";
        mPosition = ALIGN_BOTTOM;
        mTimeOutSec = -1;
        mText = "";
        mTitle = "";
        mHrefUrl = "";
        mIconUrl = "";
        mImageUrl = "";
        mCampaignReportUrl = "";
        mCampaignID = "";
        mCampaignExposures = -1;
        mImageFile = "";
        mSerpPosition = -1;
        mShowOnFirstSession = false;
        mShowBtnCancelInterstitial = false;
        mShowBtnSkipInterstitial = true;
        mConfirmBtnCaption = "";
        mConfirmBtnPosition = "";
        mCancelBtnCaption = "";
    }

    public int getCampaignExposures() {
        return mCampaignExposures;
    }

    public String getCampaignID() {
        return mCampaignID;
    }

    public String getCampaignReportUrl() {
        return mCampaignReportUrl;
    }

    public String getCancelBtnCaption() {
        return mCancelBtnCaption;
    }

    public String getConfirmBtnCaption() {
        return mConfirmBtnCaption;
    }

    public String getConfirmBtnPosition() {
        return mConfirmBtnPosition;
    }

    public String getHrefUrl() {
        return mHrefUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getImageFile() {
        return mImageFile;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPosition() {
        return mPosition;
    }

    public int getSerpPosition() {
        return mSerpPosition;
    }


    public String getText() {
        return mText;
    }

    public int getTimeOutSec() {
        return mTimeOutSec;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    /**
     * True when at least one caption is non-null and non-empty; for example confirm "" with cancel
     * "Close" gives true, while both "" gives false.
     */
    public boolean hasButtons() {
        return !StringUtils.isNullOrEmpty(mConfirmBtnCaption) || !StringUtils.isNullOrEmpty(mCancelBtnCaption);
    }

    /**
     * Uses the same emptiness test as hasButtons, on the cancel caption alone.
     */
    public boolean hasCancelButton() {
        return !StringUtils.isNullOrEmpty(mCancelBtnCaption);
    }

    /**
     * Confirm sits on the left unless the position equals "right" ignoring case: "RIGHT" gives
     * false, while "left", the default "" and null all give true, since equalsIgnoreCase(null) is
     * false.
     */
    public boolean isConfirmBtnOnLeft() {
        return !YPL_BANNER_CONFIRM_BTN_RIGHT_POSITION.equalsIgnoreCase(mConfirmBtnPosition);
    }

    /**
     * Comparing from the constant side means a null type gives false instead of throwing;
     * isInterstitialType and isTextType do the same.
     */
    public boolean isImageType() {
        return YPL_BANNER_TYPE_IMAGE.equals(getType());
    }

    public boolean isInterstitialType() {
        return (YPL_BANNER_TYPE_INTERSTITIAL.equals(mType));
    }

    public boolean isShowBtnCancelInterstitial() {
        return mShowBtnCancelInterstitial;
    }

    public boolean isShowBtnSkipInterstitial() {
        return mShowBtnSkipInterstitial;
    }

    public boolean isShowOnFirstSession() {
        return mShowOnFirstSession;
    }

    public boolean isTextType() {
        return YPL_BANNER_TYPE_TEXT.equals(getType());
    }

    /**
     * Reads twelve strings, three ints and three flag bytes in writeToParcel's exact order;
     * reordering either method alone shifts every later read onto the wrong field. A flag is true
     * only for byte 1, so any other byte reads as false.
     */
    public void readFromParcel(Parcel in) {
        mType = in.readString();
        mTimeOutSec = in.readInt();
        mText = in.readString();
        mTitle = in.readString();
        mHrefUrl = in.readString();
        mIconUrl = in.readString();
        mImageUrl = in.readString();
        mCampaignReportUrl = in.readString();
        mCampaignID = in.readString();
        mCampaignExposures = in.readInt();
        mImageFile = in.readString();
        mCancelBtnCaption = in.readString();
        mConfirmBtnCaption = in.readString();
        mSerpPosition = in.readInt();
        mPosition = in.readString();
        mShowOnFirstSession = (in.readByte() == (byte) 1);
        mShowBtnCancelInterstitial = (in.readByte() == (byte) 1);
        mShowBtnSkipInterstitial = (in.readByte() == (byte) 1);
    }

    public void setCampaignExposures(int campaignExposures) {
        mCampaignExposures = campaignExposures;
    }

    public void setCampaignID(String campaignID) {
        mCampaignID = campaignID;
    }

    public void setCampaignReportUrl(String campaignReportUrl) {
        mCampaignReportUrl = campaignReportUrl;
    }

    public void setCancelBtnCaption(String cancelBtnCaption) {
        mCancelBtnCaption = cancelBtnCaption;
    }

    public void setConfirmBtnCaption(String confirmBtnCaption) {
        mConfirmBtnCaption = confirmBtnCaption;
    }

    public void setConfirmBtnPosition(String confirmBtnPosition) {
        mConfirmBtnPosition = confirmBtnPosition;
    }

    public void setHrefUrl(String hrefUrl) {
        mHrefUrl = hrefUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    /**
     * The setIfNotNull setters keep the current value, often the constructor default, when given
     * null, so a missing source value never overwrites a field with null.
     */
    public void setIfNotNullCancelBtnCaption(String lValue) {
        if (lValue != null)
            mCancelBtnCaption = lValue;
    }

    public void setIfNotNullConfirmBtnCaption(String lValue) {
        if (lValue != null)
            mConfirmBtnCaption = lValue;
    }

    public void setIfNotNullConfirmBtnPosition(String lValue) {
        if (lValue != null)
            mConfirmBtnPosition = lValue;
    }

    public void setIfNotNullHrefUrl(String lValue) {
        if (lValue != null)
            mHrefUrl = lValue;
    }

    public void setIfNotNullIconUrl(String lValue) {
        if (lValue != null)
            mIconUrl = lValue;
    }

    public void setIfNotNullImageUrl(String lValue) {
        if (lValue != null)
            mImageUrl = lValue;
    }

    /**
     * Unlike the other setIfNotNull setters, this one also ignores "", so an empty position keeps
     * the current value, ALIGN_BOTTOM by default.
     */
    public void setIfNotNullPosition(String lValue) {
        if (!TextUtils.isEmpty(lValue))
            mPosition = lValue;
    }

    /**
     * The Integer is unboxed only after the null check, so null never throws here;
     * setIfNotNullTimeOutSec works the same way.
     */
    public void setIfNotNullSerpPosition(Integer lValue) {
        if (lValue != null)
            mSerpPosition = lValue;
    }

    public void setIfNotNullText(String lValue) {
        if (lValue != null)
            mText = lValue;
    }

    public void setIfNotNullTimeOutSec(Integer lValue) {
        if (lValue != null)
            mTimeOutSec = lValue;
    }

    public void setIfNotNullTitle(String lValue) {
        if (lValue != null)
            mTitle = lValue;
    }

    public void setIfNotNullType(String lValue) {
        if (lValue != null)
            mType = lValue;
    }

    public void setImageFile(String imageFile) {
        mImageFile = imageFile;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    public void setSerpPosition(int serpPosition) {
        mSerpPosition = serpPosition;
    }

    public void setShowBtnCancelInterstitial(boolean showBtnCancelInterstitial) {
        mShowBtnCancelInterstitial = showBtnCancelInterstitial;
    }

    public void setShowBtnSkipInterstitial(boolean showBtnSkipInterstitial) {
        mShowBtnSkipInterstitial = showBtnSkipInterstitial;
    }

    public void setShowOnFirstSession(boolean showOnFirstSession) {
        mShowOnFirstSession = showOnFirstSession;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTimeOutSec(int timeOutSec) {
        mTimeOutSec = timeOutSec;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except mConfirmBtnPosition: type, timeout, text, title, href, icon,
     * image, report URL, campaign ID, exposures, image file, cancel caption, confirm caption, SERP
     * position, position, then the three flags as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeInt(mTimeOutSec);
        dest.writeString(mText);
        dest.writeString(mTitle);
        dest.writeString(mHrefUrl);
        dest.writeString(mIconUrl);
        dest.writeString(mImageUrl);
        dest.writeString(mCampaignReportUrl);
        dest.writeString(mCampaignID);
        dest.writeInt(mCampaignExposures);
        dest.writeString(mImageFile);
        dest.writeString(mCancelBtnCaption);
        dest.writeString(mConfirmBtnCaption);
        dest.writeInt(mSerpPosition);
        dest.writeString(mPosition);
        dest.writeByte((byte)(mShowOnFirstSession ? 1 : 0));
        dest.writeByte((byte)(mShowBtnCancelInterstitial ? 1 : 0));
        dest.writeByte((byte)(mShowBtnSkipInterstitial ? 1 : 0));
    }

    /**
     * Does not run the no-argument constructor, so only fields read by readFromParcel are set;
     * mConfirmBtnPosition stays null, which isConfirmBtnOnLeft treats as left.
     */
    public Banner(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel rebuilds a Banner through the
     * Parcel constructor, and newArray allocates a typed array of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
