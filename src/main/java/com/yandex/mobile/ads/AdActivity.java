/*
 * Runs one activity in one of two modes chosen by the intent's window_type extra: a full-screen
 * interstitial that shows an ad view with a close cross, or a browser window with a title, back
 * and forward buttons, a progress bar and a browserView that loads the URL from extra_browser_url.
 * onCreate reads the extras, builds the view tree for the chosen mode, sets it as content and then
 * signals readiness. Lifecycle callbacks and the callbacks this class implements report events as
 * integer result codes through the ResultReceiver passed in the intent, when one was given. Each
 * mode fills only its own fields, so the window-type checks decide which fields may be used.
 */
package com.yandex.mobile.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;

public final class AdActivity extends Activity implements d_2.c, p {
  /**
   * The fields from backgroundLayout to contentAnimator, plus interstitialAd and closeButton, are
   * set only in interstitial mode, and the browser widgets only in browser mode; each group stays
   * null in the other mode, and onDestroy, onPause and onResume check the window type before
   * touching them.
   */
  private RelativeLayout backgroundLayout;
  private RelativeLayout contentLayout;
  private ai adView;
  private View closeButton;
  private n interstitialAd;
  private ResultReceiver resultReceiver;
  private boolean openLinksInApp;
  private RelativeLayout rootLayout;
  private AdResources.e contentAnimator;
  private String browserUrl;
  private String windowType;
  private ImageView backButton;
  private ImageView forwardButton;
  private ProgressBar progressBar;
  private TextView titleView;
  private LinearLayout controlPanel;
  /**
   * Built in onCreate only for the browser type; every later call on it sits behind an
   * isBrowserWindow check or in a listener that exists only in browser mode.
   */
  d_2 browserView;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing or empty extra falls back to browser mode; any other value that matches neither
    // mode is kept as is and handled below.
    final String windowTypeCandidate = getIntent().getStringExtra("window_type");
    windowType = TextUtils.isEmpty(windowTypeCandidate) ?
        "window_type_browser" : windowTypeCandidate;

