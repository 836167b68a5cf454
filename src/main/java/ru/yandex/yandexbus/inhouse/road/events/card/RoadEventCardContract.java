/*
 * Defines the two sides of the road event card: the view renders a summary, comments and an ad and
 * reports user actions as Rx streams, and the presenter attaches to that view through
 * BasePresenter. Display methods carry state in, while the Observable methods carry clicks,
 * refreshes and text edits out.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import java.util.List;

import ru.yandex.yandexbus.inhouse.ads.common.AdItem;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Summary;

import rx.Observable;

public interface RoadEventCardContract {

    interface View extends BaseCardView {

        Observable<Void> refreshes();

        void showSummary(Summary summary);

        void showComments(List<Comment> comments);

        Observable<Void> voteUpClicks();

        Observable<Void> voteDownClicks();

        Observable<Void> commentSubmitClicks();

        Observable<CommentUser> commentUserClicks();

        Observable<String> commentTextChanges();

        void setCommentText(String text);

        /**
         * Both arguments are Android resource ids, one for the icon and one for the message
         * string.
         */
        void showToast(int iconRes, int msgRes);

        void setCommentGroupVisible(boolean visible);

        void setCommentSubmitEnabled(boolean enabled);

        void hideKeyboard();

        void showAd(AdItem item);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
