/*
 * Base RecyclerView holder that binds view fields with ButterKnife and forwards the item view's
 * window attach and detach events to overridable hooks; subclasses fill the views in bind for one
 * item of type I.
 */
package ru.yandex.yandexbus.inhouse.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import rx.functions.Action1

abstract class CommonItemViewHolder<I> : RecyclerView.ViewHolder {

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    protected constructor(parent: ViewGroup, @LayoutRes res: Int) : this(LayoutInflater.from(parent.context).inflate(res, parent, false))

    protected constructor(itemView: View) : super(itemView) {
        ButterKnife.bind(this, itemView)
        // The listener is added once per view, so the attach and detach hooks keep firing every
        // time the holder is reused.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                onAttached()
            }

            override fun onViewDetachedFromWindow(view: View) {
                onDetached()
            }
        })
    }

    protected abstract fun bind(item: I)

    protected open fun onRecycled() {}

    protected open fun onAttached() {}

    protected open fun onDetached() {}

    /**
     * The listener receives this holder, not the clicked view.
     */
    protected open fun setClickListener(clickListener: Action1<CommonItemViewHolder<I>>) = itemView.setOnClickListener { clickListener.call(this) }
}
