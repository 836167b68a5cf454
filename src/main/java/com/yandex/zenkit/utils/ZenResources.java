/*
 * Groups view helpers: feature switches and context hooks that return fixed values or do nothing;
 * a routine that applies max lines, line spacing and an asset font from XML attributes to a
 * TextView; and lookups that walk context wrappers to find the hosting Activity. Fonts loaded from
 * assets are cached by path in static maps. Paths that failed to load are remembered so they are
 * not tried again.
 */
package com.yandex.zenkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yandex.zenkit.R;

import java.util.HashMap;
import java.util.HashSet;

public class ZenResources {

    /**
     * Returns true for any context, like the other two switches below.
     */
    public static boolean isLayoutEnabled(Context context) {
        return true;
    }

    public static boolean isImageEnabled(Context context) {
        return true;
    }

    public static boolean isTextEnabled(Context context) {
        return true;
    }

    public static void prepareContext(Context context) {
    }

    public static Context unwrapContext(Context context) {
        return context;
    }

    public static void applyStyleStub(Object view, Object attrs, int defStyleAttr) {
        // not implemented
    }

    /**
     * applyTextAttrs reads these by index 0 to 3, so maxLines, spacing extra, spacing multiplier
     * and fontPath must keep this order.
     */
    private static final int[] textAttrs = {
            android.R.attr.maxLines,
            android.R.attr.lineSpacingExtra,
            android.R.attr.lineSpacingMultiplier,
            R.attr.fontPath
    };

    // supported custom attrs: fontPath
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    private static final HashSet<String> failedFonts = new HashSet<>();

    public static void applyTextAttrs(TextView textView, AttributeSet attrs, int defStyle) {
        final Context context = textView.getContext();
        final TypedArray styledAttrs;

        // With neither attrs nor a default style there is nothing to read, so the view is left
        // unchanged.
        if (attrs != null) {
            styledAttrs = context.obtainStyledAttributes(attrs, textAttrs, defStyle, 0);
        } else if (defStyle != 0) {
            styledAttrs = context.obtainStyledAttributes(defStyle, textAttrs);
        } else {
            return;
        }

        if (styledAttrs == null) {
            return;
        }

        // The defaults keep normal behaviour when an attribute is missing: unlimited lines, no
        // extra spacing and a multiplier of 1.
        textView.setMaxLines(styledAttrs.getInt(0, Integer.MAX_VALUE));
        textView.setLineSpacing(styledAttrs.getDimension(1, 0), styledAttrs.getFloat(2, 1));

        final String fontPath = styledAttrs.getString(3);
        // Recycled once the font path has been read out, before any font loading.
        styledAttrs.recycle();

        if (!TextUtils.isEmpty(fontPath)) {
            Typeface typeface = typefaceCache.get(fontPath);
            // A path that failed once is never retried, and a cached typeface is shared by all
            // views using that path.
            if (typeface == null && !failedFonts.contains(fontPath)) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                    typefaceCache.put(fontPath, typeface);
                } catch (Exception e) {
                    failedFonts.add(fontPath);
                }
            }

            if (typeface != null) {
                // Keeps the view's current bold or italic style on the new typeface, or normal
                // style when the view has no typeface.
                final int style = textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL;
                textView.setTypeface(typeface, style);
            }
        }
    }

    public static Activity findActivity(Context context) {
        // Walks base contexts until an Activity appears; a context that is neither an Activity nor
        // a wrapper ends the search with null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity)context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper)context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    public static Activity findActivityForView(View view) {
        if (view == null) {
            return null;
        }

        // Tries the view's own context, then the root view's, then the content view's, and returns
        // the first Activity found or null.
        Activity activity = findActivity(view.getContext());
        if (activity == null) {
            activity = findActivity(view.getRootView().getContext());
        }

        if (activity == null) {
            // content view may have original context with found Activity or null
            final View content = view.getRootView().findViewById(android.R.id.content);
            if (content != null) {
                activity = findActivity(content.getContext());
            }
        }

        return activity;
    }
}
