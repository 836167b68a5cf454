/*
 * Renders the account profile screen and turns its taps into Rx streams for a presenter. The
 * constructor binds views and sets up a grid for achievements. showAccount switches between the
 * signed-in and signed-out layouts, showPromos fills a single promo slot, and showAchievements
 * rebuilds the achievement adapter. Clicks on bound views come from RxView observables, while
 * clicks on items built at runtime are pushed into three PublishSubjects that the stream getters
 * expose. showAccount resets the promo slot, so showPromos must run after it for promos to stay
 * visible.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsCollectionAdapter;
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsCollectionItemDecoration;
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoCodeItemView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProfileView implements ProfileContract.View {

    // Achieved items go before the rest
    private static final Comparator<AchievementsModel> achievementsOrder = (o1, o2) -> {
        // Only isAchieved is compared, so two achieved or two unachieved items compare as equal
        // (0).
        if (o1.isAchieved() && !o2.isAchieved()) {
            return -1;
        } else if (!o1.isAchieved() && o2.isAchieved()) {
            return 1;
        } else {
            return 0;
        }
    };

    /**
     * These subjects are fed by listeners on views created at runtime: promo items in showPromos,
     * achievement cells through achievementItemClickListener, and the default promo in
     * showSignedOutState.
     */
    PublishSubject<PromoModel> promoClicks = PublishSubject.create();
    PublishSubject<AchievementsModel> achievementClicks = PublishSubject.create();
    /**
     * Carries no value; the signed-out default promo click emits null, which is the only value of
     * Void.
     */
    PublishSubject<Void> defaultPromoClicks = PublishSubject.create();

    private final Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.profile_info_container)
    ViewGroup profileInfoContainer;

    @BindView(R.id.profile_info_signed_in)
    View signedInInfo;
    @BindView(R.id.profile_info_user_name)
    TextView userName;
    @BindView(R.id.profile_info_user_email)
    TextView userEmail;
    @BindView(R.id.profile_info_achievements_button)
    View userAchievementsButton;

    @BindView(R.id.profile_info_signed_out)
    View signedOutInfo;
    @BindView(R.id.profile_info_login_button)
    View loginButton;

    @BindView(R.id.profile_promo_container)
    ViewGroup promoContainer;
    @BindView(R.id.profile_promo_promo_placeholder)
    FrameLayout promoPlaceholder;
    @BindView(R.id.profile_promo_button_signed_in)
    View signedInPromo;
    @BindView(R.id.profile_promo_button_count)
    TextView promoCount;
    @BindView(R.id.profile_promo_button_signed_out)
    View signedOutPromo;

    @BindView(R.id.profile_smartcard_container)
    View smartcardContainer;
    @BindView(R.id.profile_smartcard_troika)
    View smartcardTroika;
    @BindView(R.id.profile_smartcard_strelka)
    View smartcardStrelka;
    @BindView(R.id.profile_smartcard_podorozhnick)
    View smartcardPodorozhnick;

    @BindView(R.id.profile_achievements_collection)
    RecyclerView achievementsCollectionView;
    @BindView(R.id.profile_settings)
    View profileSettings;
    @BindView(R.id.profile_feedback)
    View profileFeedback;

    /**
     * Read once from resources and shared by the grid layout, the item decoration and the list
     * built in showAchievements, so all three agree.
     */
    private final int spanCount;

    private final AchievementsCollectionAdapter.OnItemClickListener achievementItemClickListener =
            achievementsModel -> achievementClicks.onNext(achievementsModel);

    public ProfileView(@NonNull final View content) {
        // Binding must happen first, because the fields used below, such as
        // achievementsCollectionView, are only set by ButterKnife.
        ButterKnife.bind(this, content);
        context = content.getContext();

        final int itemPadding = context.getResources().getDimensionPixelSize(R.dimen.view_profile_achievements_collection_item_half_padding);
        spanCount = context.getResources().getInteger(R.integer.view_profile_achievements_collection_span_count);

        achievementsCollectionView.setLayoutManager(new GridLayoutManager(context,
                spanCount,
                GridLayoutManager.VERTICAL,
                false));
        achievementsCollectionView.addItemDecoration(new AchievementsCollectionItemDecoration(itemPadding, spanCount));
    }

    @Override
    public void showAccount(@Nullable final AccountModel model) {
        if (model == null) {
            showSignedOutState();
        } else {
            showSignedInState(model);
        }
    }

    @Override
    public void setPromoVisible(final boolean visible) {
        promoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPromos(final Collection<PromoModel> promos) {
        // Clearing first keeps repeated calls from stacking views. Only the first promo of the
        // collection is rendered, while the count shows the full size.
        promoPlaceholder.removeAllViews();

        final Iterator<PromoModel> iterator = promos.iterator();
        if (iterator.hasNext()) {
            final PromoModel promo = iterator.next();
            final PromoCodeItemView promoItemView =
                    new PromoCodeItemView(LayoutInflater.from(context).inflate(R.layout.promo_preview_item, promoPlaceholder, false));
            promoItemView.bind(promo);
            promoPlaceholder.addView(promoItemView.view);
            promoItemView.view.setOnClickListener(view -> promoClicks.onNext(promo));

            promoCount.setText(String.valueOf(promos.size()));
            // The signed-in promo button shows only when there is more than one promo. For
            // example, three promos set the count to "3" and show it, while a single promo sets
            // "1" and hides it.
            signedInPromo.setVisibility(promos.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            // An empty collection clears the count and shows the empty placeholder view;
            // signedInPromo visibility is left as it was.
            promoCount.setText(null);
            promoPlaceholder.addView(LayoutInflater.from(context).inflate(R.layout.promo_empty_view, promoPlaceholder, false));
        }
    }

    @Override
    public void setSmartcardVisible(final boolean visible) {
        smartcardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAchievements(final List<AchievementsModel> achievements) {
        // The comparator and spanCount are both passed through this Stream chain to produce the
        // list given to the adapter.
        final List<AchievementsModel> lastAchievements = Stream.a(achievements).a(achievementsOrder).a(spanCount).a(Collectors.a());

        // A new adapter is set on each call rather than the old one being updated; item taps reach
        // achievementClicks through the shared listener.
        achievementsCollectionView.setAdapter(new AchievementsCollectionAdapter(context,
                lastAchievements,
                R.layout.profile_achievement_list_item,
                achievementItemClickListener));
    }

    @Override
    public Observable<Void> loginClicks() {
        return RxView.b(loginButton);
    }

    @Override
    public Observable<Void> signedOutPromoClicks() {
        // Built from both the signed-out promo button's click observable and defaultPromoClicks,
        // which the default promo item created in showSignedOutState feeds.
        return Observable.b(RxView.b(signedOutPromo), defaultPromoClicks);
    }

    @Override
    public Observable<Void> signedInPromoClicks() {
        return RxView.b(signedInPromo);
    }

    @Override
    public Observable<Smartcard> smartcardClicks() {
        // Each card's lambda yields its own Smartcard constant, so subscribers can tell TROYKA,
        // STRELKA and PODOROZHNIK taps apart.
        return Observable.b(RxView.b(smartcardTroika).h(ignored -> Smartcard.TROYKA),
                RxView.b(smartcardStrelka).h(ignored -> Smartcard.STRELKA),
                RxView.b(smartcardPodorozhnick).h(ignored -> Smartcard.PODOROZHNIK));
    }

    @Override
    public Observable<Void> settingsClicks() {
        return RxView.b(profileSettings);
    }

    @Override
    public Observable<Void> feedbackClicks() {
        return RxView.b(profileFeedback);
    }

    @Override
    public Observable<Void> achievementsButtonClicks() {
        return RxView.b(userAchievementsButton);
    }

    @Override
    public Observable<PromoModel> promoClickStream() {
        // The subject is returned as is, so all subscribers see the same emissions, and a
        // subscriber gets only clicks made after it subscribes.
        return promoClicks;
    }

    @Override
    public Observable<AchievementsModel> achievementClickStream() {
        return achievementClicks;
    }

    /**
     * Sets the signed-in colors and visibility and fills name and email. It also replaces the
     * promo slot with the empty view, discarding any promo shown earlier. signedInPromo visibility
     * is not changed here.
     */
    private void showSignedInState(@NonNull final AccountModel account) {
        final int signedInBackground =
                ResourcesCompat.getColor(context.getResources(), R.color.view_profile_info_signed_in_background, context.getTheme());
        profileInfoContainer.setBackgroundColor(signedInBackground);
        toolbar.setBackgroundColor(signedInBackground);

        userName.setVisibility(View.VISIBLE);
        userEmail.setVisibility(View.VISIBLE);

        signedInInfo.setVisibility(View.VISIBLE);
        signedOutInfo.setVisibility(View.GONE);

        signedOutPromo.setVisibility(View.GONE);

        userName.setText(account.getUserName());
        userEmail.setText(account.getEmail());

        promoPlaceholder.removeAllViews();
        promoPlaceholder.addView(LayoutInflater.from(context).inflate(R.layout.promo_empty_view, promoPlaceholder, false));
    }

    private void showSignedOutState() {
        final int signedOutBackground =
                ResourcesCompat.getColor(context.getResources(), R.color.view_profile_info_signed_out_background, context.getTheme());
        toolbar.setBackgroundColor(signedOutBackground);
        profileInfoContainer.setBackgroundColor(signedOutBackground);

        userName.setVisibility(View.GONE);
        userEmail.setVisibility(View.GONE);

        signedInInfo.setVisibility(View.GONE);
        signedOutInfo.setVisibility(View.VISIBLE);

        // Unlike the signed-in state, this also hides the signed-in promo button, so a count
        // button left visible by showPromos disappears.
        signedInPromo.setVisibility(View.GONE);
        signedOutPromo.setVisibility(View.VISIBLE);

        userName.setText(null);
        userEmail.setText(null);

        promoPlaceholder.removeAllViews();
        final View promoItemView = LayoutInflater.from(context).inflate(R.layout.promo_default_item, promoPlaceholder, false);
        promoPlaceholder.addView(promoItemView);
        // The default promo is a plain inflated layout, so its taps are routed through
        // defaultPromoClicks into signedOutPromoClicks.
        promoItemView.setOnClickListener(view -> defaultPromoClicks.onNext(null));
    }
}
