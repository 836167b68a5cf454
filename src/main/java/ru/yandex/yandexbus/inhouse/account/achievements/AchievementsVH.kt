/*
 * Holds one achievement row: the constructor inflates achievement_summary_list_item for parent
 * without attaching it, and ButterKnife then fills the image and name fields.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater

class AchievementsVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.context.layoutInflater.inflate(R.layout.achievement_summary_list_item, parent, false)) {

    @BindView(R.id.award_image)
    lateinit var awardImage: ImageView

    @BindView(R.id.award_name)
    lateinit var awardName: TextView

    init {
        // This runs in init so the lateinit fields are set before any bind reads them; reading
        // them earlier throws.
        ButterKnife.bind(this, itemView)
    }
}
