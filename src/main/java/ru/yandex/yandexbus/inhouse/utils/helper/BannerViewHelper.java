/*
 * Inflates the native text banner layout and registers its icon, text, title, confirm, cancel and
 * close children with the NativeTextLayout. The view ids must exist in the layout with these
 * widget types, or the casts fail.
 */
package ru.yandex.yandexbus.inhouse.utils.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.promolib.NativeTextLayout;

import ru.yandex.yandexbus.R;

public class BannerViewHelper {

    public static NativeTextLayout createNativeTextBanner(Context context) {
        // Passing a null root means the layout params of the XML root are not applied, and the
        // view is returned unattached for the caller to add.
        NativeTextLayout nativeView = (NativeTextLayout) LayoutInflater.from(context).inflate(R.layout.banner_native_text, null);
        nativeView.setImageView((ImageView) nativeView.findViewById(R.id.icon));
        nativeView.setTextView((TextView) nativeView.findViewById(R.id.text));
        nativeView.setTitleView((TextView) nativeView.findViewById(R.id.title));
        nativeView.setBtnConfirmView((Button) nativeView.findViewById(R.id.confirm));
        nativeView.setBtnCancelView((Button) nativeView.findViewById(R.id.cancel));
        nativeView.setCloseView(nativeView.findViewById(R.id.close));
        return nativeView;
    }
}
