package com.yandex.promolib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.reports.Reportable;
import com.yandex.promolib.utils.DebugUtils;
import com.yandex.promolib.utils.MetaDataUtils;
import com.yandex.promolib.utils.ResourcesUtils;
import com.yandex.promolib.utils.StringUtils;
import com.yandex.promolib.utils.ViewUtils;
import com.yandex.promolib.view.BannerAdapter;

import java.lang.ref.WeakReference;

/**
 * Базовый класс Баннер над Activity.<br>
 * Для связи с пользователем используется {@link YPLBannerListener}
 */
public class YPLBannerView implements BannerAdapter {
    private static final String TAG = YPLBannerView.class.getSimpleName();

    /**
     * Баннер никакой
     */
    public static final int STATE_NONE = 0;

    /**
     * Баннер отображается на экране
     */
    public static final int STATE_BEING_SHOWN = 1;

    /**
     * Баннер закрыт, просто не существует
     */
    public static final int STATE_CLOSED = 2;


    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Нет реакции<br>
     * Ничего не репортится.
     */
    public static final String REACTION_TYPE_NULL = "REACTION_NULL";

    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Нет реакции<br>
     * Используется в момент первого показа баннера на экране.
     */
    public static final String REACTION_TYPE_NOTHING_YET = "REACTION_NOTHING_YET";

    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Баннер проигнорирован<br>
     * Временем окончания считается время последней паузы активити.
     */
    public static final String REACTION_TYPE_IGNORED = "REACTION_IGNORED";

    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Баннер закрыт пользователем<br>
     */
    public static final String REACTION_TYPE_CLOSED_MANUALLY = "REACTION_CLOSED_MANUALLY";

    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Пользователь перешёл по ссылке баннера <br>
     */
    public static final String REACTION_TYPE_FOLLOWED_LINK = "REACTION_FOLLOWED_LINK";

    /**
     * Реакции-константы обрабатываемые функцией хендлером {@link #handleReactionType(String)}<br>
     * Баннер проигнорирован<br>таймер который скрывал баннер сработал и закрыл его
     */
    public static final String REACTION_TYPE_IGNORED_BY_TIMER = "REACTION_IGNORED_BY_TIMER";

    /**
     * Имя META_DATA для Activity, которое указывает, что на данной Activity баннер
     * показывать не нужно. Проверяется в {@link #isPossiblyToShowOnActivity(Activity)}<br>
     * Состав META_DATA<br>
     * <pre>{@code
     * <meta-data android:name="promolib:banner:disabled" android:value="true"/>
     * }</pre>
     */
    public static final String META_DATA_PROMOLIB_BANNER_DISABLED = "promolib:banner:disabled";

    private int mState = STATE_NONE;
    int mFadeOutDelayMillis = DEFAULT_BANNER_FADE_OUT_DELAY_MILLIS;
    public static final int DEFAULT_BANNER_FADE_OUT_DELAY_MILLIS = 300;
    public final Banner mBanner;
    /**
     * Weak so the banner does not keep a destroyed activity alive; every use must check get() for
     * null.
     */
    WeakReference/*<Activity>*/ mActivity;
    private final String mPkg;

    protected WeakReference mBannerBitmap = new WeakReference(null);

    /**
     * Created on the constructing thread's looper, so the auto-close and delayed hides run on that
     * thread.
     */
    private final Handler mHandler = new Handler();

    // Вьюшка с кнопкой закрыть.
    protected View mCloseBtn = null;

    // Корневая вьюшка баннера.
    protected View mBannerAreaView = null;
    protected Button mCancelBtn = null;
    protected ImageView mLogoView = null;
    private Button mConfirmBtn = null;

    private View mConfirmingAreaView = null;
    private View mTextArea = null;
    private TextView mMessageView = null;
    private TextView mTitleView = null;

    protected YPLBannerLayoutParams mUserLayoutParams = null;

    private OnAnnouncement mAnnounceCallback = null;
    private Reportable mReportableCallback = null;

    /**
     * The controller that shows this banner: it passes the display and close events on to the
     * host's listener and takes the user's reactions and clicks.
     */
    private YPLBannerController mController = null;

    // Ресурс баннера над Activity.
    private static final String YPL_BANNER_RES_AREA = "ypl_banner_area";
    private static final String YPL_BANNER_RES_ATOP = "ypl_banner_atop";
    private static final String YPL_BANNER_RES_CLOSE = "ypl_banner_close";
    private static final String YPL_BANNER_RES_FAKE_CLOSE = "ypl_banner_close_fake";
    private static final String YPL_BANNER_RES_ICON = "ypl_banner_icon";
    private static final String YPL_BANNER_RES_FAKE_ICON = "ypl_banner_icon_fake";

