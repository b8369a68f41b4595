/*
 * Shows a list of GameNode rows in three layouts, chosen by the type of each node's obj: a
 * GameProfile gives a normal row, a GameConfig gives a recommendation row with a loaded background
 * image, and anything else gives a group header. Group headers expand and collapse by splicing
 * their children into the same data list just below them, so the list holds only the rows on
 * screen. Taps are passed to the Callback: by node for opening, and by adapter position for rename
 * and remove.
 */
package com.star.v10.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lanvaro.lib.db.GameProfile
import com.lanvaro.lib.net.entity.GameConfig
import com.star.v10.base.MultiAdapter
import com.star.v10.base.MultiHolder
import com.star.v10.databinding.ItemGameBinding
import com.star.v10.databinding.ItemGameGroupBinding
import com.star.v10.databinding.ItemGameRecommBinding
import com.star.v10.extension.Mode
import com.star.v10.ui.bean.GameNode

class GameAdapter(private val callback: Callback) : MultiAdapter<GameNode>(ArrayList()) {

    /**
     * Types 1 and 2 must match the cases in getViewBinding and handleItem. Nodes with any other
     * obj, including null, take the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getData()?.get(position)?.obj) {
            is GameConfig -> 2
            is GameProfile -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ItemGameBinding.inflate(inflater, parent, false)
            2 -> ItemGameRecommBinding.inflate(inflater, parent, false)
            else -> ItemGameGroupBinding.inflate(inflater, parent, false)
        }
    }

    override fun handleItem(holder: MultiHolder, item: GameNode?, viewType: Int) {
        item ?: return
        when (viewType) {
            0 -> updateGroup(holder, holder.get<ItemGameGroupBinding>(), item)
            1 -> updateNormal(holder, holder.get<ItemGameBinding>(), item)
            2 -> updateRecommendation(holder, holder.get<ItemGameRecommBinding>(), item)
        }
    }

    private fun updateGroup(holder: MultiHolder, binding: ItemGameGroupBinding, item: GameNode) {
        binding.tvName.text = item.name
        binding.imgArrow.rotation = if (item.expanded) 180f else 0f
        // Toggling a group inserts or removes its children right below it
        binding.root.setOnClickListener {
            // The position is read at click time, because expanding or collapsing groups above
            // this row can shift it after binding.
            val position = holder.adapterPosition
            getData()?.let { data ->
                if (item.expanded) {
                    // Collapsing relies on the children being the rows right after the header,
                    // which is where expanding put them.
                    notifyItemRangeRemoved(position + 1, item.children.size)
                    data.removeAll(item.children)
                } else {
                    notifyItemRangeInserted(position + 1, item.children.size)
                    data.addAll(position + 1, item.children)
                }
                item.expanded = !item.expanded
                // This rebinds the header and the rows after it, which turns the arrow. For
                // example, a header at 3 with four children refreshes rows 3 to 7.
                notifyItemRangeChanged(holder.adapterPosition, item.children.size + 1)
            }
        }
    }

    private fun updateNormal(holder: MultiHolder, binding: ItemGameBinding, item: GameNode) {
        binding.tvName.text = item.name
        binding.imgPic.setImageResource(Mode.getImageSrc(item.mode))
        binding.content.setOnClickListener { callback.onClickItem(item) }
        binding.tvRename.setOnClickListener {
            binding.root.smoothClose()
            // The position is read when tapped, so it reflects rows added or removed since
            // binding.
            callback.onClickRename(holder.adapterPosition)
        }
        binding.tvDel.setOnClickListener {
            binding.root.smoothClose()
            callback.onClickRemove(holder.adapterPosition)
        }
    }

    private fun updateRecommendation(holder: MultiHolder, binding: ItemGameRecommBinding, item: GameNode) {
        binding.tvName.text = item.name
        binding.imgPic.setImageResource(Mode.getImageSrc(item.mode))
        // The cast holds because type 2 is given only to nodes whose obj is a GameConfig.
        val gameConfig = item.obj as GameConfig
        Glide.with(binding.root.context)
            .load(gameConfig.backgroundUrl)
            .centerCrop()
            .into(binding.imgConfig)
        binding.content.setOnClickListener { callback.onClickItem(item) }
    }

    interface Callback {
        fun onClickItem(item: GameNode)
        fun onClickRemove(position: Int)
        fun onClickRename(position: Int)
    }
}
