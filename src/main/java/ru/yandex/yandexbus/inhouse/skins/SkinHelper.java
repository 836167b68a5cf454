/*
 * Decides whether a date-based alternate look applies, and restyles or hides the search bar
 * through the SearchHandler's public widget fields. isSkinNeeded yields the flag that
 * changeSearchView takes as needSkin, and changeSearchVisibility only toggles the container.
 */
package ru.yandex.yandexbus.inhouse.skins;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;
import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.handler.search.SearchHandler;

public class SkinHelper {

    public static boolean isSkinNeeded() {
        // True only on April 12, in the default calendar and time zone, and only when
        // the default locale's country is not "UA".
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so it is compared with the APRIL constant rather than a
        // literal 4.
        return calendar.get(Calendar.MONTH) == Calendar.APRIL
                && calendar.get(Calendar.DAY_OF_MONTH) == 12
                && !Locale.getDefault().getCountry().equals("UA");
    }

    public static void changeSearchView(Context context, SearchHandler searchHandler, boolean needSkin) {
        Resources resources = context.getResources();
        // The true branch paints text, hint and icons white over a transparent container. The
        // false branch restores the search text and hint colors, sets a white background and
        // clears the icon tints, so a call with false undoes an earlier call with true.
        if (needSkin) {
            searchHandler.searchLineWidget.searchLine.setTextColor(resources.getColor(R.color.vk_white));
            searchHandler.searchLineWidget.searchLine.setHintTextColor(resources.getColor(R.color.vk_white));
            searchHandler.searchContainer.setBackgroundColor(resources.getColor(R.color.ui_kit_transparent));
            searchHandler.searchLineWidget.searchIcon.setColorFilter(resources.getColor(R.color.vk_white));
            searchHandler.settingsButton.setColorFilter(resources.getColor(R.color.vk_white));
            searchHandler.searchLineWidget.clearButton.setColorFilter(resources.getColor(R.color.vk_white));
        } else {
            searchHandler.searchLineWidget.searchLine.setTextColor(resources.getColor(R.color.search_edit_text));
            searchHandler.searchLineWidget.searchLine.setHintTextColor(resources.getColor(R.color.search_edit_text_hint));
            searchHandler.searchContainer.setBackgroundColor(resources.getColor(R.color.vk_white));
            searchHandler.searchLineWidget.searchIcon.clearColorFilter();
            searchHandler.settingsButton.clearColorFilter();
            searchHandler.searchLineWidget.clearButton.clearColorFilter();
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the search container
     * only.
     */
    public static void changeSearchVisibility(SearchHandler searchHandler, int visibility) {
        searchHandler.searchContainer.setVisibility(visibility);
    }
}
