/*
 * Lists the given mode ints as text rows labelled by Mode.getString. Tapping a row hands that mode
 * int to the Callback, and null items are left unbound.
 */
package com.star.v10.ui.adapter

import com.star.v10.base.BindingAdapter
import com.star.v10.databinding.ItemModeBinding
import com.star.v10.extension.Mode

class ModeAdapter(data: List<Int>, private val callback: Callback) : BindingAdapter<Int, ItemModeBinding>(data) {

    override fun handleItem(binding: ItemModeBinding, item: Int?) {
        item ?: return
        binding.text.setText(Mode.getString(item))
        binding.text.setOnClickListener { callback.onModeSelect(item) }
    }

    interface Callback {
        fun onModeSelect(mode: Int)
    }
}
