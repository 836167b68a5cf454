/*
 * A frame view that inflates its layout into itself when constructed and exposes the logo image
 * view for callers to fill.
 */
package com.yandex.auth.external;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.auth.R;

public class ExternalServiceInfoView extends FrameLayout {

    public ImageView logotypeImageView;

    public ExternalServiceInfoView(Context context) {
        super(context);
        inflate(context, R.layout.am_view_external_service_info, this);
        logotypeImageView = (ImageView) findViewById(R.id.amLogotypeImageView);
    }
}
