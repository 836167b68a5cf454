/*
 * Builds the agreement screen's view: binds three views, pushes the main block down by 14% of the
 * screen height and fills the description from an HTML template whose placeholders are replaced by
 * the four link URLs. Link taps reach onLinkClicked through LinkClickHandler, which looks up the
 * URL in linkByUrl and emits the matching Link on linkSubject; OK taps come straight from the
 * button.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.ui.LinkClickHandler;
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

class EulaView implements EulaContract.View {

    private final Map<String, EulaContract.Link> linkByUrl = new HashMap<>();
    private final PublishSubject<EulaContract.Link> linkSubject = PublishSubject.create();

    @BindView(R.id.main_block)
    View mainBlock;

    @BindView(R.id.button_ok)
    TextView okButton;

    @BindView(R.id.description)
    TextView description;

    EulaView(View rootView) {
        ButterKnife.bind(this, rootView);

        Resources resources = rootView.getResources();
        // A 2000 px tall display gives a 280 px top margin; the cast drops any fraction.
        int height = (int) (resources.getDisplayMetrics().heightPixels * 0.14f);
        UiUtils.setTopMargin(mainBlock, height);

        // buildDescription fills linkByUrl as it runs, and onLinkClicked relies on that map.
        description.setText(Html.fromHtml(buildDescription(resources)));
        description.setMovementMethod(new LinkClickHandler(this::onLinkClicked));
    }

    /**
     * Returns false for every URL, known or not; an unknown URL is only logged and nothing is
     * emitted.
     */
    private Boolean onLinkClicked(String linkUrl) {
        EulaContract.Link linkType = linkByUrl.get(linkUrl);
        if (linkType != null) {
            linkSubject.onNext(linkType);
        } else {
            Timber.e("Can't find link type for url: " + linkUrl);
        }

        return false;
    }

    private String buildDescription(Resources resources) {
        String template = resources.getString(R.string.intro_step_eula_description);
        for (LinkInfo linkInfo : links) {
            String linkUrl = resources.getString(linkInfo.textResId);
            // Two links whose URL strings are equal would share one key, and the later link would
            // replace the earlier.
            linkByUrl.put(linkUrl, linkInfo.link);

            // A placeholder is the resource's entry name in braces, so {intro_step_eula_url_help}
            // becomes that string's value; a placeholder absent from the template changes nothing,
            // but its URL is still mapped.
            template = template.replace("{" + resources.getResourceEntryName(linkInfo.textResId) + "}", linkUrl);
        }

        return template;
    }

    @Override
    public final Observable<Void> getOkClicks() {
        return RxView.clicks(okButton);
    }

    @Override
    public final Observable<EulaContract.Link> getLinkClicks() {
        // A PublishSubject does not replay taps that happened before a subscription.
        return linkSubject;
    }

    static class LinkInfo {

        private final EulaContract.Link link;

        private final int textResId;

        LinkInfo(EulaContract.Link link, int textResId) {
            this.link = link;

            this.textResId = textResId;
        }
    }

    /**
     * Array order sets the order in which placeholders are replaced; each Link appears exactly
     * once.
     */
    private static final LinkInfo[] links = {
            new LinkInfo(EulaContract.Link.USER_AGREEMENT, R.string.intro_step_eula_url_user_agreement),
            new LinkInfo(EulaContract.Link.LICENSE_AGREEMENT, R.string.intro_step_eula_url_license_agreement),
            new LinkInfo(EulaContract.Link.PRIVACY_POLICY, R.string.intro_step_eula_url_privacy_policy),
            new LinkInfo(EulaContract.Link.HELP, R.string.intro_step_eula_url_help)
    };
}
