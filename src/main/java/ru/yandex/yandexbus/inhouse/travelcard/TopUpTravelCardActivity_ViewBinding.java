/*
 * ButterKnife binding that stores the activity's WebView and clears it on unbind.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TopUpTravelCardActivity_ViewBinding implements Unbinder {
    private TopUpTravelCardActivity target;

    public TopUpTravelCardActivity_ViewBinding(TopUpTravelCardActivity topUpTravelCardActivity, View view) {
        this.target = topUpTravelCardActivity;
        topUpTravelCardActivity.webView = (WebView) view.findViewById(R.id.webview);
    }

    @Override
    public void unbind() {
        TopUpTravelCardActivity topUpTravelCardActivity = this.target;
        if (topUpTravelCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target nulled, any later unbind throws instead of silently clearing again.
        this.target = null;
        topUpTravelCardActivity.webView = null;
    }
}
