/*
 * Shows five fixed info rows, each keyed by an InfoItem int. The label comes from
 * InfoItem.getString, and the value is asked from the Provider on every bind, so no values are
 * stored here.
 */
package com.star.v10.ui.adapter

import com.star.v10.base.BindingAdapter
import com.star.v10.databinding.ItemInfoBinding
import com.star.v10.ui.bean.InfoItem

class InfoAdapter(private val provider: Provider) :
    BindingAdapter<Int, ItemInfoBinding>(mutableListOf(InfoItem.APP_NAME, InfoItem.APP_VERSION, InfoItem.MOBILE_MODEL, InfoItem.SYSTEM_VERSION, InfoItem.FIRMWARE_VERSION)) {
    override fun handleItem(binding: ItemInfoBinding, item: Int?) {
        item ?: return
        binding.tvName.setText(InfoItem.getString(item))
        binding.tvValue.text = provider.getValue(item)
    }

    interface Provider {
        fun getValue(item: Int): String
    }
}
