/*
 * Activity that loads a travel card's top-up page in a WebView. It reads the card from the intent,
 * builds the page URL, sets a title for each card type, and for Troyka first shows the
 * InfoFragment tutorial on top.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.metrica.YandexMetricaInternal;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BaseActionBarActivity;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

import timber.log.Timber;

public class TopUpTravelCardActivity extends BaseActionBarActivity {

    @BindView(R.id.webview) WebView webView;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent newIntent(Context context, TravelCard card) {
        return new Intent(context, TopUpTravelCardActivity.class)
                .putExtra("BUNDLE_SMARTCARD", card);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill);
        ButterKnife.bind(this);

        // Both the extras bundle and the card it holds are passed through
        // Preconditions.checkNotNull, because the activity cannot work without a card.
        final TravelCard travelCard = Preconditions.checkNotNull((TravelCard) Preconditions.checkNotNull(getIntent().getExtras()).getSerializable("BUNDLE_SMARTCARD"));
        // The card's URL string resource is a format string, and the UUID from
        // YandexMetricaInternal is put into it as the first argument.
        final String url = getString(travelCard.urlResId, YandexMetricaInternal.getUuid(this));
        final String screenTitle;

        switch (travelCard) {
            case TROYKA:
                screenTitle = getString(R.string.pay_troika);
                // Adding to the back stack means the first back press removes the tutorial instead
                // of closing the activity.
                getSupportFragmentManager().beginTransaction().addToBackStack(null)
                        .add(android.R.id.content, InfoFragmentBuilder.newInstance()).commit();
                break;

            case STRELKA:
                screenTitle = getString(R.string.pay_strelka);
                break;

            default:
                Timber.e("Unsupported type: %s", travelCard.name());
                finish();
                // Returning after finish skips the toolbar setup and URL load, which would
                // otherwise run with no title assigned.
                return;
        }

        setToolbarTitle(screenTitle);

        // Wide viewport with overview mode fits the page to the screen width, and zoom is turned
        // on so the user can scale it back up.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl(url);
    }
}
