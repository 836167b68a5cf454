/*
 * Shows a fixed list of achievements in a RecyclerView, one AchievementsVH per row. Glide loads
 * the normal or locked icon depending on whether the achievement was obtained, and a tap on a row
 * passes that row's model to clickListener.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class AchievementsCollectionAdapter(
        private val achievementsModels: List<AchievementsModel>,
        private val clickListener: (AchievementsModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AchievementsVH.
        with(holder as AchievementsVH) {
            val (achievement, isObtained) = achievementsModels[position]
            // For example, isObtained false loads lockedIconRes; Glide.with(awardImage) ties the
            // load to that view.
            Glide.with(awardImage).load(if (isObtained) achievement.iconRes else achievement.lockedIconRes).into(awardImage)
            awardName.setText(achievement.titleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = AchievementsVH(parent)
        // The listener is set once per holder, not on every bind, so it reads the position at
        // click time instead of capturing it.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition

            // NO_POSITION means the holder has no current item, and indexing the list with it
            // would throw.
            if (position != RecyclerView.NO_POSITION) {
                clickListener(achievementsModels[position])
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return achievementsModels.size
    }

}
