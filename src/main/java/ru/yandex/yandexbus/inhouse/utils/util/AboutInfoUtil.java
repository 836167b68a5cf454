/*
 * Sets a tap handler on a view that, on the fifth tap, builds a text block from the metrics UUID,
 * the Pushwoosh push token and formatted city and location info. It then shows a confirmation
 * toast and puts that text on the system clipboard.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pushwoosh.PushManager;
import com.yandex.mapkit.location.Location;
import com.yandex.metrica.YandexMetricaInternal;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;

public class AboutInfoUtil {

    public static void attachInfoCopyListener(View viewInfo, @Nullable CityLocationInfo cityLocationInfo, @Nullable Location location) {

        viewInfo.setOnClickListener(new View.OnClickListener() {

            // The counter belongs to this listener, so each attach call counts from zero. It keeps
            // rising past 5, so later taps copy nothing.
            private int clickCount = 0;

            @Override
            public void onClick(View v) {
                clickCount++;
                // The context is read from the view at tap time rather than captured when the
                // listener is attached.
                Context context = viewInfo.getContext();
                // the info is copied once, on the fifth tap
                if (clickCount == 5) {
                    StringBuilder dataInfo = new StringBuilder();
                    String uuid = YandexMetricaInternal.getUuId(context);
                    // A null or empty UUID drops the whole line instead of writing a bare "UUID: "
                    // label.
                    if (!TextUtils.isEmpty(uuid)) {
                        dataInfo.append("UUID: ")
                                .append(uuid)
                                .append("\n");
                    }
                    String token = PushManager.getPushToken(context);
                    if (!TextUtils.isEmpty(token)) {
                        dataInfo.append("Pushwoosh HWID: ")
                                .append(token)
                                .append("\n");
                    }
                    // Both nullable arguments are passed on exactly as they were given to
                    // attachInfoCopyListener.
                    dataInfo.append(ApplicationsUtil.formatLocationInfo(cityLocationInfo, location));
                    Toast.makeText(context, R.string.info_copied, Toast.LENGTH_SHORT).show();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "info" is only the clip's label; the clipboard content is the built text.
                    ClipData clip = ClipData.newPlainText("info", dataInfo.toString());
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

    }

}