    private static final String YPL_BANNER_RES_TEXT_AREA = "ypl_banner_text_area";
    private static final String YPL_BANNER_RES_TITLE = "ypl_banner_title";
    private static final String YPL_BANNER_RES_MESSAGE = "ypl_banner_message";

    private static final String YPL_BANNER_RES_CONTENT_AREA = "ypl_banner_content_area";

    private static final String YPL_BANNER_RES_POSITIVE_NEGATIVE_AREA = "ypl_banner_positive_negative_btn_area";
    private static final String YPL_BANNER_RES_POSITIVE_BTN = "ypl_banner_positive_btn";
    private static final String YPL_BANNER_RES_NEGATIVE_BTN = "ypl_banner_negative_btn";

    private long mStartTimeDisplaying = 0;

    /**
     * Задача автозакрытия баннера {@link #autoCloseBanner}
     */
    private final Runnable autoCloseBanner = new YPLBannerViewClosure6(this);

    /**
     * Закрытие баннера пользователем
     */
    protected View.OnClickListener mReactionCloseOnClickListener = new YPLBannerViewClosure2(this);

    private View.OnClickListener mFakeReactionOnClickListener = new YPLBannerViewClosure3(this);

    protected View.OnClickListener mReactionOnClickListener = new YPLBannerViewClosure4(this);

    public YPLBannerView(Banner banner, WeakReference activity, String pkg, OnAnnouncement callback) {
        mBanner = banner;
        mActivity = activity;
        mPkg = pkg;
        mAnnounceCallback = callback;
    }

    /**
     * Сконфигурировать параметры отображения баннера.
     */
    private boolean configureLayoutParams() {
        mUserLayoutParams = new YPLBannerLayoutParams();
        // Without a PresentationListener the default params are used, so the result is never null
        // and the banner is not bad.
        if ((mActivity.get() != null) && (mActivity.get() instanceof YPLBannerLayoutParams.PresentationListener)) {
            Bundle data = getBannerExtraData();
            YPLBannerLayoutParams.PresentationListener listener = ((YPLBannerLayoutParams.PresentationListener) mActivity
                    .get());
            mUserLayoutParams = listener.onPreStartPresentation(data);
        }

        return mUserLayoutParams != null;
    }

    /**
     * Конфигурировать настройки текстового баннера.
     */
    private void configureTextType() {
        // User-positioned views keep their own layout params; only the built-in area gets
        // position, height and background.
        if (!isCustomView()) {
            configureTextTypeLayoutParams();
        }

        View contentArea = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_CONTENT_AREA);
        if (contentArea != null) {
            contentArea.setVisibility(View.VISIBLE); // Показываем контент-область（текст、картинка）
        }

        if (mCloseBtn != null) {
            // The close icon shows only when the banner has no cancel button, so the user always
            // has exactly one way to dismiss it.
            if (!mBanner.hasCancelButton()) {
                mCloseBtn.setVisibility(View.VISIBLE);
            } else {
                mCloseBtn.setVisibility(View.GONE);
            }
        }

