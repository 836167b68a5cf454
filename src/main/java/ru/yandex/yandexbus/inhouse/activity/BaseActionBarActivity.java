/*
 * Sets up a shared title bar when a subclass sets its layout by resource id. After inflating, it
 * binds the base's views and installs the toolbar as the support action bar with its own title
 * blanked. It then copies the activity's title into a separate TextView. setToolbarTitle works
 * only after setContentView(int) has run, as title is null before.
 */
package ru.yandex.yandexbus.inhouse.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

/**
 * Base of the plain screens with the app's own bar: the layout's action_bar becomes the support
 * action bar, action_bar_title shows the screen's title and back_arrow goes back. Every layout
 * set with this class must hold those three views.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity {

    private TextView title;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The base's own binding: a subclass's ButterKnife.bind(this) binds only its own views.
        new BaseActionBarActivity_ViewBinding(this, getWindow().getDecorView());

        // A layout without a Toolbar of this id fails here.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        // The bar's own title stays blank: the title is shown in action_bar_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        title = (TextView) findViewById(R.id.action_bar_title);
        // Starts with the activity's title, by default its manifest label, until setToolbarTitle
        // replaces it.
        title.setText(getTitle());
    }

    protected void setToolbarTitle(String text) {
        title.setText(text);
    }

    /**
     * Takes a View so it fits a click handler's signature; it acts as the back key does.
     */
    public void onBackClicked(View v) {
        onBackPressed();
    }
}
