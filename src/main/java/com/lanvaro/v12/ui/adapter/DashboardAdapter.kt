/*
 * Lists the two dashboard styles as picture-and-name cards and reports each tap by adapter
 * position through ItemClickListener. getItemCount is fixed at 2, and both resource lookups accept
 * only 0 and 1. Adding a style therefore means changing all three together.
 */
package com.lanvaro.v12.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.v12.R
import com.lanvaro.v12.databinding.V12ItemDashboardBinding

class DashboardAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<ViewBindingHolder<V12ItemDashboardBinding>>() {
    interface ItemClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<V12ItemDashboardBinding> {
        val holder = ViewBindingHolder(
            V12ItemDashboardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return holder
    }

    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: ViewBindingHolder<V12ItemDashboardBinding>, position: Int) {
        holder.binding.imgPic.setImageResource(getImageRes(position))
        holder.binding.tvName.setText(getStringRes(position))
        // The listener gets the position captured at bind time. The list is fixed, so that
        // position still names the tapped item.
        holder.binding.root.setOnClickListener {
            listener.onClick(position)
        }
    }

    /**
     * Positions outside 0 and 1 throw NotImplementedError, and getItemCount keeps them out of
     * range.
     */
    private fun getImageRes(position: Int): Int {
        return when (position) {
            0 -> R.drawable.dashboard_item_1
            1 -> R.drawable.dashboard_item_2
            else -> throw NotImplementedError()
        }
    }

    private fun getStringRes(position: Int): Int {
        return when (position) {
            0 -> R.string.v12_dashboard_1
            1 -> R.string.v12_dashboard_2
            else -> throw NotImplementedError()
        }

    }
}
