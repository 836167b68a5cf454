/*
 * Fills the promo details screen for either a trial promo or a code promo, and passes the open,
 * back and copy buttons to the presenter. Both show methods first set the toolbar from the promo's
 * app through bindToolbar. They then put the variant's main text in content, its condition in
 * details, and a label naming the app on the open button.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.model.CodePromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.account.promo.model.TrialPromo;

public class PromoItemDescriptionView implements PromoDetailsContract.View {
    @BindView(R.id.promo_promo_content)
    TextView content;
    @BindView(R.id.promo_promo_details)
    TextView details;
    @BindView(R.id.toolbar_text_title)
    TextView toolbarTextTitle;
    @BindView(R.id.toolbar_title_icon)
    AppCompatImageView toolbarIconTitle;
    @BindView(R.id.promo_promo_button)
    TextView openButton;
    @BindView(R.id.toolbar_back_button)
    View toolbarBackButton;
    private final Context context;
    private final PromoDetailsContract.Presenter presenter;

    /**
     * Views are bound first so the fields are ready for the show methods; the context comes from
     * the root view and is used later to resolve strings.
     */
    public PromoItemDescriptionView(@NonNull View view, @NonNull PromoDetailsContract.Presenter presenter) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.presenter = presenter;
    }

    @Override
    public void showTrialPromo(TrialPromo promoModel) {
        bindToolbar(promoModel);
        content.setText(promoModel.getDescription());
        details.setText(promoModel.getCondition());
        // The app's name resource is resolved first and then passed as the format argument of the
        // button label string.
        openButton.setText(context.getString(R.string.view_promo_details_open_app, context.getString(promoModel.getApp().nameResId)));
    }

    @Override
    public void showCodePromo(CodePromo promoModel) {
        bindToolbar(promoModel);
        content.setText(promoModel.getCode());
        details.setText(promoModel.getCondition());
        openButton.setText(context.getString(R.string.view_promo_details_open_app, context.getString(promoModel.getApp().nameResId)));
    }

    private void bindToolbar(PromoModel promoModel) {
        toolbarTextTitle.setText(promoModel.getApp().nameResId);
        toolbarIconTitle.setImageResource(promoModel.getApp().iconResId);
    }

    @OnClick(R.id.promo_promo_button)
    void onPromoButtonClicked(View v) {
        presenter.onPromoClick();
    }

    @OnClick(R.id.toolbar_back_button)
    void onBackClicked(View view) {
        presenter.onBackClick();
    }

    @Optional
    @OnClick(R.id.promo_promo_copy_button)
    void onCopyClicked(View view) {
        presenter.onCopyCodeClick();
    }
}
