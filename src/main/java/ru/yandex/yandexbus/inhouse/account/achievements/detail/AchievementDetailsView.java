/*
 * Renders one achievement's badge, title and description and forwards the two button taps to the
 * presenter. The BindView fields are filled by ButterKnife.bind in the constructor, so they are
 * set before showAchievement can be called on a constructed instance. The confirm button's label
 * depends on whether the achievement is obtained, while the presenter decides what the tap does.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;

public class AchievementDetailsView implements AchievementDetailsContract.View {
    private final AchievementDetailsContract.Presenter presenter;

    @BindView(R.id.view_achievement_details_badge)
    ImageView badge;
    @BindView(R.id.view_achievement_details_award_name)
    TextView awardName;
    @BindView(R.id.view_achievement_details_award_description)
    TextView awardDescription;
    @BindView(R.id.view_achievement_details_confirm_button)
    TextView actionButton;
    @BindView(R.id.view_achievement_details_cancel_button)
    TextView cancelButton;

    /**
     * The presenter is stored before bind wires the OnClick methods, which both call it.
     */
    public AchievementDetailsView(View view, AchievementDetailsContract.Presenter presenter) {
        this.presenter = presenter;
        ButterKnife.bind(this, view);
    }

    @Override
    public final void showAchievement(Achievement achievement, boolean isObtained) {
        badge.setImageResource(achievement.iconRes);
        awardName.setText(achievement.titleRes);
        awardDescription.setText(achievement.descriptionRes);
        // The same actionButton reads "share" for an obtained achievement and "login" otherwise.
        // Both labels lead to onConfirmClicked.
        if (isObtained) {
            actionButton.setText(R.string.view_achievement_details_share);
        } else {
            actionButton.setText(R.string.view_achievement_details_login);
        }
        cancelButton.setText(R.string.view_achievement_details_cancel);
    }

    /**
     * Bound to the same id as actionButton, so taps on the share/login button arrive here.
     */
    @OnClick(R.id.view_achievement_details_confirm_button)
    void onConfirmButtonClicked(View view) {
        presenter.onConfirmClicked();
    }

    @OnClick(R.id.view_achievement_details_cancel_button)
    void onCancelButtonClicked(View view) {
        presenter.onCancelClicked();
    }
}