        View fakeCloseBtn = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_FAKE_CLOSE);
        if (fakeCloseBtn != null) {
            fakeCloseBtn.setVisibility(View.GONE);
        }

        ImageView fakeIcon = (ImageView) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_FAKE_ICON);
        if (fakeIcon != null) {
            fakeIcon.setVisibility(View.INVISIBLE);
        }

        // Without buttons the whole area opens the link; with buttons the area is still clickable
        // but uses the other listener, so taps on it are handled without counting as a link
        // follow, and only the confirm button follows the link.
        if (!mBanner.hasButtons()) {
            mBannerAreaView.setClickable(true);
            mBannerAreaView.setOnClickListener(mReactionOnClickListener); // Переход по ссылке — по всей зоне баннера
        } else {
            mBannerAreaView.setClickable(true); // Переход по ссылке — не по всей зоне баннера
            mBannerAreaView.setOnClickListener(mFakeReactionOnClickListener);
        }

        if (mLogoView != null) {
            mLogoView.setOnClickListener(null); // Иконка сама клики не обрабатывает
        }
        if (fakeIcon != null) {
            fakeIcon.setOnClickListener(null);
        }

        // Обновить разметку
        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    /**
     * Конфигурировать параметры макета текстового баннера (позиция, высота, фон).
     */
    private void configureTextTypeLayoutParams() {
        // Only a RelativeLayout parent is handled; in any other parent the area keeps its layout
        // params unchanged.
        if (mBannerAreaView.getLayoutParams() instanceof RelativeLayout.LayoutParams) { // если баннер лежит в RelativeLayout
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mBannerAreaView.getLayoutParams();

            configurePosition(mBanner, param); // Позиция сверху или снизу.

            param.height = ((Activity) mActivity.get()).getResources()
                    .getDimensionPixelSize(R.dimen.ypl_banner_area_height);

            mBannerAreaView.setBackgroundColor(
                    ((Activity) mActivity.get()).getResources().getColor(R.color.ypl_banner_area_background));
            mBannerAreaView.setLayoutParams(param); // задаем высоту、gravity

            // Обновить разметку
            mBannerAreaView.requestLayout();
            mBannerAreaView.invalidate();
        }
    }

    /**
     * Конфигурировать кнопки подтверждения и отмены.
     */
    private void configureConfirmingArea() {
        boolean confirmActionExist = !StringUtils.isNullOrEmpty(mBanner.getConfirmBtnCaption());
        boolean cancelActionExist = !StringUtils.isNullOrEmpty(mBanner.getCancelBtnCaption());

        // Если есть обе кнопки и подтверждение не слева — меняем кнопки местами
        if (confirmActionExist && cancelActionExist && !mBanner.isConfirmBtnOnLeft()) {
            mConfirmBtn = (Button) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_NEGATIVE_BTN);
            mCancelBtn = (Button) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_POSITIVE_BTN);
        } else {
            mConfirmBtn = (Button) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_POSITIVE_BTN);
            mCancelBtn = (Button) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_NEGATIVE_BTN);
        }

        // Runs after the buttons are chosen so each background goes to the button that actually
        // plays that role.
        configureConfirmingButtonsBackground();

        mConfirmingAreaView = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_POSITIVE_NEGATIVE_AREA);
        if (confirmActionExist || cancelActionExist) {
            ViewUtils.visibility(mConfirmingAreaView, View.VISIBLE);

            if (confirmActionExist) {
                ViewUtils.setText(mConfirmBtn, mBanner.getConfirmBtnCaption());
                ViewUtils.visibility(mConfirmBtn, View.VISIBLE);
            } else {
                ViewUtils.visibility(mConfirmBtn, View.GONE);
            }

            if (cancelActionExist) {
                ViewUtils.setText(mCancelBtn, mBanner.getCancelBtnCaption());
                ViewUtils.visibility(mCancelBtn, View.VISIBLE);
            } else {
                ViewUtils.visibility(mCancelBtn, View.GONE);
            }
        } else {
            ViewUtils.setText(mConfirmBtn, "");
            ViewUtils.setText(mCancelBtn, "");
            ViewUtils.visibility(mConfirmBtn, View.GONE);
            ViewUtils.visibility(mCancelBtn, View.GONE);
            ViewUtils.visibility(mConfirmingAreaView, View.GONE);
        }

        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    /**
     * Конфигурировать фоновые ресурсы кнопок подтверждения и отмены по пользовательским параметрам.
     */
    private void configureConfirmingButtonsBackground() {
        if (mUserLayoutParams != null) {
            if (mConfirmBtn != null) {
                // A resource id of 0 or more takes precedence over a drawable; a negative id means
                // "not set".
                if (mUserLayoutParams.mConfirmBackgroundResourceID >= 0) {
                    mConfirmBtn.setBackgroundResource(mUserLayoutParams.mConfirmBackgroundResourceID);
                } else if (mUserLayoutParams.mConfirmBackgroundDrawable != null) {
                    mConfirmBtn.setBackgroundDrawable(mUserLayoutParams.mConfirmBackgroundDrawable);
                }

                // Fixed side padding of 7 px is applied only when default backgrounds are in use.
                if (!mUserLayoutParams.mIsUseCustomBtnBackgrounds) {
                    mConfirmBtn.setPadding(7, mConfirmBtn.getPaddingTop(), 7, mConfirmBtn.getPaddingBottom());
                }
            }

            if (mCancelBtn != null) {
                if (mUserLayoutParams.mCancelBackgroundResourceID >= 0) {
                    mCancelBtn.setBackgroundResource(mUserLayoutParams.mCancelBackgroundResourceID);
                } else if (mUserLayoutParams.mCancelBackgroundDrawable != null) {
                    mCancelBtn.setBackgroundDrawable(mUserLayoutParams.mCancelBackgroundDrawable);
                }

                if (!mUserLayoutParams.mIsUseCustomBtnBackgrounds) {
                    mCancelBtn.setPadding(7, mCancelBtn.getPaddingTop(), 7, mCancelBtn.getPaddingBottom());
                }
            }

            mBannerAreaView.requestLayout();
            mBannerAreaView.invalidate();
        }
    }

    /**
     * Запустить автоматическое закрытие баннера по таймауту.
     */
    private void configureTimeout() {
        Integer timeoutMillis = null;
        // A timeout of 0 is turned into -1, so a zero timeout means "never auto-close" rather than
        // "close at once"; the negative value then skips the postDelayed below.
        if (mBanner.getTimeOutSec() == 0) {
            mBanner.setTimeOutSec(-1);
        }

        if (mBanner.getTimeOutSec() >= 0) {
            // Seconds are multiplied as int before boxing, so for example 5 gives 5000 ms; values
            // above about 2147483 seconds would overflow int.
            timeoutMillis = mBanner.getTimeOutSec() * 1000;
        }

        // On a repeated announce the banner is already STATE_BEING_SHOWN, so the running
        // auto-close timer keeps its original deadline instead of restarting.
        if (STATE_BEING_SHOWN != mState) { // Не перезапускаем, если баннер уже показывается
            resetAutoClose(timeoutMillis);
        }
    }

    private void addOnGlobalLayoutListener() {
        mBannerAreaView.getViewTreeObserver().addOnGlobalLayoutListener(new YPLBannerViewClosure(this));

        // Обновить разметку
        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    static int getBannerAreaID(Activity context) {
        return ResourcesUtils.getId(context, YPL_BANNER_RES_AREA);
    }

    static int getBannerAtopLayoutID(Activity context) {
        return ResourcesUtils.getLayoutId(context, YPL_BANNER_RES_ATOP);
    }

    /**
     * Обработать реакцию на баннер: отправить отчёт и запустить синхронизацию
     *
     * @param reactionType константа с режимом работы
     */
    private void handleReactionType(String reactionType) {
        Bundle report = null;
        Bundle sync = null;

        // REACTION_TYPE_NULL produces neither a report nor a sync request; hide(..., true) with it
        // only closes the banner.
        if (!REACTION_TYPE_NULL.equals(reactionType)) {
            // When the presentation listener returned null layout params, no report or sync is
            // sent for any reaction.
            if (!isBad()) { // Если параметры отображения заданы
                if (REACTION_TYPE_NOTHING_YET.equals(reactionType)) {
                    sync = new Bundle();
                    sync.putString("CAUSE", "CAUSE_BANNER_POPPED");
                    sync.putString("SYNC_DATA", mBanner.getCampaignID());

                    report = new Bundle();
                    report.putInt("REPORT_ACTION", 1);
                    report.putString("REPORT_TYPE", "NONE");

                } else if (REACTION_TYPE_IGNORED.equals(reactionType)) {
                    long lastBannerTime = YPLActivityBackgroundManager.getLastPauseTime();

                    report = new Bundle();
                    report.putInt("REPORT_ACTION", 2);
                    report.putString("REPORT_TYPE", "NONE");
                    report.putLong("REPORT_FINISH_TIME", lastBannerTime);

                } else if (REACTION_TYPE_IGNORED_BY_TIMER.equals(reactionType)) {
                    // The finish time is computed, not measured: start time plus the configured
                    // timeout, for example a start at 1000 with a 5 s timeout gives 6000. This
                    // assumes configureTimeout has already replaced a 0 timeout with -1 only when
                    // the timer was never armed.
                    long lastBannerTime = mStartTimeDisplaying + mBanner.getTimeOutSec() * 1000;

                    report = new Bundle();
                    report.putInt("REPORT_ACTION", 3);
                    report.putString("REPORT_TYPE", "NONE");
                    report.putLong("REPORT_FINISH_TIME", lastBannerTime);

                } else {
                    long nowTime = System.currentTimeMillis();

                    report = new Bundle();
                    // Manual close, link follow and any unrecognised reaction type all share
                    // action 3 with the timer case; only REPORT_TYPE and the finish time tell them
                    // apart. An unrecognised type leaves REPORT_TYPE unset.
                    report.putInt("REPORT_ACTION", 3);
                    if (REACTION_TYPE_CLOSED_MANUALLY.equals(reactionType)) {
                        report.putString("REPORT_TYPE", "CLOSE");
                    }

                    if (REACTION_TYPE_FOLLOWED_LINK.equals(reactionType)) {
                        report.putString("REPORT_TYPE", "CLICK");
                    }

                    report.putLong("REPORT_FINISH_TIME", nowTime);

                    sync = new Bundle();
                    sync.putString("CAUSE", "CAUSE_BANNER_REACTED");
                    sync.putString("SYNC_DATA", mBanner.getCampaignID());
                }

                if (report != null) {
                    report.putString("REPORT_URL", mBanner.getCampaignReportUrl());
                    report.putString("REPORT_CAMPAIGN_ID", mBanner.getCampaignID());
                    report.putInt("REPORT_EXPOSURE_NUM", mBanner.getCampaignExposures());
                    report.putLong("REPORT_START_TIME", mStartTimeDisplaying);
                    report.putString("REPORT_PKG", mPkg);
                }

                // The report reaches the callback even when it is null, which can only happen if
                // report was never built; every branch above builds one.
                if (mReportableCallback != null) {
                    mReportableCallback.report(report);
                }

                // The sync service is started only for the first display and for reactions in the
                // last branch; ignored reactions report but do not sync. If the activity is
                // already collected the sync is dropped silently.
                Context ctx = (Context) mActivity.get();
                if ((ctx != null) && (sync != null)) {
                    final Intent intent = new Intent("com.yandex.promolib.intent.action.YPLSynchronizingAdsService");
                    // The explicit package limits the intent to a service in the host application.
                    intent.setPackage(ctx.getPackageName());
                    intent.putExtras(sync);

                    ctx.startService(intent);
                }
            }
        }
    }

    /**
     * Скрывает баннер со страницы. Не устанавливает себе статус.
     *
     * @param activity страница - владелец
     */
    public static void hide(Activity activity) {
        // Static form hides every possible banner view in the activity and leaves any
        // YPLBannerView state untouched.
        if (activity != null) {
            // Скрываем все возможные id баннеров
            int atopLayoutId = getBannerAtopLayoutID(activity);
            // An id of 0 means the resource name is not found in the host application, so that
            // view is skipped.
            if (atopLayoutId != 0) {
                View atopView = activity.findViewById(atopLayoutId);
                if (atopView != null) {
                    atopView.setVisibility(View.GONE);
                }
            }

            int areaId = getBannerAreaID(activity);
            if (areaId != 0) {
                View areaView = activity.findViewById(areaId);
                if (areaView != null) {
                    areaView.setVisibility(View.GONE);
                }
            }

            View baseView = activity.findViewById(R.id.ypl_banner_image);
            if (baseView != null) {
                ((ViewGroup) baseView.getParent()).removeView(baseView);
            }
        }
    }

    /**
     * Можно ли показывать баннер на активити? Определяется слушателем активити
     * или META_DATA {@link #META_DATA_PROMOLIB_BANNER_DISABLED}<br>
     *
     * @param activity activity for checking
     * @return true - показ возможен；false - показ запрещён
     */
    public static boolean isPossiblyToShowOnActivity(Activity activity) {
        boolean isPossible = false;
        if (activity != null) {
            // A PresentationListener activity decides by itself and the meta-data is not read;
            // otherwise the banner is allowed unless the flag is true. A null activity always
            // gives false.
            if ((activity != null) && (activity instanceof YPLBannerLayoutParams.PresentationListener)) {
                isPossible = ((YPLBannerLayoutParams.PresentationListener) activity).isAbleToAnnouncements();

            } else {
                isPossible = !MetaDataUtils.getActivityMetaData(activity)
                        .getBoolean(META_DATA_PROMOLIB_BANNER_DISABLED, false);
            }
        }

        return isPossible;
    }

    /**
     * Установить задержку анимации скрытия баннера.
     *
     * @param milliseconds милисекунды
     */
    public void setFadeOutDelayMillis(int milliseconds) {
        mFadeOutDelayMillis = milliseconds;
    }

    /**
     * Вызов функции обратного вызова - завершение анонса баннера.
     *
     * @param success 'false' если анонс не состоялся {@link #announce}
     */
    final void onAnnouncementFinished(boolean success) {
        if (mAnnounceCallback != null) {
            mAnnounceCallback.onAnnouncementFinished(success);
        }
    }

    /**
     * Cбросить функцию {@link #autoCloseBanner} добавить на таймаут.
     * Если timeoutMillis == null, то просто сбрасывает. Если не null то добавляет после сброса задачу
     * с таймаутом.
     *
     * @param timeoutMillis таймаут
     */
    private void resetAutoClose(Integer timeoutMillis) {
        mHandler.removeCallbacks(autoCloseBanner);

        if (timeoutMillis != null) {
            mHandler.postDelayed(autoCloseBanner, timeoutMillis);
        }
    }

    /**
     * Анонс баннера.
     *
     * @return 'true' if banner opened, 'false' - else
     */
    public boolean announce() {
        // A closed banner is never shown again; the callback is still told the announcement
        // failed.
        if (STATE_CLOSED == mState) {
            onAnnouncementFinished(false);
            return false;
        }

        Activity activity = (Activity) mActivity.get();
        if (activity == null) {
            onAnnouncementFinished(false);
            return false;
        }

        // A PresentationListener activity can veto the banner by returning null params from
        // onPreStartPresentation.
        if (!configureLayoutParams()) {
            onAnnouncementFinished(false);
            return false;
        }

        // Инфлайтим баннер
        buildBannerAreaView(activity);
        // Делаем его невидимым до полной разметки
        ViewUtils.visibility(mBannerAreaView, View.INVISIBLE);

        // При первом показе запоминаем время начала и репортим показ
        if (mState == STATE_NONE) {
            mStartTimeDisplaying = System.currentTimeMillis();
            handleReactionType(REACTION_TYPE_NOTHING_YET);
        }

        // Must run before mState becomes STATE_BEING_SHOWN, otherwise the first announce would
        // never arm the timer.
        configureTimeout();

        mState = STATE_BEING_SHOWN;
        mCloseBtn = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_CLOSE);
        mLogoView = (ImageView) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_ICON);
        if (mLogoView != null) {
            // Clears any bitmap left on a reused view; configureLogo sets the current one
            // afterwards.
            mLogoView.setImageBitmap(null);
        }

        // Order matters: configureViewsByType and configureLogo need mCloseBtn and mLogoView found
        // just above, and configureReactions relies on the buttons chosen in
        // configureConfirmingArea.
        configureViewsByType();
        configureLogo();
        configureReactions();
        addOnGlobalLayoutListener();

        return true;
    }

    /**
     * Достроить баннер в HierarchyView.
     *
     * @param activity активити
     */
    protected void buildBannerAreaView(Activity activity) {
        // Lookup order is user-supplied view, then an area already in the activity, then a freshly
        // inflated overlay added over the whole content.
        int areaId = getBannerAreaID(activity);

        mBannerAreaView = null;
        if (mUserLayoutParams.mAnnouncingView != null) {
            mBannerAreaView = mUserLayoutParams.mAnnouncingView;
        }

        if (mBannerAreaView == null) {
            mBannerAreaView = activity.findViewById(areaId);
        }

        if (mBannerAreaView == null) {
            // The overlay is added with MATCH_PARENT in both directions, and the area is then
            // found inside it by id.
            activity.addContentView(LayoutInflater.from(activity).inflate(getBannerAtopLayoutID(activity), null),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBannerAreaView = activity.findViewById(areaId);
        }
    }

    /**
     * Указать для RelativeLayout{@link RelativeLayout} вверху или внизу.
     *
     * @param banner баннер с позицией
     * @param param  параметры разметки баннера
     */
    protected void configurePosition(Banner banner, RelativeLayout.LayoutParams param) {
        switch (banner.getPosition()) {
            case "bottom":
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                break;

            case "top":
                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                break;

        }

        // User params are merged last, so they override the top or bottom rule set just above. An
        // unknown position string adds no rule.
        YPLBannerLayoutParams.mergeParams(param, mUserLayoutParams);
    }

    /**
     * Сконфигурировать вьюшки баннера: текстовый тип, текстовую область и кнопки.
     */
    protected void configureViewsByType() {
        // Установливаем параметры - текстовый тип баннера.
        configureTextType();

        // Заголовок и текст баннера показываются, если заданы.
        configureTextArea();

        // Кнопки подтверждения и отмены видны, если заданы их подписи.
        configureConfirmingArea();
    }

    /**
     * Функция конфигурировать текст в баннера. Показывает или убирает текстовые поля
     */
    private void configureTextArea() {
        mTextArea = ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_TEXT_AREA);
        // The whole text area is hidden only when both title and text are empty; otherwise each
        // field is shown or hidden separately.
        if (StringUtils.isNullOrEmpty(mBanner.getTitle()) && StringUtils.isNullOrEmpty(mBanner.getText())) {
            ViewUtils.visibility(mTextArea, View.GONE);
        } else {
            ViewUtils.visibility(mTextArea, View.VISIBLE);
            mTitleView = (TextView) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_TITLE);
            if (StringUtils.isNullOrEmpty(mBanner.getTitle())) {
                ViewUtils.visibility(mTitleView, View.GONE);
            } else {
                ViewUtils.visibility(mTitleView, View.VISIBLE);
                ViewUtils.setText(mTitleView, mBanner.getTitle());
            }

            mMessageView = (TextView) ResourcesUtils.getView(mBannerAreaView, YPL_BANNER_RES_MESSAGE);
            if (StringUtils.isNullOrEmpty(mBanner.getText())) {
                ViewUtils.visibility(mMessageView, View.GONE);
            } else {
                ViewUtils.visibility(mMessageView, View.VISIBLE);
                ViewUtils.setText(mMessageView, mBanner.getText());
            }
        }
    }

    /**
     * Показать иконку баннера, если задан файл картинки, иначе скрыть.
     */
    private void configureLogo() {
        if (mLogoView != null) {
            // The icon depends on an image file being named, but the bitmap comes from a weak
            // reference and may already be null, leaving a visible empty icon.
            if (!StringUtils.isNullOrEmpty(mBanner.getImageFile())) {
                mLogoView.setVisibility(View.VISIBLE);
                mLogoView.setImageBitmap(null);
                mLogoView.setImageBitmap((Bitmap) mBannerBitmap.get());
                mBannerAreaView.requestLayout();
                mBannerAreaView.invalidate();
            } else {
                mLogoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Установка слушателей нажатия
     */
    private void configureReactions() {
        if (mCloseBtn != null) {
            // Mirrors configureTextType: the close icon gets a listener only when it is shown.
            if (!mBanner.hasCancelButton()) {
                mCloseBtn.setVisibility(View.VISIBLE);
                mCloseBtn.setOnClickListener(mReactionCloseOnClickListener);
            }
        }
        if (mBanner.hasButtons()) {
            if (mCancelBtn != null) {
                mCancelBtn.setOnClickListener(mReactionCloseOnClickListener);
            }
            if (mConfirmBtn != null) {
                mConfirmBtn.setOnClickListener(mReactionOnClickListener);
            }
        }
    }

    /**
     * @return картинка баннера или null
     */
    public final Bitmap getBannerBitmap() {
        return (Bitmap) mBannerBitmap.get();
    }

    public final boolean isCustomView() {
        return (mUserLayoutParams != null) && mUserLayoutParams.isCustomPositioning();
    }

    Bundle getBannerExtraData() {
        Bundle data = new Bundle();

        if (mBanner.getSerpPosition() >= 0) {
            data.putInt("SERP_POSITION", mBanner.getSerpPosition());
        }

        data.putString("BANNER_POSITION", mBanner.getPosition());

        return data;
    }

    /**
     * @return инфо о нужном баннере
     */
    public Banner getBannerInfo() {
        return mBanner;
    }

    /**
     * @return время начала отображения баннера
     */
    public long getStartTimeDisplaying() {
        return mStartTimeDisplaying;
    }

    /**
     * Возвращает пользовательский обработчик нажатия на кнопку подтверждения, если он задан
     *
     * @return userClickConfirmActionListener
     */
    public View.OnClickListener getUserOnClickListener() {
        return (mUserLayoutParams != null) ? mUserLayoutParams.mOnClickConfirmActionListener : null;
    }

    /**
     * Скрывает баннер со страницы и помечает его закрытым. Может вызвать {@link #handleReactionType(String)}
     *
     * @param reactionStatus режим в каковом будет помечен баннер
     * @param state          нужно ли обработать реакцию
     */
    public void hide(String reactionStatus, boolean state) {
        // The will-close and did-close callbacks fire only while the state is not yet
        // STATE_CLOSED, so hiding an already closed banner does not notify the listener again. The
        // state therefore has to change only after both callbacks.
        final boolean wasClosed = isClosed();
        final int closeReason = closeReasonOf(reactionStatus);
        onBannerWillClose(closeReason);

        if (isCustomView()) {
            // A custom view is only made GONE; the static hide is used for the built-in area and
            // also removes the image view from its parent.
            ViewUtils.visibility(mUserLayoutParams.mAnnouncingView, View.GONE);
        } else {
            hide((Activity) mActivity.get());
        }

        onBannerDidClose(closeReason);

        mState = STATE_CLOSED;
        // Cancels a pending auto-close, so a banner closed by hand is not reported a second time
        // by the timer.
        resetAutoClose(null);

        if (state) {
            handleReactionType(reactionStatus);
        }

        // The controller takes the reaction once: 3 is a click on the link, 4 a close by the user;
        // any other action (the timer, leaving the activity) only ends the banner's exposure.
        if ((mController != null) && !wasClosed) {
            mController.onReaction(REACTION_TYPE_FOLLOWED_LINK.equals(reactionStatus) ? 3
                    : REACTION_TYPE_CLOSED_MANUALLY.equals(reactionStatus) ? 4 : 0);
        }
    }

    /**
     * The host listener's close reason for a reaction.
     */
    private static int closeReasonOf(String reactionStatus) {
        if (REACTION_TYPE_CLOSED_MANUALLY.equals(reactionStatus)) {
            return YPLBannerListener.CLOSE_REASON_CLOSED_MANUALLY;
        } else if (REACTION_TYPE_FOLLOWED_LINK.equals(reactionStatus)) {
            return YPLBannerListener.CLOSE_REASON_FOLLOWED_LINK;
        } else if (REACTION_TYPE_IGNORED_BY_TIMER.equals(reactionStatus)) {
            return YPLBannerListener.CLOSE_REASON_IGNORED_AFTER_TIMEOUT;
        }
        return YPLBannerListener.CLOSE_REASON_IGNORED;
    }

    /**
     * Закрыть баннер, но с отложенным действием. Если delay null или <= 0ms, то закрыть сразу.
     *
     * @param reactionStatus режим каким будет помечен баннер
     * @param milliseconds   милисекунды
     */
    public void hideBannerDelayMillis(final String reactionStatus, final Integer milliseconds) {
        // Zero, negative or null delays close at once; otherwise the close and its reaction are
        // posted on the same handler as the auto-close timer.
        if ((milliseconds != null) && (milliseconds > 0)) {
            mHandler.postDelayed(new YPLBannerViewClosure5(this, reactionStatus), milliseconds);

        } else {
            hide(reactionStatus, true);
        }
    }

    /**
     * A banner is bad when the presentation listener returned null params; bad banners send no
     * reports.
     */
    public boolean isBad() {
        return mUserLayoutParams == null;
    }

    public boolean isClosed() {
        return STATE_CLOSED == mState;
    }

    public void onBannerDidClose(@YPLBannerListener.CloseReason int closeReason) {
        if ((mController != null) && !isClosed()) {
            mController.onBannerDidClose(closeReason);
        }
    }

    public void onBannerDidDisplay(Activity activity) {
        if (mController != null) {
            mController.onBannerDidDisplay();
        }
    }

    public void onBannerWillClose(@YPLBannerListener.CloseReason int closeReason) {
        if ((mController != null) && !isClosed()) {
            mController.onBannerWillClose(closeReason);
        }
    }

    public void onBannerWillDisplay(Activity activity) {
        if (mController != null) {
            mController.onBannerWillDisplay();
        }
    }

    /**
     * Открыть ссылку баннера.
     *
     * @return 'true' ссылка открыта 'false' активити нет или открыть не удалось
     */
    public boolean processOnClick() {
        // With a controller the host's listener may take the link first (YPLBannerListener.onBannerClick).
        if (mController != null) {
            mController.processOnClick();
            return true;
        }
        boolean result = false;
        Activity activity = (Activity) mActivity.get();
        if (activity != null) {
            try {
                // Any failure, including a null or unparsable link or no matching activity, is
                // logged and returns false instead of throwing. NEW_TASK lets the link open in its
                // own task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mBanner.getHrefUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                result = true;

            } catch (Exception ex) {
                DebugUtils.logE(TAG, "Exception while processing OnClick", ex);
            }
        }

        return result;
    }

    /**
     * Привязать Activity к инфо о нужном баннере
     *
     * @param activity ссылка на активити
     */
    public void setActivity(WeakReference activity) {
        mActivity = activity;
    }

    /**
     * Задать картинку
     *
     * @param bm Bitmap
     */
    public void setBannerBitmap(Bitmap bm) {
        // Only a weak reference is kept, so the caller must hold the bitmap for as long as the
        // icon should appear.
        mBannerBitmap = new WeakReference(bm);
    }

    /**
     * Установить получателя отчётов о показе и реакциях на баннер
     *
     * @param reportable reportable
     */
    public void setReportableCallback(Reportable reportable) {
        mReportableCallback = reportable;
    }

    public void setController(YPLBannerController controller) {
        mController = controller;
    }

    /**
     * A text banner can be shown as it is; the other kinds need their image.
     */
    @Override
    public boolean isValid() {
        return mBanner.isTextType() || (getBannerBitmap() != null);
    }

    @Override
    public void show(Activity activity) {
        setActivity(new WeakReference(activity));
        announce();
    }

    @Override
    public View getView() {
        return mBannerAreaView;
    }

    /**
     * A banner still shown when the promoter leaves the activity counts as ignored, until the
     * activity's last pause.
     */
    @Override
    public void onDeactivate() {
        if (STATE_BEING_SHOWN == mState) {
            hide(REACTION_TYPE_IGNORED, true);
        }
    }

    /**
     * Nothing to do: the auto-close timer skips its run while the application is paused.
     */
    @Override
    public void onPause() {
    }

    @Override
    public String getActionData() {
        return mBanner.getHrefUrl();
    }

    /**
     * Интерфейс, который вызывается при завершении анонсирования
     */
    public interface OnAnnouncement {
        public void onAnnouncementFinished(boolean announcementFinished);
    }

}
