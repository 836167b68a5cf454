/*
 * Base for screens with a custom toolbar. Subclasses call setContentView with a layout that
 * contains action_bar and action_bar_title, and the title view then shows the activity title in
 * place of the toolbar's own title. The analytics session is started in onResume and ended in
 * onPause. The back arrow and the home item both lead to onBackPressed.
 */
package ru.yandex.yandexbus.activity;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public abstract class BaseActionBarActivity extends ActionBarActivity {

    private Toolbar toolbar;
    private TextView title;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection has to follow inflation, because the views it looks up exist only after
        // super.setContentView.
        ButterKnife.inject(this);

        toolbar = (Toolbar) findViewById(R.id.action_bar);
        // The built-in title is blanked so that only the custom title TextView shows text.
        toolbar.setTitle("");
        toolbar.setPopupTheme(R.style.YandexPopupTheme);
        setSupportActionBar(toolbar);

        title = ((TextView)findViewById(R.id.action_bar_title));
        String toolbarTitle = getTitle().toString();
        // Only the settings screen gets the smaller 18sp title; other screens keep the size set in
        // the layout.
        if (toolbarTitle.equals(getString(R.string.settings)))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(toolbarTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires an action_button in the layout; it is made visible and given the text and listener.
     */
    public void enableActionBarActionButton(int titleResId, View.OnClickListener onClickListener) {
        Button actionBarButton = (Button) findViewById(R.id.action_button);
        actionBarButton.setVisibility(View.VISIBLE);
        actionBarButton.setText(titleResId);
        actionBarButton.setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);
    }

    /**
     * Works only after setContentView, since title is null until then.
     */
    protected void setToolbarTitle(int id){
        title.setText(id);
    }

    @OnClick(R.id.back_arrow)
    public void onBackClicked(View v){
        onBackPressed();
    }

}
