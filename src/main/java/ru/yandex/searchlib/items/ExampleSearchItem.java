/*
 * A sample query shown in the dropdown. When chosen it behaves like a suggestion, inheriting that
 * intent building, but it draws its title as HTML and reports the example type.
 */
package ru.yandex.searchlib.items;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.HistoryRecord;

/*
    Класс, представляющий пример запроса в выпадающем списке.
    Умеет отрисовываться и вести себя как при нажатии
 */
public class ExampleSearchItem extends SuggestSearchItem {

    public ExampleSearchItem() {
        super();
    }

    public ExampleSearchItem(String title, String url) {
        super(title, url);
    }

    /**
     * With no url, SuggestSearchItem.getIntent builds a search query from the title.
     */
    public ExampleSearchItem(String title) {
        super(title, null);
    }

    @Override
    public void drawView(BaseSearchActivity context, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        // The title must be non-null; it is trimmed and then parsed as HTML, so markup in it
        // renders as styling.
        String title = this.getTitle().trim();
        textView.setText(Html.fromHtml(title));
    }

    @Override
    public HistoryRecord prepareForHistory() {
        // The record carries SuggestSearchItem's class name, while the JSON body still comes from
        // the adapter for this object's own runtime class.
        return new HistoryRecord(SuggestSearchItem.class.getName(), serializeToJSON(), new Date());
    }

    @Override
    public int getItemType() {
        return BaseSearchItem.TYPE_EXAMPLE;
    }
}
