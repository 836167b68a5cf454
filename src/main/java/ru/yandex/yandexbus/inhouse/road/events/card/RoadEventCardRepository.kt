/*
 * Builds and refreshes the data behind one road event card. The constructor reads the tapped event
 * from the geo model and fills a Summary with a title, a description, vote icons and a
 * zero-comments label. It also logs analytics and creates the vote and feed listeners.
 * resolveSummary passes that summary to the caller at once, requests the full event info, and
 * calls back again once applyEventMetadata has rewritten the summary. Feed and vote sessions are
 * kept in fields, and their listeners report through commentsResolveListener and
 * voteSubmitListener. The latest user from UserManager decides which feed entries count as the
 * user's own.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import android.annotation.SuppressLint
import android.content.Context
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.road_events.EventInfoSession
import com.yandex.mapkit.road_events.EventType
import com.yandex.mapkit.road_events.Feed
import com.yandex.mapkit.road_events.FeedSession
import com.yandex.mapkit.road_events.RoadEventMetadata
import com.yandex.mapkit.road_events.RoadEventsManager
import com.yandex.mapkit.road_events.VoteSession
import com.yandex.mapkit.traffic.RoadEventTapInfo
import com.yandex.runtime.Error
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory
import ru.yandex.yandexbus.inhouse.ads.common.AdItem
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType
import ru.yandex.yandexbus.inhouse.road.events.card.items.Comment
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser
import ru.yandex.yandexbus.inhouse.road.events.card.items.Summary
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.geoobject.roadEventMetadata
import ru.yandex.yandexbus.inhouse.utils.geoobject.roadEventTapInfo
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

class RoadEventCardRepository @SuppressLint("CheckResult") constructor(
    context: Context,
    geoModel: GeoModel,
    userManager: UserManager,
    roadEventsManager: RoadEventsManager,
    advertiserFactory: AdvertiserFactory
) {

    internal val context: Context
    internal val roadEventsManager: RoadEventsManager
    internal val roadEventTapInfo: RoadEventTapInfo
    /**
     * Collects comments across every fetched feed page; resetComments trims it back to the user's
     * unsent comments.
     */
    internal val comments: MutableList<Comment>
    /**
     * Stays Unauthorized until UserManager emits, then follows each emitted user.
     */
    internal var user: User = User.Unauthorized

    internal val roadEventType: RoadEventType
    private val summary: Summary
    internal val adItem: AdItem
    internal val voteUpListener: VoteSession.VoteListener
    internal val voteDownListener: VoteSession.VoteListener
    internal val feedListener: FeedSession.FeedListener

    internal var commentsResolveListener: CommentsResolveListener? = null
    internal var voteSubmitListener: VoteSubmitListener? = null
    internal var feedSession: FeedSession? = null
    internal var voteSession: VoteSession? = null
    private var eventInfoSession: EventInfoSession? = null

    init {
        this.comments = ArrayList()
        this.context = context
        this.roadEventsManager = roadEventsManager
        // The geo object must carry road event tap info, otherwise the !! throws, so this
        // repository can only be built for a tapped road event.
        this.roadEventTapInfo = geoModel.geoObject.roadEventTapInfo()!!
        this.roadEventType = RoadEventType.fromEventType(roadEventTapInfo.type)
        // A chat event uses its own text as the title. Other types take the title from the type's
        // resource and show the tapped text as the description below it. The two branches also
        // choose different vote icon sets.
        val summaryText = if (roadEventTapInfo.type == EventType.CHAT)
            roadEventTapInfo.descriptionText
        else
            context.getString(roadEventType.titleRes)
        val summary = Summary(summaryText)
        if (roadEventTapInfo.type !== EventType.CHAT) {
            summary.description = roadEventTapInfo.descriptionText
            summary.voteDownIconRes = R.drawable.road_alert_card_decline
            summary.voteUpIconRes = R.drawable.road_alert_card_approve
        } else {
            summary.voteDownIconRes = R.drawable.common_vote_down
            summary.voteUpIconRes = R.drawable.common_vote_up
        }
        // This placeholder stays until applyEventMetadata supplies the real comment count.
        val commentsInfo = context.resources.getString(R.string.road_events_comments_count_zero)
        summary.commentsInfo = commentsInfo
        this.summary = summary
        this.adItem = AdItem(advertiserFactory)
        AnalyticsEvents.selectRoadAlert(roadEventType, roadEventTapInfo.id)
        // first() takes only the current user, so the appear event is logged once, with whether
        // that user is authorized.
        userManager.users().first().subscribe { user ->
            AnalyticsEvents.appearCommentRoadAlert(
                roadEventType,
                roadEventTapInfo.id,
                user is User.Authorized
            )
        }
        // This subscription handles every emission, so the feed listener always compares entries
        // against the latest user.
        userManager.users().subscribe { user ->
            this@RoadEventCardRepository.user = user
        }
        // Both vote listeners report the icon currently stored in the summary. Non-chat events get
        // separate up and down messages, while chat events get the same info message for either
        // vote.
        this.voteUpListener = object : VoteSession.VoteListener {
            override fun onVoteCompleted() {
                val iconRes = summary.voteUpIconRes
                val msgRes = if (roadEventType !== RoadEventType.CHAT)
                    R.string.road_events_time_vote_up
                else
                    R.string.road_events_time_vote_info
                voteSubmitListener?.onVoteSubmitted(iconRes, msgRes)
            }

            override fun onVoteError(error: Error) {
                voteSubmitListener
            }
        }
        this.voteDownListener = object : VoteSession.VoteListener {
            override fun onVoteCompleted() {
                val iconRes = summary.voteDownIconRes
                val msgRes = if (roadEventType !== RoadEventType.CHAT)
                    R.string.road_events_time_vote_down
                else
                    R.string.road_events_time_vote_info
                voteSubmitListener?.onVoteSubmitted(iconRes, msgRes)
            }

            override fun onVoteError(error: Error) {
                voteSubmitListener
            }
        }
        this.feedListener = object : FeedSession.FeedListener {
            override fun onFeedReceived(feed: Feed) {
                val entries = feed.entries
                // When the user is not authorized this is null, so an entry becomes a CommentUser
                // only if its author name is also null.
                val authorName = (user as? User.Authorized)?.displayName
                entries.forEach { entry ->
                    val atomEntry = entry.atomEntry
                    val author = atomEntry.author
                    val comment = if (author.name != authorName)
                        Comment(
                            atomEntry.id,
                            author.uri,
                            author.name,
                            entry.content.text,
                            atomEntry.updateTime
                        )
                    else
                        CommentUser(
                            atomEntry.id,
                            author.uri,
                            author.name,
                            entry.content.text,
                            atomEntry.updateTime
                        )
                    // Skips entries already held, judged by equals, so a repeated page does not
                    // add duplicates.
                    if (!comments.contains(comment)) {
                        comments.add(comment)
                    }
                }
                // Keep loading pages until the feed is exhausted
                feedSession?.let {
                    if (it.hasNextPage()) {
                        it.fetchNextPage(this)
                    }
                }
                // This runs once per page, after the next page has already been requested, so the
                // listener can see a partial list that keeps growing.
                commentsResolveListener?.onCommentsResolve()
            }

            override fun onFeedError(error: Error) {
            }
        }
    }

    /**
     * Any earlier info request is cancelled first, so only one callback chain is pending. The
     * listener gets the same mutable Summary twice, first with the constructor values and then
     * after the metadata is applied.
     */
    fun resolveSummary(listener: SummaryResolveListener) {
        cancelEventInfoSession()

        listener.onSummaryResolve(summary)

        eventInfoSession =
                roadEventsManager.requestEventInfo(roadEventTapInfo.id, object : EventInfoSession.EventInfoListener {
                    override fun onEventInfoReceived(geoObject: GeoObject) {
                        // The returned geo object must have road event metadata, or the !! throws
                        // inside the callback.
                        applyEventMetadata(this@RoadEventCardRepository, geoObject.roadEventMetadata()!!)
                        listener.onSummaryResolve(summary)
                    }

                    override fun onEventInfoError(error: Error) {
                    }
                })
    }

    /**
     * Each cancel helper cancels its session and clears the field, so a second call finds null and
     * does nothing.
     */
    internal fun cancelFeedSession() {
        feedSession?.cancel()
        feedSession = null
    }

    internal fun cancelVoteSession() {
        voteSession?.cancel()
        voteSession = null
    }

    /**
     * Drops the comments loaded from the feed; the user's own comments that are still being sent
     * stay, so their sessions can be cancelled or retried.
     */
    internal fun resetComments() {
        comments.retainAll { it is CommentUser && it.id == null }
    }

    internal fun cancelEventInfoSession() {
        eventInfoSession?.cancel()
        eventInfoSession = null
    }

    /**
     * As a fun interface it can be passed as a lambda, for example to resolveSummary.
     */
    fun interface SummaryResolveListener {
        fun onSummaryResolve(summary: Summary)
    }

    fun interface CommentsResolveListener {
        fun onCommentsResolve()
    }

    interface CommentsAddListener {
        fun onCommentsAdded()

        fun onCommentsUpdated()

        fun onLoginRequired()
    }

    /**
     * Both arguments are Android resource ids: a drawable for the icon and a string for the
     * message.
     */
    interface VoteSubmitListener {
        fun onVoteSubmitted(iconRes: Int, msgRes: Int)
    }

    companion object {

        /**
         * Joins the non-empty parts with ", ". For example ("x", null) gives "x", (null, "y")
         * gives "y", ("x", "y") gives "x, y", and two empty inputs give "".
         */
        private fun joinNonEmpty(a: String?, b: String?): String {
            val stringBuilder = StringBuilder()
            if (!a.isNullOrEmpty()) {
                stringBuilder.append(a)
            }
            if (!b.isNullOrEmpty()) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(b)
            }
            return stringBuilder.toString()
        }

        /**
         * This is a companion function, so it reaches the private summary through the passed
         * repository and changes it in place. Callers then pass that same object on again.
         */
        internal fun applyEventMetadata(
            repository: RoadEventCardRepository,
            metadata: RoadEventMetadata
        ) {
            val descriptionText: String?
            val timeText: String
            val modificationTimeText =
                DateTimeUtils.formatTimeAgo(repository.context.resources, metadata.modificationTime)
            // The author is optional, and its absence leaves only the time text in the joined
            // line.
            val authorName = if (metadata.author != null)
                metadata.author!!.name
            else
                null

            // CLOSED events show the closure interval from timePeriod, which must be present or
            // the !! throws. CHAT events drop the description and put the author before the age.
            // All other types use the metadata description, with the age first.
            when (repository.roadEventTapInfo.type) {
                EventType.CLOSED -> {
                    descriptionText = DateTimeUtils.formatTimeInterval(
                        repository.context.resources,
                        metadata.timePeriod!!.begin,
                        metadata.timePeriod!!.end
                    )
                    timeText = joinNonEmpty(modificationTimeText, authorName)
                }
                EventType.CHAT -> {
                    descriptionText = null
                    timeText = joinNonEmpty(authorName, modificationTimeText)
                }
                else -> {
                    descriptionText = metadata.description
                    timeText = joinNonEmpty(modificationTimeText, authorName)
                }
            }
            repository.summary.description = descriptionText
            repository.summary.time = timeText

            // A comment count must be present. A positive count picks a plural form, passing the
            // number both as quantity and as format argument, so 3 yields the three-comments
            // wording. Zero restores the same label the constructor set.
            val commentsCount = metadata.commentsCount!!
            if (commentsCount > 0) {
                repository.summary.commentsInfo = ResourcesUtils.getFormattedString(
                    repository.context.resources,
                    R.plurals.road_events_comments_count,
                    commentsCount,
                    commentsCount
                )
            } else {
                repository.summary.commentsInfo =
                        repository.context.resources.getString(R.string.road_events_comments_count_zero)
            }
            repository.summary.commentsCount = commentsCount
            // Only this metadata pass sets highlighted; the constructor never does.
            repository.summary.highlighted = true
        }
    }
}
