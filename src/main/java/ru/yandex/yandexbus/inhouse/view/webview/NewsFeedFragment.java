/*
 * Fragment that hosts the news feed web page. It unpacks its arguments, builds a dependency
 * component from the feed entry, injects itself through that component, and binds a NewsFeedView
 * to its layout.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class NewsFeedFragment extends BaseMvpFragment {
    NewsFeedArgs args;

    @Override
    public final int getLayoutId() {
        return R.layout.web_browser;
    }

    @Override
    public final void injectDependencies(Object component) {
        ((NewsFeedInjector.Component) component).inject(this);
    }

    @Override
    public Object createComponent() {
        // Must run before args is read on the next line, since it fills args from the argument
        // bundle; without it args is still null there.
        NewsFeedFragmentBuilder.injectArguments(this);
        return getInjector(NewsFeedInjector.class).createComponent(new NewsFeedInjector.Module(args.getFeedEntry()));
    }

    @Override
    public final Object bindView(View view) {
        return new NewsFeedView(view);
    }

    /**
     * Puts args and the screen into one bundle, which injectArguments later reads back into the
     * fragment's fields.
     */
    public static NewsFeedFragment newInstance(NewsFeedArgs args, Screen screen) {
        NewsFeedFragmentBuilder builder = new NewsFeedFragmentBuilder(args);
        builder.mArguments.putSerializable("screen", screen);
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }
}
