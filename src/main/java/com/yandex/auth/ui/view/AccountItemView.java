/*
 * A frame layout that inflates the account item layout into itself, exposes its avatar ImageView,
 * and switches the avatar's stroke ring to a full circle when the item becomes active.
 */
package com.yandex.auth.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.auth.R;
import com.yandex.auth.ui.drawable.avatar.StrokedAvatarDrawable;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AccountItemView extends FrameLayout
{
    public final ImageView avatarImageView;
    public StrokedAvatarDrawable avatarDrawable;
    private boolean active;

    public AccountItemView(Context context)
    {
        super(context);
        inflate(context, R.layout.am_view_account_item, this);
        avatarImageView = (ImageView) findViewById(R.id.amAvatarImageView);
    }

    public void setActive(boolean active)
    {
        // Only a real change touches the drawable, which must already be assigned; activating sets
        // the full ring and invalidateSelf redraws it.
        if (this.active != active) {
            this.active = active;
            avatarDrawable.fullCircle = this.active;
            avatarDrawable.invalidateSelf();
        }
    }
}
