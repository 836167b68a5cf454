/*
 * Fills FavoritesView's four @BindView fields by looking up each id in the given root view, and
 * unbind() clears them again. An instance can unbind only once; a second call throws
 * IllegalStateException because target is already null.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import ru.yandex.yandexbus.R;

public class FavoritesView_ViewBinding implements Unbinder {
    private FavoritesView target;

    public FavoritesView_ViewBinding(FavoritesView favoritesView, View view) {
        this.target = favoritesView;
        // findViewById returns null for an id that is not in the layout, and the cast passes null
        // through, so a missing view shows up later as a NullPointerException.
        favoritesView.stopList = (RecyclerView) view.findViewById(R.id.list);
        favoritesView.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        favoritesView.appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        favoritesView.loginReminderStub = (ViewStub) view.findViewById(R.id.login_reminder_stub);
    }

    @Override
    public void unbind() {
        FavoritesView favoritesView = this.target;
        if (favoritesView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        favoritesView.stopList = null;
        favoritesView.toolbar = null;
        favoritesView.appBarLayout = null;
        favoritesView.loginReminderStub = null;
    }
}
