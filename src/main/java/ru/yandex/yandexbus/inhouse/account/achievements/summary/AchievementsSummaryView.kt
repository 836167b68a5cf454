/*
 * Binds the achievements summary layout and renders award lists into a vertical grid, with a
 * counter of obtained versus total achievements. Construction binds the widgets, sets up the grid
 * and its spacing decoration, and hooks the toolbar navigation button to the presenter. The
 * presenter later pushes lists through showAchievements. Item clicks flow back to the presenter
 * through one shared listener.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsCollectionAdapter
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsCollectionItemDecoration
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel

internal class AchievementsSummaryView(
    private val view: View,
    private val presenter: AchievementsContract.Presenter
) : AchievementsContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.toolbar_info_text)
    lateinit var awardCounter: TextView

    @BindView(R.id.achievements_collection)
    lateinit var achievementsCollection: RecyclerView

    private val context: Context = view.context
    private val resources: Resources = context.resources

    /**
     * Created once, so every adapter built in showAchievements forwards clicks to the same
     * presenter method.
     */
    private val awardClickListener: (AchievementsModel) -> Unit = { presenter.onAchievementClicked(it) }

    init {
        // Must run first. The three lateinit widget fields stay unset until binding, and touching
        // them earlier throws.
        ButterKnife.bind(this, view)

        val spanCount = resources.getInteger(R.integer.view_achievements_summary_collection_span_count)
        val halfPadding = resources.getDimensionPixelSize(R.dimen.view_achievements_summary_collection_item_half_padding)

        val layoutManager = GridLayoutManager(view.context, spanCount, GridLayoutManager.VERTICAL, false)
        achievementsCollection.layoutManager = layoutManager
        // The decoration receives the same span count as the layout manager, so keep the two in
        // step if either changes.
        achievementsCollection.addItemDecoration(AchievementsCollectionItemDecoration(
            halfPadding,
            spanCount))
        toolbar.setNavigationOnClickListener { presenter.loadAchievements() }
    }

    override fun showAchievements(achievements: Collection<AchievementsModel>) {
        val total = achievements.size
        val obtained = achievements.count { it.isObtained }
        // Format arguments are obtained, then total. For example, five achievements with two
        // obtained pass (2, 5).
        awardCounter.text = context.getString(R.string.view_achievements_counter, obtained, total)
        val orderedAchievements = achievements.sortedBy { it.achievement.number }
        // Sorted ascending by achievement number. A fresh adapter replaces the previous one on
        // every emission.
        achievementsCollection.adapter = AchievementsCollectionAdapter(orderedAchievements, awardClickListener)
    }
}
