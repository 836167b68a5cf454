/*
 * Records which splash components, bar and widget, are offered and saves them in two ways.
 * saveState and saveStateWithFlag forward the editor to each component present so it can write
 * NotificationPreferences. saveToIntent writes two boolean extras, which the Intent constructor
 * reads back under the same key prefix. A component exists only when its flag was true at
 * construction, and equality, hashing and toString depend on nothing else. Builder copies a set's
 * context, preferences and flags so a changed set can be built.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.yandex.searchlib.notification.NotificationPreferences;

public class SplashComponents implements SplashComponent {

    /**
     * Package-private so Builder(SplashComponents) can copy it; it always holds the application
     * context of whatever context was passed in.
     */
    final Context appContext;
    public final NotificationPreferences preferences;
    /**
     * Null when the bar is not part of this set; hasBar, equals, hashCode and the saved intent
     * flags all derive from this null check.
     */
    private final SplashComponent barComponent;
    private final SplashComponent widgetComponent;

    /**
     * Enables the bar only, with no widget, so toString gives SplashComponents{Bar}.
     */
    public static SplashComponents create(Context context, NotificationPreferences preferences) {
        return new SplashComponents(context, preferences, true, false);
    }

    private SplashComponents(Context context,
                             NotificationPreferences preferences,
                             SplashComponent barComponent,
                             SplashComponent widgetComponent) {
        appContext = context.getApplicationContext();
        this.preferences = preferences;
        this.barComponent = barComponent;
        this.widgetComponent = widgetComponent;
    }

    /**
     * Each true flag builds a fresh component from the given context and preferences, and a false
     * flag leaves that slot null.
     */
    SplashComponents(Context context,
                     NotificationPreferences preferences,
                     boolean enableBar,
                     boolean enableWidget) {
        this(context,
                preferences,
                enableBar ? new BarSplashComponent(context, preferences) : null,
                enableWidget ? new WidgetSplashComponent(context, preferences) : null);
    }

    /**
     * A null bundle or a missing key counts as false, so an intent without these extras yields a
     * set with neither component.
     */
    private SplashComponents(Context context,
                             NotificationPreferences preferences,
                             Bundle bundle,
                             String keyPrefix) {
        this(context,
                preferences,
                bundle != null && bundle.getBoolean(barKey(keyPrefix), false),
                bundle != null && bundle.getBoolean(widgetKey(keyPrefix), false));
    }

    /**
     * Reads the flags saveToIntent wrote under the same prefix; for example, prefix "p" looks up
     * the booleans "p.bar" and "p.widget".
     */
    SplashComponents(Context context,
                     NotificationPreferences preferences,
                     Intent intent,
                     String keyPrefix) {
        this(context, preferences, intent != null ? intent.getExtras() : null, keyPrefix);
    }

    @Override
    public final boolean saveStateWithFlag(NotificationPreferences.Editor editor, boolean importantChanges) {
        // Both results are computed into locals before the OR, so the widget still saves its state
        // even when the bar has already reported changes.
        boolean hasBarChanges = barComponent != null && barComponent.saveStateWithFlag(editor, importantChanges);
        boolean hasWidgetChanges = widgetComponent != null && widgetComponent.saveStateWithFlag(editor, importantChanges);
        return hasBarChanges || hasWidgetChanges;
    }

    @Override
    public final void saveState(NotificationPreferences.Editor editor) {
        if (barComponent != null) {
            barComponent.saveState(editor);
        }
        if (widgetComponent != null) {
            widgetComponent.saveState(editor);
        }
    }

    public final boolean hasBar() {
        return barComponent != null;
    }

    public final boolean hasWidget() {
        return widgetComponent != null;
    }

    /**
     * Equality looks only at which components are present; context and preferences are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SplashComponents) {
            SplashComponents components = (SplashComponents) o;
            return components.hasBar() == hasBar() && components.hasWidget() == hasWidget();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 0 for neither component, 1 for widget only, 31 for bar only and 32 for both.
        int result = hasBar() ? 1 : 0;
        result = 31 * result + (hasWidget() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SplashComponents{" + (hasBar() ? "Bar" : "") +
                (hasWidget() ? "Widget" : "") +
                '}';
    }

    private void saveState(Bundle bundle, String keyPrefix) {
        bundle.putBoolean(barKey(keyPrefix), hasBar());
        bundle.putBoolean(widgetKey(keyPrefix), hasWidget());
    }

    final void saveToIntent(Intent intent, String keyPrefix) {
        // Capacity two, for the two flags; putExtras adds them alongside any extras the intent
        // already holds.
        Bundle bundle = new Bundle(2);
        saveState(bundle, keyPrefix);
        intent.putExtras(bundle);
    }

    /**
     * Prefix "p" gives "p.bar"; a null prefix is appended as the text "null".
     */
    private static String barKey(String keyPrefix) {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder()
                .append(keyPrefix)
                .append(".bar")
                .toString();
    }

    private static String widgetKey(String keyPrefix) {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder()
                .append(keyPrefix)
                .append(".widget")
                .toString();
    }

    /**
     * The public flags default to false, so build() without setting them yields a set with no
     * components; each build creates new component objects.
     */
    public static class Builder {
        private final Context appContext;
        private final NotificationPreferences preferences;

        public boolean barEnabled;
        public boolean widgetEnabled;

        public Builder(Context context, NotificationPreferences preferences) {
            this.appContext = context.getApplicationContext();
            this.preferences = preferences;
        }

        /**
         * Starts from an existing set's context, preferences and flags, so a caller can change one
         * flag and rebuild.
         */
        public Builder(SplashComponents components) {
            this(components.appContext, components.preferences);
            barEnabled = components.hasBar();
            widgetEnabled = components.hasWidget();
        }

        public final SplashComponents build() {
            return new SplashComponents(appContext, preferences, barEnabled, widgetEnabled);
        }
    }
}
