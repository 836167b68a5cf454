/*
 * Butter Knife binding for ProfileView. The constructor looks up the toolbar and the recycler view
 * under the given root view and assigns them to the target's fields, and unbind() clears them.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class ProfileView_ViewBinding implements Unbinder {
    private ProfileView target;

    public ProfileView_ViewBinding(ProfileView target, View source) {
        this.target = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.listView = (RecyclerView) source.findViewById(R.id.recycler_view);
    }

    @Override
    public final void unbind() {
        ProfileView target = this.target;
        // A second unbind() throws, because the first call clears the target reference.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.listView = null;
    }
}
