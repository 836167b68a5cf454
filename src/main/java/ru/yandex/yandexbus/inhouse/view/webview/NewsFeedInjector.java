/*
 * Declares the wiring for the news feed screen. Module carries the feed URL and binds
 * NewsFeedNavigator and NewsFeedPresenter to their contract interfaces, and createComponent builds
 * the component that injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

public interface NewsFeedInjector {
    interface Component {
        void inject(NewsFeedFragment fragment);
    }

    class Module {
        static NewsFeedContract.Navigator provideNavigator(NewsFeedNavigator navigator) {
            return navigator;
        }

        static NewsFeedContract.Presenter providePresenter(NewsFeedPresenter presenter) {
            return presenter;
        }

        final String url;

        public Module(String url) {
            this.url = url;
        }
    }

    Component createComponent(Module module);
}
