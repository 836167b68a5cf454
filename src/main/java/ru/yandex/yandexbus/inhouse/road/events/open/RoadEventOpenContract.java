/*
 * Defines the two sides of the open road-event screen. The View only displays things: progress,
 * ads, vote results, the comment draft, the comment list and a summary. The Presenter takes user
 * actions (votes, draft edits, sending, replying, going back) and drives the View between the
 * attach and detach calls it inherits from BasePresenter.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.List;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Ads;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.open.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Summary;

public interface RoadEventOpenContract {
    interface View {
        void hideProgress();

        void showAds(Ads ads);

        /**
         * Both arguments are Android resource ids, so the presenter hands over a ready drawable
         * and string rather than text.
         */
        void showVoteResult(@DrawableRes int iconResId, @StringRes int textResId);

        void setComment(String comment);

        void showComments(List<Comment> comments);

        void showSummary(Summary summary);

        void setSendEnabled(boolean enabled);

        void showProgress();

        /**
         * The fragment calls this from onDestroyView when its view hierarchy is torn down.
         */
        void destroy();
    }

    interface Presenter extends BasePresenter<RoadEventOpenContract.View> {
        void voteUp();

        void onCommentChanged(String comment);

        void replyToComment(CommentUser user);

        void voteDown();

        void sendComment();

        void loadSummary();

        void goBack();
    }
}
