/*
 * Opens a top-up web page for the smartcard passed in the launch intent. createIntent stores the
 * card as a serializable extra, and onCreate reads it back. onCreate then builds the page URL from
 * the card's string resource and the device UUID from the metrics library. It sets the toolbar
 * title by card type and loads the URL into the bound WebView.
 */
package ru.yandex.yandexbus.inhouse.account.smartcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.metrica.YandexMetricaInternal;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.profile.Smartcard;
import ru.yandex.yandexbus.inhouse.activity.BaseActionBarActivity;

public class RefillActivity extends BaseActionBarActivity {

    @BindView(R.id.webview)
    WebView webView;

    public static Intent createIntent(Context context, Smartcard card) {
        Intent intent = new Intent(context, RefillActivity.class);
        // The extra key must match the one onCreate reads back.
        intent.putExtra("BUNDLE_SMARTCARD", card);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill);
        ButterKnife.bind(this);
        Smartcard card = (Smartcard) getIntent().getExtras().getSerializable("BUNDLE_SMARTCARD");
        // The card's URL resource is a format string, and the device UUID fills its placeholder.
        String url = getString(card.getUrlResId(), YandexMetricaInternal.getUuId(this));
        String title = "";

        switch (card) {
            case TROYKA:
                title = getString(R.string.pay_troika);
                // Only TROYKA puts an info screen over the web page, and only on first creation,
                // because after recreation the fragment manager restores it and adding it again
                // would stack a duplicate. Adding it to the back stack lets back, or the info
                // screen's OK button, remove it.
                if (savedInstanceState == null) getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack(null)
                        .add(android.R.id.content, InfoFragmentBuilder.create(R.string.refill_info_description_troyka,
                                R.drawable.pic_pay_tr))
                        .commit();
                break;
            case STRELKA:
                title = getString(R.string.pay_strelka);
                break;
            case PODOROZHNIK:
                title = getString(R.string.pay_podoroznik);
                break;
        }
        setToolbarTitle(title);

        // Wide viewport with overview mode fits the page to the screen width on load, and the zoom
        // settings let the user enlarge it.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }
}
