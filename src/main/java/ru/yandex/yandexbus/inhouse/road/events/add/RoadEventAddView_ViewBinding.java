/*
 * ButterKnife binding that fills the view's widget fields by id from the inflated root, and clears
 * them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class RoadEventAddView_ViewBinding implements Unbinder {
    private RoadEventAddView target;

    public RoadEventAddView_ViewBinding(RoadEventAddView target, View source) {
        this.target = target;

        // findViewById returns null for an id missing from the layout, and a widget of another
        // type fails its cast with a ClassCastException.
        target.roadChatsError = (TextView) source.findViewById(R.id.road_chats_error);
        target.roadChatsEdit = (EditText) source.findViewById(R.id.road_chats_edit);
        target.progressBar = source.findViewById(R.id.road_chats_progress);
        target.roadChatsSendIcon = (ImageView) source.findViewById(R.id.road_chats_send_icon);
        target.roadChatsSend = source.findViewById(R.id.road_chats_send);
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    }

    @Override
    public void unbind() {
        RoadEventAddView target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the view object's references to the inflated widgets.
        target.roadChatsError = null;
        target.roadChatsEdit = null;
        target.progressBar = null;
        target.roadChatsSendIcon = null;
        target.roadChatsSend = null;
        target.toolbar = null;
    }
}
