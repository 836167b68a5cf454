/*
 * Coordinates the road-event screen between the view and a repository. On attach it requests the
 * summary, shows ads and refills the draft; a loaded summary then leads into loading comments. The
 * draft lives in the @State field: onCommentChanged updates it and sendComment submits it. Comment
 * results come back through one shared listener that refreshes the list and the summary. On detach
 * it shows progress and cancels pending repository work before dropping the view.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import icepick.State;

import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.road.events.open.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Summary;

public class RoadEventOpenPresenter extends AbsBasePresenter<RoadEventOpenContract.View>
        implements RoadEventOpenContract.Presenter {

    /**
     * Draft text, persisted by Icepick; onCommentChanged enables or disables sending based on
     * whether it is empty.
     */
    @State String comment = "";
    @NonNull private final RoadEventOpenRepository repository;
    @NonNull private final RoadEventOpenNavigator navigator;

    /**
     * Shared by sendComment and replyToComment. On success both the list and the summary are
     * refreshed, on failure only the list, and when auth is required only the progress indicator
     * is hidden.
     */
    RoadEventOpenRepository.CommentsAddListener commentsAddListener = new RoadEventOpenRepository.CommentsAddListener() {
        @Override
        public void onCommentAdded() {
            getView().showComments(repository.getComments());
            repository.resolveSummary(this::showSummary);
        }

        void showSummary(Summary first) {
            getView().showSummary(first);
        }

        @Override
        public void onCommentFailed() {
            getView().showComments(repository.getComments());
        }

        @Override
        public void onAuthRequired() {
            getView().hideProgress();
        }
    };

    public RoadEventOpenPresenter(@NonNull RoadEventOpenRepository repository,
                                  @NonNull RoadEventOpenNavigator navigator) {
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public void attachView(@NonNull RoadEventOpenContract.View view) {
        super.attachView(view);
        // The summary arrives later through the callback, while ads and the draft are shown at
        // once.
        repository.resolveSummary(this::onSummaryLoaded);
        getView().showAds(repository.getAds());
        // Pushes the draft back into the input, including one restored by Icepick.
        getView().setComment(comment);
    }

    void onSummaryLoaded(Summary first) {
        getView().showSummary(first);
    }

    @Override
    public void detachView(@NonNull RoadEventOpenContract.View view) {
        // Runs before super.detachView while the view is still attached, and pending work is
        // cancelled so no callback lands after detach.
        getView().showProgress();
        repository.cancelPending();
        super.detachView(view);
    }

    @Override
    public void voteUp() {
        repository.voteUp(new RoadEventOpenRepository.VoteSubmitListener() {
            @Override
            public void onVoteResult(@DrawableRes int iconResId, @StringRes int textResId) {
                getView().showVoteResult(iconResId, textResId);
            }

            @Override
            public void onVoteSubmitted() {

            }
        });
    }

    @Override
    public void voteDown() {
        repository.voteDown(new RoadEventOpenRepository.VoteSubmitListener() {
            @Override
            public void onVoteResult(@DrawableRes int iconResId, @StringRes int textResId) {
                getView().showVoteResult(iconResId, textResId);
            }

            @Override
            public void onVoteSubmitted() {

            }
        });
    }

    @Override
    public void sendComment() {
        // The list is redrawn at once, before the listener reports, and then the input is cleared.
        repository.addComment(comment, commentsAddListener);
        getView().showComments(repository.getComments());
        getView().setComment("");
    }

    @Override
    public void loadSummary() {
        // Summary first, then comments: showSummary requests the comments once the summary is
        // delivered.
        repository.resolveSummary(this::showSummary);
    }

    void showSummary(Summary first) {
        getView().showSummary(first);
        repository.resolveComments(this::showComments);
    }

    /**
     * The callback carries no data, so the list is read back from the repository.
     */
    void showComments() {
        getView().showComments(repository.getComments());
    }

    @Override
    public void replyToComment(CommentUser comment) {
        // Hands the CommentUser to retryComment with the shared listener and redraws the list at
        // once.
        repository.retryComment(comment, commentsAddListener);
        getView().showComments(repository.getComments());
    }

    @Override
    public void onCommentChanged(String comment) {
        this.comment = comment;
        // TextUtils.isEmpty treats null and "" alike, so either one disables sending, while "a"
        // enables it.
        getView().setSendEnabled(!TextUtils.isEmpty(comment));
    }

    @Override
    public void goBack() {
        navigator.goBack();
    }
}
