/*
 * Builds and keeps the data for an opened road event card: a summary, the comment feed, the user's
 * own comments and votes. The constructor decodes tap info from the geo model, looks up the event
 * settings by type, builds a first summary from the tap data alone and reports analytics. Each
 * later request opens a road-events manager session whose listener changes shared state (the
 * summary object, the comments list) and then calls back the listener the caller passed in. Each
 * session is kept in a field so that a new request of the same kind cancels the old one.
 * cancelPending stops event-info, feed and user-comment sessions but leaves any vote session
 * running.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.atom.AtomEntry;
import com.yandex.mapkit.atom.Author;
import com.yandex.mapkit.road_events.Entry;
import com.yandex.mapkit.road_events.EntrySession;
import com.yandex.mapkit.road_events.EventInfoSession;
import com.yandex.mapkit.road_events.EventType;
import com.yandex.mapkit.road_events.Feed;
import com.yandex.mapkit.road_events.FeedSession;
import com.yandex.mapkit.road_events.RoadEventFailedError;
import com.yandex.mapkit.road_events.RoadEventMetadata;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.mapkit.road_events.VoteSession;
import com.yandex.mapkit.traffic.RoadEventTapInfo;
import com.yandex.runtime.auth.PasswordRequiredError;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.road.events.RoadEvent;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Ads;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Comment;
import ru.yandex.yandexbus.inhouse.road.events.open.items.CommentUser;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Summary;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectDecoder;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

public class RoadEventOpenRepository {

    @NonNull
    private final Context context;

    @NonNull
    private final AdvertiserFactory advertiserFactory;
    @NonNull
    private final AuthService authService;
    @NonNull
    private final RoadEventsRepository roadEventsRepository;
    @NonNull
    private final RoadEventsManager roadEventsManager;

    /**
     * Decoded once in the constructor. Its id keys every server request (info, comments, votes)
     * and its type picks the summary layout.
     */
    private RoadEventTapInfo tapInfo;
    /**
     * Looked up by tap type. It supplies the non-chat title, the analytics arguments and the
     * choice of vote result text.
     */
    RoadEvent event;

    /**
     * One mutable instance. resolveSummary passes this same object to its listener both times,
     * after changing it in place.
     */
    Summary summary;
    private Ads ads;

    private EventInfoSession eventInfoSession;

    /**
     * Replaced on every resolveComments call. The feed listener calls it after each page arrives.
     */
    Optional<CommentsResolveListener> commentsResolveListener = Optional.empty();
    /**
     * Grows across pages and across resolveComments calls and is never cleared here. Feed entries
     * are added only if contains (equals) finds no match. addComment appends its pending entries
     * with no such check.
     */
    List<Comment> comments = new ArrayList<>();
    FeedSession feedSession;

    /**
     * Shared by voteUp and voteDown, so starting either vote cancels a pending vote in the other
     * direction.
     */
    private VoteSession voteSession;
    Optional<VoteSubmitListener> voteSubmitListener = Optional.empty();

    public RoadEventOpenRepository(@NonNull Context context,
                                   @NonNull GeoModel geoModel,
                                   @NonNull AuthService authService,
                                   @NonNull RoadEventsManager roadEventsManager,
                                   @NonNull RoadEventsRepository roadEventsRepository,
                                   @NonNull AdvertiserFactory advertiserFactory) {
        this.context = context;
        this.authService = authService;
        this.roadEventsRepository = roadEventsRepository;
        this.roadEventsManager = roadEventsManager;
        this.advertiserFactory = advertiserFactory;

        // Order matters: event and summary both need tapInfo, and createSummary also reads
        // context, which is assigned above.
        tapInfo = GeoObjectDecoder.getRoadEventTapInfo(geoModel.getGeoObject());
        event = roadEventsRepository.getEvent(tapInfo.getType());
        summary = createSummary(tapInfo, event);

        ads = new Ads(advertiserFactory);

        AnalyticsEvents.reportRoadEventOpened(event, tapInfo.getId());
        AnalyticsEvents.reportRoadEventAuthState(event, tapInfo.getId(), authService.isAuthorized());
    }

    public void cancelPending() {
        cancelEventInfo();
        cancelComments();
        cancelUserComments();
    }


    /**
     * The listener is called at once with the current summary. It is called again with updated
     * data only if the info request succeeds. Errors are ignored, so the caller keeps whatever was
     * shown first.
     */
    public void resolveSummary(@NonNull final SummaryResolveListener listener) {
        cancelEventInfo();
        listener.onSummaryResolved(summary);
        eventInfoSession = roadEventsManager.requestEventInfo(tapInfo.getId(), new EventInfoSession.EventInfoListener() {
            @Override
            public void onEventInfoReceived(final GeoObject geoObject) {
                // updateSummary fills description, time and comment info, and marks the summary
                // resolved.
                final RoadEventMetadata metadata = GeoObjectDecoder.getRoadEventMetadata(geoObject);
                updateSummary(metadata);
                listener.onSummaryResolved(summary);
            }

            @Override
            public void onEventInfoError(com.yandex.runtime.Error error) {
                //no op
            }
        });
    }

    private void cancelEventInfo() {
        if (eventInfoSession != null) {
            eventInfoSession.cancel();
            eventInfoSession = null;
        }
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * The listener is stored before the old feed is cancelled. The new session then starts from
     * the first page, and earlier comments stay in the list.
     */
    public void resolveComments(@NonNull final CommentsResolveListener listener) {
        commentsResolveListener = Optional.of(listener);
        cancelComments();
        feedSession = roadEventsManager.comments(tapInfo.getId());
        feedSession.fetchNextPage(feedListener);
    }

    private void cancelComments() {
        if (feedSession != null) {
            feedSession.cancel();
            feedSession = null;
        }
    }

    /**
     * Cancels the send or retry session still held by each of the user's own comments, whether
     * pending or done.
     */
    private void cancelUserComments() {
        Stream.of(comments)
                .filter(comment -> comment instanceof CommentUser)
                .map(comment -> (CommentUser) comment)
                .forEach(commentUser -> commentUser.getEntrySession().ifPresent(EntrySession::cancel));
    }

    /**
     * Shared by every page request, so each page re-enters onFeedReceived and asks for the next
     * page. With two pages, comments are appended twice and onCommentsResolved runs twice.
     */
    private FeedSession.FeedListener feedListener = new FeedSession.FeedListener() {

        @Override
        public void onFeedReceived(Feed feed) {
            final List<Entry> feedEntries = feed.getEntries();
            // When signed out, login is null, equals(null) is false, and every entry becomes a
            // plain Comment.
            final boolean sing = authService.isAuthorized();
            final String login = sing ? authService.getAccount().getDisplayName() : null;
            // Entries are walked from last to first, so they are appended in reverse of the order
            // the feed returned them.
            for (int i = feedEntries.size() - 1; i >= 0; i--) {
                final Entry entry = feedEntries.get(i);
                final AtomEntry commentInfo = entry.getAtomEntry();
                final Author author = commentInfo.getAuthor();
                final String id = commentInfo.getId();
                final String uri = author.getUri();
                final String name = author.getName();
                final String text = entry.getContent().getText();
                final String updateTime = commentInfo.getUpdateTime();
                final Comment comment;
                // A comment counts as the user's own only when the author name exactly matches the
                // account display name.
                if (!author.getName().equals(login)) {
                    comment = new Comment(id, uri, name, text, updateTime);
                } else {
                    comment = new CommentUser(id, uri, name, text, updateTime);
                }
                if (!comments.contains(comment)) {
                    comments.add(comment);
                }
            }
            // feedSession may have been nulled by cancelComments while this page was in flight,
            // hence the null check before paging on.
            if (feedSession != null && feedSession.hasNextPage()) {
                feedSession.fetchNextPage(this);
            }
            commentsResolveListener.ifPresent(CommentsResolveListener::onCommentsResolved);
        }

        @Override
        public void onFeedError(com.yandex.runtime.Error error) {
            //no op
        }
    };

    /**
     * Does nothing when signed out. Building the listener resets the comment's error flag and sets
     * its message to the sending text before the retry starts.
     */
    public void retryComment(CommentUser commentUser,
                             CommentsAddListener commentsAddListener) {
        if (authService.isAuthorized()) {
            final EntrySimpleListener entrySimpleListener =
                    new EntrySimpleListener(context, commentUser, commentsAddListener);
            commentUser.getEntrySession().ifPresent((entrySession) -> entrySession.retry(entrySimpleListener));
        }
    }

    /**
     * The comment is shown at once as a CommentUser with null id, uri and time. The entry listener
     * fills these in when the server answers.
     */
    public void addComment(String comment,
                           CommentsAddListener commentsAddListener) {
        final boolean sing = authService.isAuthorized();
        final String login = sing ? authService.getAccount().getDisplayName() : null;
        final CommentUser commentUser = new CommentUser
                (null, null, login, comment, null);
        final EntrySimpleListener entrySimpleListener =
            new EntrySimpleListener(context, commentUser, commentsAddListener);
        final EntrySession entrySession =
                roadEventsManager.addComment(tapInfo.getId(), comment, entrySimpleListener);
        commentUser.setEntrySession(entrySession);
        comments.add(commentUser);
        if (!sing) {
            commentsAddListener.onAuthRequired();
        }
        AnalyticsEvents.reportRoadEventComment(event, tapInfo.getId(), comment);
    }

    /**
     * Ties one send or retry attempt to the CommentUser it updates. Its constructor puts the
     * comment into the sending state.
     */
    static class EntrySimpleListener implements EntrySession.EntryListener {

        private final Context context;
        private final CommentUser commentUser;
        private final CommentsAddListener listener;

        public EntrySimpleListener(Context context,
                                   CommentUser commentUser,
                                   CommentsAddListener commentsAddListener) {
            this.context = context;
            this.commentUser = commentUser;
            this.listener = commentsAddListener;
            commentUser.setError(false);
            commentUser.setMessage(context.getString(R.string.road_event_comment_send));
        }

        /**
         * Replaces the local values with the ones the server assigned and clears the error flag,
         * then tells the caller the comment was added.
         */
        @Override
        public void onEntryReceived(Entry entry) {
            final AtomEntry commentInfo = entry.getAtomEntry();
            final Author author = commentInfo.getAuthor();
            commentUser.setItemId(commentInfo.getId());
            commentUser.setAuthorUri(author.getUri());
            commentUser.setAuthorName(author.getName());
            commentUser.setText(entry.getContent().getText());
            commentUser.setUpdateTime(commentInfo.getUpdateTime());
            commentUser.setError(false);
            listener.onCommentAdded();
        }

        /**
         * The message is the server's description for RoadEventFailedError and a generic error
         * text otherwise. A PasswordRequiredError goes to onAuthRequired instead of
         * onCommentFailed.
         */
        @Override
        public void onEntryError(com.yandex.runtime.Error error) {
            if (error instanceof RoadEventFailedError) {
                final RoadEventFailedError roadEventFailedError = (RoadEventFailedError) error;
                commentUser.setMessage(roadEventFailedError.getDescription());
            } else {
                commentUser.setMessage(context.getString(R.string.road_event_comment_error));
            }
            commentUser.setError(true);
            if (error instanceof PasswordRequiredError) {
                listener.onAuthRequired();
            } else {
                listener.onCommentFailed();
            }
        }
    }

    /**
     * The listener is replaced before the session starts, so a result from an earlier vote can no
     * longer reach an older listener.
     */
    public void voteUp(VoteSubmitListener voteSubmitListener) {
        cancelVote();
        this.voteSubmitListener = Optional.of(voteSubmitListener);
        voteSession = roadEventsManager.voteUp(tapInfo.getId(), upVoteListener);
        AnalyticsEvents.reportRoadEventRate(GenaAppAnalytics.MapRateRoadAlertType.LIKE, tapInfo.getId());
    }

    public void voteDown(VoteSubmitListener voteSubmitListener) {
        cancelVote();
        this.voteSubmitListener = Optional.of(voteSubmitListener);
        voteSession = roadEventsManager.voteDown(tapInfo.getId(), downVoteListener);
        AnalyticsEvents.reportRoadEventRate(GenaAppAnalytics.MapRateRoadAlertType.DISLIKE, tapInfo.getId());
    }

    public Ads getAds() {
        return ads;
    }

    private void cancelVote() {
        if (voteSession != null) {
            voteSession.cancel();
            voteSession = null;
        }
    }


    /**
     * On success the icon comes from the summary. Chat events get the info text and other events
     * the vote-up text. On error, onVoteSubmitted is called without any result.
     */
    private VoteSession.VoteListener upVoteListener = new VoteSession.VoteListener() {
        @Override
        public void onVoteCompleted() {
            final int imageId = summary.getVoteUpImageRes();
            final int descriptionResId = event.getType() != EventType.CHAT ? R.string.road_events_time_vote_up
                    : R.string.road_events_time_vote_info;
            voteSubmitListener.ifPresent((listener) -> listener.onVoteResult(imageId, descriptionResId));
        }

        @Override
        public void onVoteError(com.yandex.runtime.Error error) {
            voteSubmitListener.ifPresent(VoteSubmitListener::onVoteSubmitted);
        }
    };

    /**
     * Mirrors upVoteListener, but with the vote-down icon and text.
     */
    private VoteSession.VoteListener downVoteListener = new VoteSession.VoteListener() {
        @Override
        public void onVoteCompleted() {
            final int imageId = summary.getVoteDownImageRes();
            final int descriptionResId = event.getType() != EventType.CHAT ? R.string.road_events_time_vote_down :
                    R.string.road_events_time_vote_info;
            voteSubmitListener.ifPresent((listener) -> listener.onVoteResult(imageId, descriptionResId));
        }

        @Override
        public void onVoteError(com.yandex.runtime.Error error) {
            voteSubmitListener.ifPresent(VoteSubmitListener::onVoteSubmitted);
        }
    };

    /**
     * onVoteResult receives a drawable and a string resource id. onVoteSubmitted is used here only
     * on vote errors.
     */
    interface VoteSubmitListener {
        void onVoteSubmitted();

        void onVoteResult(@DrawableRes int imageId, @StringRes int descriptionResId);
    }

    interface CommentsAddListener {
        void onCommentAdded();

        void onCommentFailed();

        void onAuthRequired();
    }

    interface SummaryResolveListener {
        void onSummaryResolved(@NonNull final Summary summary);
    }

    interface CommentsResolveListener {
        void onCommentsResolved();
    }

    /**
     * The parameter shadows the event field. Here it is the server metadata, not the local
     * RoadEvent.
     */
    private void updateSummary(RoadEventMetadata event) {
        String description = null;
        String time;
        final String modifTime = DateTimeUtils.formatTime(context.getResources(), event.getModificationTime());
        final String author = event.getAuthor() != null ? event.getAuthor().getName() : null;
        // For chat, author comes before time and the description stays null. For closed roads, the
        // description becomes the closure period. For every other type, the server description is
        // used, with time before author.
        switch (tapInfo.getType()) {
            case CHAT:
                time = joinTimeInfo(author, modifTime);
                break;
            case CLOSED: {
                description = DateTimeUtils.formatTimePeriod(context.getResources(), event.getTimePeriod().getBegin(), event.getTimePeriod().getEnd());
                time = joinTimeInfo(modifTime, author);
                break;
            }
            default:
                description = event.getDescription();
                time = joinTimeInfo(modifTime, author);
                break;
        }
        summary.setDescription(description);
        summary.setTime(time);

        final int unboxedCommentsCount = event.getCommentsCount();
        // Zero or a negative count gives the fixed zero text. Five gives the plural form for five.
        if (unboxedCommentsCount > 0) {
            summary.setCommentInfo(ResourcesUtils.getQuantityString(context.getResources(),
                    R.plurals.road_events_comments_count, unboxedCommentsCount, unboxedCommentsCount));
        } else {
            summary.setCommentInfo(context.getResources().getString(R.string.road_events_comments_count_zero));
        }

        summary.setCommentCount(unboxedCommentsCount);
        summary.setResolved(true);
    }

    /**
     * Either part may be empty. For example ("12:30", null) gives "12:30", (null, "A") gives "A",
     * and ("12:30", "A") gives "12:30, A".
     */
    private String joinTimeInfo(String modifDate, String modifAuthor) {
        final StringBuilder builderTime = new StringBuilder();
        if (!TextUtils.isEmpty(modifDate)) {
            builderTime.append(modifDate);
        }

        if (!TextUtils.isEmpty(modifAuthor)) {
            if (builderTime.length() > 0) {
                builderTime.append(", ");
            }
            builderTime.append(modifAuthor);
        }
        return builderTime.toString();
    }

    /**
     * Non-chat events show the tap description and the card approve or decline icons. Chat leaves
     * the description unset and uses the common vote icons. Comment info starts at the zero text
     * until updateSummary runs.
     */
    private Summary createSummary(RoadEventTapInfo tapInfo, RoadEvent event) {
        final Summary summary = new Summary(getSummaryTitle(tapInfo, event));
        if (tapInfo.getType() != EventType.CHAT) {
            summary.setDescription(tapInfo.getDescriptionText());
            summary.setVoteDownImageRes(R.drawable.road_alert_card_decline);
            summary.setVoteUpImageRes(R.drawable.road_alert_card_aproove);
        } else {
            summary.setVoteDownImageRes(R.drawable.common_vote_down);
            summary.setVoteUpImageRes(R.drawable.common_vote_up);
        }
        summary.setCommentInfo(context.getResources().getString(R.string.road_events_comments_count_zero));
        return summary;
    }

    /**
     * Chat events use the tapped message text as the title. Other types use the title of the
     * locally configured event.
     */
    private String getSummaryTitle(RoadEventTapInfo tapInfo, RoadEvent event) {
        return tapInfo.getType() == EventType.CHAT ? tapInfo.getDescriptionText() : event.getTitle();
    }
}
