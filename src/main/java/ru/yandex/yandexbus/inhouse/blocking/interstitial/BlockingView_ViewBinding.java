/*
 * ButterKnife binding for BlockingView: the constructor looks up the four text views by id in the
 * source view, and unbind clears them.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class BlockingView_ViewBinding implements Unbinder {
    private BlockingView target;

    public BlockingView_ViewBinding(BlockingView target, View source) {
        this.target = target;

        // A missing id leaves the field null, since findViewById is used without a check.
        target.title = (TextView) source.findViewById(R.id.blocking_info_title);
        target.desc = (TextView) source.findViewById(R.id.blocking_info_desc);
        target.okButton = (TextView) source.findViewById(R.id.blocking_info_ok);
        target.cancelButton = (TextView) source.findViewById(R.id.blocking_info_cancel);
    }

    @Override
    public void unbind() {
        BlockingView target = this.target;
        // A second unbind call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.desc = null;
        target.okButton = null;
        target.cancelButton = null;
    }
}
