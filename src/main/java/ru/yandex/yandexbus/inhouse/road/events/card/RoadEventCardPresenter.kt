/*
 * Drives a road event card: attaching loads the event summary, then starts a comment feed session,
 * fills the ad and saved comment text, highlights the event on the map and binds every user action
 * stream. Comments typed by the user go straight into the repository's comment list with their own
 * entry session, and the shared commentsAddListener redraws the view and offers login when needed.
 * Votes replace any vote session still running. Detaching undoes the map selection and cancels the
 * summary, feed and entry sessions, so a later attach starts them again.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import android.content.Context
import android.text.TextUtils
import com.annimon.stream.Optional
import icepick.State
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.manageStatusBarTransparencyForView
import ru.yandex.yandexbus.inhouse.map.MapWrapper
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.navigation.response.ConfirmationResponse
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser
import ru.yandex.yandexbus.inhouse.road.events.card.items.Summary
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import com.yandex.mapkit.road_events.EntrySession
import rx.Single
import timber.log.Timber

class RoadEventCardPresenter internal constructor(
        private val mapWrapper: MapWrapper,
        private val repository: RoadEventCardRepository,
        private val navigator: RoadEventCardNavigator,
        private val cardStateListener: CardStateListener,
        private val geoModel: GeoModel,
        private val gdprModeProvider: GdprModeProvider,
        private val statusBarController: StatusBarController
) : AbsBasePresenter<RoadEventCardContract.View>(), RoadEventCardContract.Presenter {

    /**
     * Kept by Icepick across state saving, so attachView can put restored text back into the input
     * field.
     */
    @State @JvmField var comment = ""

    /**
     * One instance is handed to every EntrySimpleListener built for a submit or a retry, so all
     * comment sessions report back through these callbacks.
     */
    private var commentsAddListener: RoadEventCardRepository.CommentsAddListener = object : RoadEventCardRepository.CommentsAddListener {

        override fun onCommentsAdded() {
            // A new comment is added. Update the comment list and the summary.
            view.showComments(repository.comments)
            // This only redraws the summary with the listener's own showSummary and does not
            // restart the feed, unlike the presenter's showSummary.
            repository.resolveSummary { summary -> showSummary(summary) }
        }

        private fun showSummary(summary: Summary) {
            view.showSummary(summary)
        }

        override fun onCommentsUpdated() {
            view.showComments(repository.comments)
        }

        override fun onLoginRequired() {
            AnalyticsEvents.roadAlertAuthorizeShow()
            // The navigator's confirmation answer is turned into a Boolean: only CONFIRM becomes
            // true, and any other response counts as declined.
            Single.fromEmitter(RoadEventCardNavigatorOfferLoginClosure(navigator))
                    .map { response -> response == ConfirmationResponse.CONFIRM }
                    .subscribe { confirmed -> onLoginConfirmed(confirmed) }
        }

        private fun onLoginConfirmed(confirmed: Boolean) {
            if (confirmed) {
                // doOnSubscribe logs the auth screen as soon as login starts. Success logs the
                // user id, and any error is reported only as the auth screen being closed.
                navigator.activityAuthHelper.login(navigator.activity)
                        .doOnSubscribe { showAuth() }
                        .subscribe({ authorized -> onAuthorized(authorized) }, { error -> onAuthFailed(error) })
            } else {
                Timber.d("Login offer declined")
            }
        }

        private fun showAuth() {
            AnalyticsEvents.showAuth(GenaAppAnalytics.AuthShowSource.ROAD_ALERT_COMMENT)
        }

        private fun onAuthorized(user: User.Authorized) {
            AnalyticsEvents.loginAuth(GenaAppAnalytics.AuthLoginSource.ROAD_ALERT_COMMENT, user.id)
        }

        private fun onAuthFailed(error: Throwable) {
            AnalyticsEvents.closeAuth(GenaAppAnalytics.AuthCloseSource.ROAD_ALERT_COMMENT)
        }

    }

    override fun attachView(view: RoadEventCardContract.View) {
        super.attachView(view)

        // First view initialization.
        loadSummary()
        view.showAd(repository.adItem)
        view.setCommentText(comment)
        // Undone by deselectGeoObject in detachView.
        mapWrapper.selectGeoObject(geoModel.geoObject)

        // Bind user actions.
        addSubscription(
                view.voteUpClicks().subscribe { v -> onVoteUp(v) },
                view.voteDownClicks().subscribe { v -> onVoteDown(v) },
                view.commentSubmitClicks().subscribe { v -> onSubmitComment(v) },
                view.commentTextChanges().subscribe { text -> onCommentChanged(text) },
                view.commentUserClicks().subscribe { commentUser -> retryComment(commentUser) },
                view.refreshes().subscribe { v -> onRetry(v) },
                view.observeAnchors().subscribe { v -> onAnchorChanged(v) },
                view.observeNavigationClicks().subscribe { v -> onClose(v) },
                gdprModeProvider.modeSubject.subscribe { mode -> onGdprModeChanged(mode) })

        // The final argument is passed as true.
        manageStatusBarTransparencyForView(view, statusBarController, true)
    }

    override fun detachView(view: RoadEventCardContract.View) {
        // Hide the keyboard and restore the map state.
        view.hideKeyboard()
        mapWrapper.deselectGeoObject()

        // Stop the event info and news sessions (attachView loads them again) and cancel entry
        // sessions (if any).
        repository.cancelEventInfoSession()
        repository.cancelFeedSession()
        repository.resetComments()
        val commentUsers = repository.comments.filterIsInstance<CommentUser>()
        // Only CommentUser entries carry an entry session, and those whose Optional is empty are
        // skipped.
        val cancelSession: (EntrySession) -> Unit = { session -> session.cancel() }
        commentUsers.forEach({ commentUser -> commentUser.session.ifPresent(RoadEventCardRepositorySamIComAnnimonStreamFunctionConsumerClosure0(cancelSession)) })

        super.detachView(view)
    }

    private fun onRetry(v: Void?) {
        loadSummary()
    }

    private fun onClose(v: Void?) {
        navigator.rootNavigator.goBack()
    }

    private fun onGdprModeChanged(mode: GdprModeProvider.GdprMode) {
        // Allow the user to comment only outside of GDPR mode.
        view.setCommentGroupVisible(mode === GdprModeProvider.GdprMode.NOT_GDPR)
    }

    private fun loadSummary() {
        // Load a summary for the given Road Event. Then query
        // news (comments) for this Road Event.
        repository.resolveSummary { summary -> showSummary(summary) }
    }

    private fun showSummary(summary: Summary) {
        view.showSummary(summary)

        // Fetch the comments feed; the list is redrawn when comments are resolved.
        with(repository) {
            // The resolve listener is set before the fetch starts, so the first page of results
            // redraws the list.
            commentsResolveListener = RoadEventCardRepository.CommentsResolveListener { showComments() }

            resetComments()

            // A new feed session is opened for each summary, for example after each refresh. It is
            // stored on the repository so cancelFeedSession can stop it.
            val feedSession = roadEventsManager.comments(roadEventTapInfo.id)
            feedSession.fetchNextPage(feedListener)
            this.feedSession = feedSession
        }
    }

    private fun showComments() {
        view.showComments(repository.comments)
    }

    /**
     * Reruns a comment's stored entry session with a fresh listener, but only for an authorized
     * user. For anyone else, or for a comment with no session, the list is only redrawn.
     */
    private fun retryComment(commentUser: CommentUser) {
        with(repository) {
            if (user is User.Authorized) {
                val listener = EntrySimpleListener(context, commentUser, commentsAddListener)
                commentUser.session.ifPresent(RoadEventCardRepositoryRetryCommentClosure(listener))
            }
            view.showComments(repository.comments)
        }
    }

    private fun onCommentChanged(comment: String) {
        this.comment = comment
        // The submit button follows the text: "" disables it and "a" enables it.
        view.setCommentSubmitEnabled(!TextUtils.isEmpty(comment))
    }

    private fun onAnchorChanged(anchor: Anchor) {
        // Notify listener if the user hit the hidden anchor.
        val isHidden = view.hiddenAnchor == anchor
        cardStateListener.onCardStateChanged(if (isHidden) {
            CardStateListener.CardState.HIDDEN
        } else {
            CardStateListener.CardState.OTHER
        })

        // Leave the fragment if the user hit the hidden anchor.
        if (isHidden) {
            navigator.rootNavigator.goBack()
        }
    }

    private fun onSubmitComment(v: Void?) {
        // The comment is added to the list at once, before the server answers. Its entry session
        // is kept on the CommentUser, so retryComment and detachView can reach it later.
        with(repository) {
            val listener = commentsAddListener

            // Create the entry session and put the comment to the comments list.
            val comment = this@RoadEventCardPresenter.comment
            // This is checked before the local val below shadows the repository's user. An
            // unauthorized author gets a null display name.
            val isAuthorized = user is User.Authorized
            val user = when (user) {
                is User.Authorized -> (user as User.Authorized).displayName
                else -> null
            }

            val commentUser = CommentUser(null, null, user, comment, null)
            val entryListener = EntrySimpleListener(context, commentUser, listener)
            val session = roadEventsManager.addComment(roadEventTapInfo.id, comment, entryListener)
            // The entry listener is built before the session exists, so the session is attached to
            // the CommentUser afterwards.
            commentUser.session = Optional.of(session)
            comments.add(commentUser)

            // Offer login if the user is not authorized.
            if (!isAuthorized) {
                // The session is already started, so the login offer comes after the comment has
                // been queued.
                listener.onLoginRequired()
            }

            AnalyticsEvents.submitCommentRoadAlert(roadEventType, roadEventTapInfo.id, comment)
            view.showComments(repository.comments)
            // Clear the comment edit text.
            view.setCommentText("")
        }
    }

    private fun onVoteDown(v: Void?) {
        with(repository) {
            val voteListener = object : RoadEventCardRepository.VoteSubmitListener {
                override fun onVoteSubmitted(resultId: Int, resultErrorId: Int) {
                    view.showToast(resultId, resultErrorId)
                }
            }

            // Any earlier vote session is cancelled first, so repeated taps leave only one vote
            // request running. The toast callback is also replaced before the new vote starts.
            cancelVoteSession()
            voteSubmitListener = voteListener
            // The started session is saved on the repository, so the next vote's cancelVoteSession
            // can stop it.
            voteSession = roadEventsManager.voteDown(roadEventTapInfo.id, voteDownListener)
            AnalyticsEvents.rateRoadAlert(GenaAppAnalytics.MapRateRoadAlertType.DISLIKE, roadEventTapInfo.id)
        }
    }

    private fun onVoteUp(v: Void?) {
        with(repository) {
            val voteListener = object : RoadEventCardRepository.VoteSubmitListener {
                override fun onVoteSubmitted(resultId: Int, resultErrorId: Int) {
                    view.showToast(resultId, resultErrorId)
                }
            }

            // Same order as onVoteDown: cancel the old session, set the toast callback, then vote
            // with the like listener.
            cancelVoteSession()
            voteSubmitListener = voteListener
            voteSession = roadEventsManager.voteUp(roadEventTapInfo.id, voteUpListener)
            AnalyticsEvents.rateRoadAlert(GenaAppAnalytics.MapRateRoadAlertType.LIKE, roadEventTapInfo.id)
        }
    }

}