    // Window features must be requested before setContentView adds content, so this comes before
    // any view is built.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Interstitial windows hide the status bar; the browser window only sets the stable-layout
    // flag on the decor view, and only when r.c(16) returns true.
    if (isInterstitialWindow()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else if (isBrowserWindow() && r.c(16)) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    rootLayout = new RelativeLayout(this);
    if (isInterstitialWindow()) {
      rootLayout.setBackgroundDrawable(AdResources.b.b);
    } else {
      rootLayout.setBackgroundDrawable(AdResources.b.a_5);
    }

    // Read before any branch because both modes report readiness and lifecycle through it; when it
    // is null, sendToReceiver drops every event.
    resultReceiver = readResultReceiver();

    if (isInterstitialWindow()) {
      // The ad must be read before applyScreenOrientation, which does nothing while interstitialAd
      // is null.
      interstitialAd = readInterstitialAd();
      openLinksInApp = readOpenLinksInApp();
      applyScreenOrientation();

      // ah receives the ad read above even when it is null; b then gets the String from m(), or
      // null when there is no ad.
      final ai view = new ah(this, interstitialAd);
      view.a((p) this);
      view.b(interstitialAd != null ? (String) interstitialAd.m() : null);
      adView = view;

      final AdResources.CrossView cross = new AdResources.CrossView(this);
      cross.a(1.0f);
      closeButton = cross;
      // Closing goes through finish(), so onDestroy later releases the ad view and sends the
      // closing code.
      closeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });
    } else if (isBrowserWindow()) {
      browserUrl = getIntent().getStringExtra("extra_browser_url");
      browserView = new d_2(this);
    } else {
      // finish() does not end onCreate: execution continues, but the second if/else has no branch
      // for an unknown type, so no content view is set and notifyWindowReady is never called.
      finish();
    }

    if (isInterstitialWindow()) {
      // The id is needed because the close button is placed with ALIGN_RIGHT and ALIGN_TOP rules
      // that refer to adView's id.
      adView.setId(2);

      contentAnimator = new AdResources.e(this);

      final RelativeLayout contentLayout = new RelativeLayout(this);
      contentLayout.setBackgroundColor(Color.TRANSPARENT);
      this.contentLayout = contentLayout;

      final RelativeLayout backgroundLayout = new RelativeLayout(this);
      backgroundLayout.setBackgroundDrawable(AdResources.b.c);
      this.backgroundLayout = backgroundLayout;

      RelativeLayout.LayoutParams adViewLayoutParams =
          AdResources.c.a(AdActivity.this, interstitialAd);
      contentLayout.addView(adView, adViewLayoutParams);

      // The content layout is enlarged by the close button size, limited by the screen size.
      final RelativeLayout.LayoutParams contentLayoutLayoutParams =
          AdResources.c.a(AdActivity.this, interstitialAd);
      // Example: if AdResources.c.a gives 300 by 250, k.a(this, 25.0f) gives 50 and k.a(this)
      // gives 320, the width becomes min(350, 320) = 320 and the height min(300, k.b(this)).
      final int startContentLayoutDimension = com.yandex.mobile.ads.e.k.a(this, 25.0f);
      final int endContentLayoutWidth = Math.min(contentLayoutLayoutParams.width + startContentLayoutDimension,
          com.yandex.mobile.ads.e.k.a(this));
      final int endContentLayoutHeight = Math.min(startContentLayoutDimension + contentLayoutLayoutParams.height,
          com.yandex.mobile.ads.e.k.b(this));

      contentLayoutLayoutParams.width = endContentLayoutWidth;
      contentLayoutLayoutParams.height = endContentLayoutHeight;
      // contentLayout gets the widened params while backgroundLayout gets the ad's own params, so
      // the two layers differ by the amount added above.
      contentAnimator.b(contentLayout, contentLayoutLayoutParams);
      contentAnimator.a(backgroundLayout, adViewLayoutParams);

      // Same value as startContentLayoutDimension; halving with a right shift rounds down, so 51
      // gives 25.
      final int crossDimension = com.yandex.mobile.ads.e.k.a(this, 25.0f);
      final int crossDimensionHalf = crossDimension >> 1;
      final RelativeLayout.LayoutParams crossLayoutParams =
          new RelativeLayout.LayoutParams(crossDimension, crossDimension);
      crossLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, adView.getId());
      crossLayoutParams.addRule(RelativeLayout.ALIGN_TOP, adView.getId());

      // Read back from adView, which received adViewLayoutParams through addView above.
      final ViewGroup.LayoutParams adLayoutParams = adView.getLayoutParams();
      final boolean onOpposite = adLayoutParams.width + crossDimension >= com.yandex.mobile.ads.e.k.a(this);
      final boolean atTop = crossDimension + adLayoutParams.height >= com.yandex.mobile.ads.e.k.b(this);
      int topAndRightMargin = crossDimensionHalf;
      // A negative margin pushes the cross past the ad's top-right corner by half its size; when
      // the ad plus the cross would reach k.a(this) in width or k.b(this) in height, the margin
      // stays positive and moves the cross inward. Example: cross 50, ad width 300, k.a(this) 320:
      // 350 >= 320, so the margin stays +25.
      if (!onOpposite && !atTop) {
        topAndRightMargin = -topAndRightMargin;
      }
      crossLayoutParams.setMargins(0, topAndRightMargin, topAndRightMargin, 0);
      contentLayout.addView(closeButton, crossLayoutParams);

      // Add layer layout to root
      rootLayout.addView(contentAnimator, AdResources.c.a(this, null));
      setContentView(rootLayout);

      // Sent only after setContentView, so the receiver hears of readiness once the view tree is
      // in place.
      notifyWindowReady();
    } else if (isBrowserWindow()) {
      final LinearLayout controlPanel = new LinearLayout(this);
      // The id anchors the BELOW rules of the progress bar and browserView further down.
      controlPanel.setId(1);
      controlPanel.setOrientation(LinearLayout.HORIZONTAL);
      controlPanel.setBackgroundColor(AdResources.a.c);
      this.controlPanel = controlPanel;

      // One line, cut with an ellipsis at the end, so a long title never wraps inside the
      // fixed-height panel.
      final TextView titleView = new TextView(this, null, android.R.style.Widget_TextView);
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          AdResources.f.BROWSER_CONTROL_PANEL_TITLE_TEXT_SIZE.c(AdActivity.this));
      titleView.setGravity(Gravity.CENTER);
      titleView.setEllipsize(TextUtils.TruncateAt.END);
      titleView.setTypeface(Typeface.SANS_SERIF);
      titleView.setMaxLines(1);
      titleView.setSingleLine(true);
      titleView.setHorizontallyScrolling(false);
      titleView.setHorizontalFadingEdgeEnabled(false);
      titleView.setVerticalScrollBarEnabled(false);
      titleView.setVerticalFadingEdgeEnabled(false);
      titleView.setTextColor(getResources().getColor(android.R.color.primary_text_light));
      final int padding = com.yandex.mobile.ads.e.k.a(this, 8.0f);
      titleView.setPadding(padding, 0, padding, 0);
      this.titleView = titleView;

      // Both icons come from inline image data; the back button's padding argument is 2 smaller
      // than the forward button's before it is passed to k.a.
      final ImageView backButton =
          AdResources.d.a(AdActivity.this, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA3NpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDIxIDc5LjE1NDkxMSwgMjAxMy8xMC8yOS0xMTo0NzoxNiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDplYTU1MjZhNi03OTE2LTRmMTgtODYzMS0yNzhhZDExMmYzZTEiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NjU5RTY2QUVFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NjU5RTY2QURFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChNYWNpbnRvc2gpIj4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6OTI2NGYzMTUtN2UxOS00ZmMzLWEwMTMtMTk4Y2FmMzE3ODYyIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOmVhNTUyNmE2LTc5MTYtNGYxOC04NjMxLTI3OGFkMTEyZjNlMSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PjfoweoAAAlESURBVHjazFsJbFRlEP53W1tLW6BUkEKxUEAsFZDLqERbFChERA4FQfDkkHgBUUPkiOFOUKKCQJEYPDAaBVSQoiCHGMpRRA5BEctRobRAOZeCQOsM/R6dPnf3vX373m4n+bLXO/6ZN//MN/P/61LOSyKhNaE54TZCfUJtQi1CJI65SjhLOEMoJBwhHCDsIZxwcnAuh66bTniQ0J6QEuS1jhI2E1YT/qzOBogl9CZ0JyQ7ZFj2jJWE5YSL1cUA7MqPQ/lY8X0ZYSdhK14vED4kRNtwz/OEZYSvcN2wGIDPfZgwnBAvvvcQficshfLl4renCM9auFcepsEjuinFcSObsEp3H8cNwMFsLCHNzzH8ZPoTSsV3UYSPCA11x/Lgj8PFD+P9eVyDX08SijDeToQhhNvF+RwspyGAOm6ALoQxhBh8LiZ8g/cNCG0JJYR3oIxeWPm+hK7wnN2Et3COL5lEcMMQnCn2w5gvIcsoxISZhPVOGYAH8CIGrz01dvHJiAFFMAY/jX8JN+HVl3AsaEfYhjToT0YS7oPx2O3fg6I1CM8T+ghdOC7MRwyyzQCszDhCBj6fwVPZgc8/4hiFQJeMNLiCsMDAEHZIR8J4Qk183ojxXbXDAExWphM6iFT0miAokQh48T7OPwQvyXfQAHWRgSaLFMxBc4KRESJMuP0EuJ9Mew/gwkxSphIa+7lGbbC/NQ4pfydhFqbGbMJdhFtgCI5JvwRjgFdAbPQSR2hDyCTc4ePcTYT3kTGuIkIX26w8T7MpiCdMtb/EdGwHr0jF1PzVigG6IMf7iwu1fPy2GmxtOyEHXsCDXWezATzQgb2wG57+GsSADEzLVvDU/EBiwG2IpDGI9oGmSx7EBwiWoRKOUUMR/U/gczQMxFxkGAxhaACe9/N0RMNIOCVtIFyBm/+lQi/6YC1JFuu5izBKzxi9GaAfCIZZMRVtHZQU6MGkqx7hC93v18RUn44Y4dMAnEcXI8iZcf19hNGEyyp88iRc/xxcvylqh6N4KC3gzVGYkoMRO264jZT+UN4MR+AbvBlm5RXYoPbwaiLYTRQ1SDQKphQE4wGoR/6nZBzcJ9bETdnSr1opPhyQBPCSAcg+OSimpNwMz66DAmugVkbLNMh8/h6TN2V+UKCqh1yCF7KLf0poQuiBNlwyMtlxpOFEMRX2Sg/g18/B2OTcLwD1LQI47w8idFbVR3qgIEr08ftORH/W6RMYJR/n3IgBbaC8flpMBJeXDc5BsGppNTFAXz/Ka7GhHtLzD1CcGWIzwgFtCgwApZVP/wLIkJRSlK/FVjswNkoalGkH7uIvRvRCbNuA9y7okqcpy+6fpCq6ri3w3RZ0faTcjQvsAa0tCpPy7K2LLPQXzyEFJoE3PBOJiyUJUtMYF2Y3b0Q4jV7eMjRAtsKqoxFV14EJngqhAV5W1pqrNQVh47RYh10nXRywDcRiBb7/GBVWV13KY6PMQKnZEeVnqKQBip5g0qYm6RFID61RRLwLF8nFk22ItFKEjCDn/hVMhTUhfvrnQWjSLZ7vErGuwC06KIU6Pl+AGDAdrj5TtL3CLfcHeb5WpTZyo/RVfogNFw9fg0xcEt8nIyi6Q6x8c5GyrYq2mJIUKbi/Pzf+DnmzG8pK7stngUmeQn7dCk/5GRWYU2IH/9DGF+dCwOMcye3kuQYnZiLvdoKy3sR0RzaIOTyH0DKIaxzAAy1xi2rKjGXXowF50GB+TnIwXnAAeyPIpovmATXcytrqkNHq773g3QMRse0WzlSzgzhf8063W1gjxuTJ3Fy41SRbG44Su64DRtAWYK/5ULDEhAdciQQ9TBBTwUiyAhxoNErtuTYboAxesAJ1TAn6FCUizY0gPOEjjlznFJFgdQkm2Rwf38XCYHuqit78FgeKqIN+YtICxCT9anSUxmjdqnIFt5GJm7Hrx1sYZAwI1UIYMEKFRhJAnfWixaVCtyBA9U1E7qMqwOVnnXAdPg6dm97Knt0iRvfTB/ki9AdYDkfAShk4kGuAkwYX/ZvwaJAMMB7tt54w+llwfLunRyEKJ8kc9wuvWOrWemOiM2Qk/6iKxqMdUhtNjUXK/wJrMJwhx0sK1WSPGy5xTDQ8zAiXyZdtHqhTewgKdelPS+HcFzzjFt0fzQPqmLgoT5Nsm1yWC5OJ8CwnRG60/A3FlELtcmMea4HNHUCa4w7R1CA5P7vjSGWwhh+k9BLvS0RQXC0NsFu4SvcA6PFP4OUei4M75uCTv17ugoRpGSxdFEP50gDsysvxvgm4vFnZATZmRY47nAYTBefYLqL/KiVcXtb8WqNgSIA3SrPYlcl22AAekbnSRMxZ6c0AHsxrBW6dYfImTI9bBFCFHUbPYLzysmHBZjmEvJ8rgt8SWfq7vBCUxXjl6Pm0iT4BG2ueicHwRsbHVOhXlHjlaDAIXwm8+6I3D1BgY4vwnkvY50zcoJXJgXyvwrOclqoqW+FzlW6XuTc6y9te9+F9PxMBsZkJksPNkflhUD5TVWzo1oL1Wl91sbeOTzZ6BOwVvAPD1xY3bpd38FGv78KUyguD8skweix0GKa8LOX5y/edwdAUAtco5X3XV7aquqGqAErnotkSDuEaYw76AOUIuJu8HRhhEEG5Zd4SF2wD4qNnfkNU5a4SnuNj0PwI19YZHsssUVzxwu+3vg42akzkwYqpCIrtkcKkckORCrk+mCLiRzgkAVOyuSA8c/ydYKYzk4tU1xBG4DWBzYI0JSMQ8hrh0jAqn4wn3wSf+UFNMyrYzBigDMWS5gm8TSZLVW6f2QmOfRnGKguD8plouWk7RdaiUDNcoQpkTYCPfUFVbKXT0hszR/5/wCX8HhXiuc9ZaoSu4uM2/AKzpbrLorVfV5Vt9EIwwY0hVJzHzcv6vO5QTzDNt1WAG7Kt/mmKq6qxOhbInPsz1PblDiqeAWrbVHzPfGOGCtGfpuS5WZgWtXQ8IAcp067/BySiUdNTVV2W42bqQtDskP5tTgpzBV596aOqri7xgPaiDmca+oequr/AaG5zhckr0W3BRVy6UnoJYpAnWJeyS+LwhLqJVKSXYtTmp0CaPOJc3s6q/dXF11piPp72ygCMGTIDSGFq/BCIU2oQ9ylH+2o7enj5TgQVp4XjA2/CSgEagLHFqMoV6VLgNDzkCKj4bqfrif8EGADQ1iXZeIK9DwAAAABJRU5ErkJggg==", com.yandex.mobile.ads.e.k.a(AdActivity.this, AdResources.f.BROWSER_CONTROL_PANEL_BUTTON_PADDING.b(AdActivity.this) - 2));
      final ImageView forwardButton =
          AdResources.d.a(AdActivity.this, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA2tpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDIxIDc5LjE1NDkxMSwgMjAxMy8xMC8yOS0xMTo0NzoxNiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDo1OGQxOWE2NS0yODhhLTQ2MjctODllMi01ZGQyMzkxZjc5OTYiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NjU5RTY2QjJFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NjU5RTY2QjFFRkQ5MTFFMzhDMDlBNTRBQThBMUNENDAiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChNYWNpbnRvc2gpIj4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6QkM1NDk2MENFRkQ3MTFFMzhDMDlBNTRBQThBMUNENDAiIHN0UmVmOmRvY3VtZW50SUQ9InhtcC5kaWQ6QkM1NDk2MERFRkQ3MTFFMzhDMDlBNTRBQThBMUNENDAiLz4gPC9yZGY6RGVzY3JpcHRpb24+IDwvcmRmOlJERj4gPC94OnhtcG1ldGE+IDw/eHBhY2tldCBlbmQ9InIiPz4i7sDRAAACLElEQVR42uTbPU4CQRTA8fHRkRgLQkMCsbCw4QqeSTkDhQVR46X0HJhQkFDoBfRNnImbDbCzs+9j5jnJI1F3i/8vrMAA4P7WFOcVZ+7srnlonMZfQCP+BWeJ82wUYR7alqF1GgFi/CwcODGIEOMn4edZRBjhzSPOTeuEMc4dzhvOl7H4uC5xbv09YINzOHKihXvCqXgXmjceYIuzMojQFe+bt/GfoDWEpPjmo4AlhOT4NoAFhF7xxwBqRugdfwqgRoSs+HMANSFkx3cB1IAwKD4FoGSEwfGpACUikMT3ASgJgSy+L0AJCKTxOQCaCOTxuQAaCCzxQwAkEdjihwJIILDGUwBwIrDHUwFwIIjEUwJQIojFUwNQIIjGcwAMQRCP5wLIQVCJ92vE+LT1E+fd/b6/MG79rfm+w5VWvF8XAi9eFjhPZwKdVjznJdDnclCLlwLoQlCLlwRIRRCNlwbw65vomCoBzj3UaewsiQKkxKsggHL8wSnvMYJy/Mopb7SCcvzWKW+0gnI896aKCkDuCxsVBCgkXg0BCopXQYDC4sURoMB4UQQoNF4MAQqOF0GAwuPZEaCCeFYEqCSeDQEqimdBAKL4Bye4jUWJAETxH05+kSBApfFkCFBxPAkCVB4/GAEMxA9CACPx2QhgKD4LAYzF90YYGYyPK+nzCR5gjXNtLD4V4QYCwM5gfNfl4JvXHmCPc99AsBR/CmEXmvfNg/7D1+cXrvX1+R8BBgCgYlliXOirewAAAABJRU5ErkJggg==", com.yandex.mobile.ads.e.k.a(AdActivity.this, AdResources.f.BROWSER_CONTROL_PANEL_BUTTON_PADDING.b(AdActivity.this)));
      // Back and forward delegate to browserView's a_ and b; onBackPressed reuses a_ as well.
      backButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          browserView.a_();
        }
      });
      forwardButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          browserView.b();
        }
      });
      this.backButton = backButton;
      this.forwardButton = forwardButton;

      // Width 0 with weight 1 lets the title take all the width left after the two buttons.
      controlPanel.addView(titleView, new LinearLayout.LayoutParams(0,
          ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
      controlPanel.addView(backButton, AdResources.c.a());
      controlPanel.addView(forwardButton, AdResources.c.a());

      // Add control panel to root
      final RelativeLayout.LayoutParams controlPanelLayoutParams =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              AdResources.f.BROWSER_CONTROL_PANEL_HEIGHT.c(AdActivity.this));
      controlPanelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      rootLayout.addView(controlPanel, controlPanelLayoutParams);

      final ProgressBar progressBar =
          new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
      progressBar.setProgressDrawable(AdResources.b.d);
      progressBar.setProgress(0);
      // The range is 0 to 10000 because a(WebView, int) multiplies the reported progress by 100.
      progressBar.setMax(10000);
      this.progressBar = progressBar;

      final RelativeLayout.LayoutParams progressBarLayoutParams =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              com.yandex.mobile.ads.e.k.a(AdActivity.this, 2.0f));
      // Both the bar and browserView are placed BELOW the panel, so they overlap; browserView is
      // added later and would draw over the bar, which setProgressVisibility handles with
      // bringToFront.
      progressBarLayoutParams.addRule(RelativeLayout.BELOW, controlPanel.getId());
      rootLayout.addView(progressBar, progressBarLayoutParams);
      // Hidden until a progress callback or c() shows it.
      setProgressVisibility(View.GONE);

      final RelativeLayout.LayoutParams browserViewLayoutParams =
          new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      browserViewLayoutParams.addRule(RelativeLayout.BELOW, controlPanel.getId());
      rootLayout.addView(browserView, browserViewLayoutParams);

      setContentView(rootLayout);
      // Loading starts only after the content view is set; browserUrl is null when the extra was
      // absent and is passed as is.
      browserView.loadUrl(browserUrl);
      notifyWindowReady();
    }
  }

  /**
   * Any exception while reading the extra, including a failed cast to n, is swallowed and yields
   * null, so the ad view, applyScreenOrientation and a(String, Context) must cope with a missing
   * ad.
   */
  private n readInterstitialAd() {
    n interstitialAd = null;
    try {
      interstitialAd =
          (n) getIntent().getParcelableExtra("extra_interstitial_response");
    } catch (Exception exception) {
      // ignored, null is returned
    }
    return interstitialAd;
  }

  /**
   * A missing extra or any exception while reading it gives false, so links are then not opened in
   * the app.
   */
  private boolean readOpenLinksInApp() {
    boolean shouldOpenLinksInApp = false;
    try {
      shouldOpenLinksInApp = getIntent()
          .getBooleanExtra("extra_interstitial_isShouldOpenLinksInApp", false);
    } catch (Exception exception) {
      // ignored, false is returned
    }
    return shouldOpenLinksInApp;
  }

  /**
   * The generic cast to ResultReceiver happens inside the try, so a wrongly typed extra also
   * yields null instead of crashing onCreate.
   */
  private ResultReceiver readResultReceiver() {
    ResultReceiver resultReceiver = null;
    try {
      resultReceiver = getIntent().getParcelableExtra("extra_receiver");
    } catch (Exception exception) {
      // ignored, null is returned
    }
    return resultReceiver;
  }

  /**
   * Interstitial only: first sends code 0 with the tracking map under extra_tracking_parameters,
   * then configures contentAnimator and calls its a(). The map is stored with putSerializable, so
   * it must be a Serializable implementation for the cast to succeed.
   */
  @Override
  public void a(View view, Map<String, String> trackingParams) {
    if (isInterstitialWindow()) {
      final Bundle afterTrackingBundle = new Bundle();
      afterTrackingBundle.putSerializable("extra_tracking_parameters",
          (Serializable) trackingParams);
      sendToReceiver(0, afterTrackingBundle);

      AdResources.e contentAnimator = this.contentAnimator;
      // k.b(contentLayout) gives a Rect; for a 320 by 300 rect the two-argument call gets 160 and
      // 150, the one-argument call gets 160, and the duration-like argument is always 400.
      final Rect layoutConfig = com.yandex.mobile.ads.e.k.b(contentLayout);
      contentAnimator.a(layoutConfig.width() / 2.0f, layoutConfig.height() / 2.0f);
      contentAnimator.a(layoutConfig.width() / 2.0f);
      contentAnimator.a(400l);
      contentAnimator.a(c_2.a.a);
      contentAnimator.b(c_2.a.b);
      contentAnimator.a();
    }
  }

  /**
   * No bundle is attached; in browser mode this callback sends nothing.
   */
  @Override
  public void a() {
    if (isInterstitialWindow()) {
      sendToReceiver(12, null);
    }
  }

  /**
   * The context argument is ignored; the activity itself is passed to q.a with the ad, the
   * openLinksInApp flag and the receiver. Nothing happens in browser mode or when the ad could not
   * be read.
   */
  @Override
  public void a(String url, Context context) {
    if (isInterstitialWindow() && null != interstitialAd) {
      q.a(this, url, interstitialAd, openLinksInApp, resultReceiver);
    }
  }

  /**
   * Called at the end of each known-mode branch of onCreate, after setContentView; an unknown mode
   * sends nothing.
   */
  private void notifyWindowReady() {
    if (isInterstitialWindow()) {
      sendToReceiver(5, null);
    } else if (isBrowserWindow()) {
      sendToReceiver(6, null);
    }
  }

  /**
   * Every code this activity reports goes through here, and all are dropped silently when the
   * intent carried no readable receiver.
   */
  private void sendToReceiver(int resultCode, Bundle bundle) {
    if (null != resultReceiver) {
      resultReceiver.send(resultCode, bundle);
    }
  }

  /**
   * Comparing from the literal side means a null windowType, before onCreate assigns it, gives
   * false instead of throwing.
   */
  private boolean isInterstitialWindow() {
    return "window_type_interstitial".equals(windowType);
  }

  private boolean isBrowserWindow() {
    return "window_type_browser".equals(windowType);
  }

  /**
   * The mode's view is released with e() before the root's children are removed, and the closing
   * code, 4 for interstitial or 8 for browser, is sent before super.onDestroy. An unknown mode
   * only clears the root.
   */
  @Override
  protected void onDestroy() {
    if (isBrowserWindow()) {
      browserView.e();
    } else if (isInterstitialWindow()) {
      adView.e();
    }
    rootLayout.removeAllViews();
    if (isInterstitialWindow()) {
      sendToReceiver(4, null);
    } else if (isBrowserWindow()) {
      sendToReceiver(8, null);
    }
    super.onDestroy();
  }

  /**
   * Interstitial mode only reports code 3 here, while browser mode calls browserView.c(); both
   * happen before super.onPause.
   */
  @Override
  protected void onPause() {
    if (isInterstitialWindow()) {
      sendToReceiver(3, null);
    } else if (isBrowserWindow()) {
      browserView.c();
    }
    super.onPause();
  }

  /**
   * Mirrors onPause: code 2 for interstitial, browserView.d() for browser, both before
   * super.onResume.
   */
  @Override
  protected void onResume() {
    if (isInterstitialWindow()) {
      sendToReceiver(2, null);
    } else if (isBrowserWindow()) {
      browserView.d();
    }
    super.onResume();
  }

  /**
   * Does nothing outside interstitial mode or without an ad. Equal portrait and landscape results,
   * both true or both false, leave orientation alone; otherwise r.b or r.a picks one from the
   * current orientation, and it is applied only if not UNSPECIFIED. Example: landscape-compatible
   * only uses r.b(currentOrientation).
   */
  void applyScreenOrientation() {
    if (isInterstitialWindow() && null != interstitialAd) {
      final int currentOrientation = getResources().getConfiguration().orientation;
      final AdSize adSize = interstitialAd.b();
      final boolean portraitCompatible = r.a(this, adSize);
      final boolean landscapeCompatible = r.b(this, adSize);
      int requiredOrientation;
      if (portraitCompatible == landscapeCompatible) { // No single orientation is preferred
        requiredOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
      } else if (landscapeCompatible) {
        requiredOrientation = r.b(currentOrientation);
      } else {
        requiredOrientation = r.a(currentOrientation);
      }
      if (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED != requiredOrientation) {
        setRequestedOrientation(requiredOrientation);
      }
    }
  }

  /**
   * In browser mode Back first calls the same a_() as the back button while canGoBack() is true;
   * otherwise, and always in interstitial mode, the default Back handling runs.
   */
  @Override
  public void onBackPressed() {
    if (isBrowserWindow() && browserView.canGoBack()) {
      browserView.a_();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Example: 42 sets the bar to 4200 and keeps it shown; 100 or more reaches at least 10000, so
   * the title is taken from the web view and the bar hidden. It uses progressBar and titleView,
   * which exist only in browser mode.
   */
  @Override
  public void a(WebView webView, int webViewProgress) {
    progressBar.setProgress(webViewProgress * 100);
    if (10000 > 100 * webViewProgress) {
      setProgressVisibility(View.VISIBLE);
    } else {
      titleView.setText(webView.getTitle());
      setProgressVisibility(View.GONE);
    }
  }

  /**
   * Shows the bar directly, whatever the current progress value.
   */
  @Override
  public void c() {
    setProgressVisibility(View.VISIBLE);
  }

  /**
   * Hides the bar directly, without changing its progress or the title.
   */
  @Override
  public void d() {
    setProgressVisibility(View.GONE);
  }

  /**
   * The reordering runs only when the bar goes from not visible to visible, lifting it above the
   * later-added browserView it overlaps; requestLayout and invalidate make the new child order
   * take effect. Setting the same visibility again skips that work.
   */
  private void setProgressVisibility(int visibility) {
    if (View.VISIBLE == visibility && View.VISIBLE != progressBar.getVisibility()) {
      progressBar.bringToFront();
      rootLayout.requestLayout();
      rootLayout.invalidate();
    }
    progressBar.setVisibility(visibility);
  }
}
