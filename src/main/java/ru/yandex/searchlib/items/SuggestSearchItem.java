/*
 * A suggestion row that, when picked, opens either a search for its title or a direct url.
 * getIntent chooses by url. Without one, it asks the location utilities for a search Uri, passing
 * a source type derived from the history and input flags and whether a voice query was set. With
 * one, it opens the url itself. drawView follows the same split, showing plain text or a link.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.util.SearchUtils;

/*
    Класс, представляющий один пункт саджеста в выпадающем списке.
    Умеет отрисовываться и вести себя как при нажатии
 */
@Deprecated
public class SuggestSearchItem extends BaseSearchItem {
    /**
     * Combined with the inherited isFromHistory flag by SearchUtils.getSourceType to tag the
     * search source.
     */
    private boolean isFromInput;
    /**
     * Defaults to TYPE_SUGGEST; only the three-argument constructor changes it.
     */
    private int mItemType = BaseSearchItem.TYPE_SUGGEST;
    /**
     * Only its nullness is used, as the voice flag passed to buildSearchUri.
     */
    private String voiceQuery = null; // для репорта по которой можно будет понять что это был не текстовый запрос

    public SuggestSearchItem() {
        super();
    }

    public SuggestSearchItem(String suggestion, String url) {
        super(suggestion, url);
    }

    public SuggestSearchItem(String title, boolean isFromInput) {
        super(title);
        this.isFromInput = isFromInput;
    }
    public SuggestSearchItem(@NonNull String title, boolean isFromInput, int itemType) {
        this(title, isFromInput);
        mItemType = itemType;
    }

    public void setVoiceQuery(String voiceQuery) {
        this.voiceQuery = voiceQuery;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    @Override
    public void drawView(BaseSearchActivity context, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        // Link styling comes from an anchor with a dummy href; this branch does not trim the
        // title, and any markup in it is interpreted.
        if (getUrl() == null) {
            textView.setText(getTitle().trim());
        } else {
            textView.setText(Html.fromHtml("<a href=\"#\">" + getTitle() + "</a>"));
        }
    }

    @NonNull
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (getUrl() == null) {
            try {
                int sourceType = SearchUtils.getSourceType(isFromHistory, isFromInput);
                Uri uri = SearchLibInternal.getLocationUtils().buildSearchUri(getTitle(), voiceQuery != null, sourceType);
                intent.setData(uri);
            } catch (InterruptedException exception) {
                // An interruption while building the uri is rethrown unchecked, so the caller sees
                // a RuntimeException.
                throw new RuntimeException(exception);
            }
        } else {
            String url = getUrl();
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                url = "http://" + url;
            }
            intent.setData(Uri.parse(url));
        }
        return intent;
    }

    @Override
    public boolean proceedsToSerp() {
        // Reports true in both branches, whether the intent is a search or a direct url.
        return true;
    }
}
