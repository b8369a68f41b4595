/*
 * Shows the three platforms as a single-choice list and highlights the selected one with the
 * accent colour. The selection starts on the first entry and can change only through a tap.
 */
package com.star.v10.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.star.v10.R
import com.star.v10.base.MultiAdapter
import com.star.v10.base.MultiHolder
import com.star.v10.databinding.ItemPlatformBinding
import com.star.v10.ui.bean.PlatformItem

class PlatformAdapter(private val callback: Callback) : MultiAdapter<PlatformItem>(mutableListOf(
    PlatformItem.PC,
    PlatformItem.PS4,
    PlatformItem.XBox)) {

    var selected: PlatformItem? = null
        private set
    init {
        selected = getData()?.get(0)
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemPlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun handleItem(holder: MultiHolder, item: PlatformItem?, viewType: Int) {
        item ?: return
        val binding = holder.get<ItemPlatformBinding>()
        binding.tvName.setText(PlatformItem.getString(item))
        // Resource 0 clears the background on rows that are not selected.
        binding.tvName.setBackgroundResource(if (selected == item) R.color.colorAccent else 0)
        binding.root.setOnClickListener {
            selected = item
            // Every row is rebound so the old highlight clears and the new one shows, and then the
            // Callback learns the choice.
            notifyItemRangeChanged(0, itemCount)
            callback.invoke(item)
        }
    }

    interface Callback {
        fun invoke(item: PlatformItem)
    }
}
