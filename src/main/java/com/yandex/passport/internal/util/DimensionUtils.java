/*
 * Static UI helpers: showing and hiding the soft keyboard, reading the locale, building small HTML
 * strings for links and bold text, converting dp to pixels, tinting a progress bar, filling or
 * hiding TextViews, and reading boolean or drawable theme attributes. Several branch on the SDK
 * level to use the newer API where it exists. No state is kept between calls.
 */
package com.yandex.passport.internal.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.yandex.passport.R;

import java.util.Locale;

public final class DimensionUtils {

  public static boolean hasYapFeature(Context context) {
    return context.getPackageManager().hasSystemFeature("android.hardware.type.yap");
  }

  public static void showKeyboard(View view) {
    Context context = view.getContext();
    if (context == null) {
      return;
    }
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Focus is requested before showSoftInput because the input method attaches to the focused
    // view; this happens even when no manager is found.
    view.requestFocus();
    if (manager != null) {
      manager.showSoftInput(view, 0);
    }
  }

  public static void hideKeyboard(View view) {
    Context context = view.getContext();
    if (context == null) {
      return;
    }
    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      // Hides the keyboard through the view's window token, with no flags.
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static Locale getLocale(Context context) {
    // On API 24 and newer the first entry of the locale list is used; otherwise the single legacy
    // locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return context.getResources().getConfiguration().getLocales().get(0);
    } else {
      return context.getResources().getConfiguration().locale;
    }
  }

  public static String formatLink(String url, String text) {
    // Values go in as given, so formatLink("u", "Terms") yields <a href='u'>Terms</a>.
    return String.format("<a href='%s'>%s</a>", url, text);
  }

  public static int dpToPx(Context context, int dp) {
    // applyDimension scales by display density and the cast truncates; for example, 10 dp at
    // density 1.5 gives 15, while 3 dp gives 4.5 and becomes 4.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  /**
   * A link span drawn like a URLSpan but without an underline.
   */
  public static final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String url) {
      super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
      // The parent runs first because it turns the underline on; clearing it afterwards is what
      // removes the underline.
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
    }
  }

  public static String formatBold(String str) {
    return String.format("<b>%s</b>", str);
  }

  public static void tintProgressBar(Context context,
                                     ProgressBar progressBar,
                                     int color) {
    // color is a color resource id, resolved here to an ARGB int.
    final int colorInt = ContextCompat.getColor(context, color);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From API 21 a tint list colors the indeterminate drawable; earlier, that drawable is
      // mutated so the filter does not reach other users of the same drawable, then set as the
      // progress drawable.
      progressBar.setIndeterminateTintList(ColorStateList.valueOf(colorInt));
    } else {
      Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
      drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
      progressBar.setProgressDrawable(drawable);
    }
  }

  public static void setTextOrResource(TextView textView,
                                       String string,
                                       int resource) {
    // A null or empty string falls back to the string resource.
    if (!TextUtils.isEmpty(string)) {
      textView.setText(string);
    } else {
      textView.setText(resource);
    }
  }

  public static void setTextOrHide(TextView textView, String string) {
    boolean noText = TextUtils.isEmpty(string);
    // Empty text clears the view and sets it to GONE, so it takes no layout space; otherwise the
    // text is set and shown.
    textView.setText(noText ? "" : string);
    textView.setVisibility(noText ? View.GONE : View.VISIBLE);
  }

  public static boolean getBooleanAttr(Resources.Theme theme, int attr) {
    // Reads one attribute, giving false when it is missing; the TypedArray is recycled in finally
    // even when reading throws.
    final TypedArray ta = theme.obtainStyledAttributes(new int[] {attr});
    try {
      return ta.getBoolean(0, false);
    } finally {
      ta.recycle();
    }
  }

  public static Drawable getDrawableAttr(Context context,
                                         Resources.Theme theme,
                                         int attr) {
    final TypedArray ta = theme.obtainStyledAttributes(new int[] {attr});
    try {
      // Falls back to passport_back when the theme has no resource for the attribute;
      // AppCompatResources then loads the drawable.
      int resourceId = ta.getResourceId(0, R.drawable.passport_back);
      return AppCompatResources.getDrawable(context, resourceId);
    } finally {
      ta.recycle();
    }
  }
}
