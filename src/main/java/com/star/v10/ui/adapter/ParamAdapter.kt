/*
 * Shows slider rows for the tuning parameters allowed by the current mode and angleMode. Item 1
 * uses a force feedback layout that adds a reverse toggle. The data list is rebuilt from those two
 * fields by updateItem, first in init and again in setMode. Each slider takes its range from
 * maxProvider and ParamItem.getMin and its start value from provider. It shows ten times its
 * progress as text and reports a value to the Callback only when the user lets go.
 */
package com.star.v10.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.star.v10.R
import com.star.v10.base.MultiAdapter
import com.star.v10.base.MultiHolder
import com.star.v10.databinding.ItemParamBinding
import com.star.v10.databinding.ItemParamsFfbBinding
import com.star.v10.ui.bean.ParamItem

class ParamAdapter(
    private val provider: Provider,
    private val maxProvider: Provider,
    val callback: Callback,
    private val hasHint: Boolean = true
) : MultiAdapter<Int>(ArrayList()) {

    /**
     * This is kept on the adapter, so the toggle label stays right when rows are rebound. It flips
     * only when onClickReverse allows it.
     */
    var reverse = false
    private var mode = 1
    private var angleMode = 1

    /**
     * This runs after the fields above are set, so the first list uses mode 1 and angleMode 1 and
     * becomes [0, 1, 2, 3, 4, 5].
     */
    init {
        updateItem()
    }

    override fun getItemViewType(position: Int): Int {
        val data = getData() ?: return super.getItemViewType(position)
        return if (data[position] == 1) 1 else 0
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            ItemParamsFfbBinding.inflate(inflater, parent, false)
        } else {
            ItemParamBinding.inflate(inflater, parent, false)
        }
    }

    override fun handleItem(holder: MultiHolder, item: Int?, viewType: Int) {
        item ?: return
        val tvName = if (viewType == 1)
            holder.get<ItemParamsFfbBinding>().tvName
        else
            holder.get<ItemParamBinding>().tvName

        tvName.setText(ParamItem.getString(item))
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasHint) R.drawable.ic_param_hint else 0, 0)
        tvName.setOnClickListener { if (hasHint) callback.onClickHint(item) }

        val seekbar = if (viewType == 1)
            holder.get<ItemParamsFfbBinding>().seekbar
        else
            holder.get<ItemParamBinding>().seekbar

        seekbar.max = maxProvider.getValue(item)
        seekbar.min = ParamItem.getMin(item)
        // The listener is attached before progress is set, so setting the starting value can also
        // fill in the value text.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val valueView = if (viewType == 1)
                    holder.get<ItemParamsFfbBinding>().tvValue
                else
                    holder.get<ItemParamBinding>().tvValue
                // Item 0 is the angle, shown in degrees
                valueView.text = if (item == 0) "${progress * 10}°" else "${progress * 10}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The value is sent only on release, so a drag yields one onValueChange with the
                // final progress.
                seekBar?.let { callback.onValueChange(item, it.progress) }
            }
        })
        seekbar.progress = provider.getValue(item)

        if (viewType == 1) {
            val binding = holder.get<ItemParamsFfbBinding>()
            binding.tvReverseCheck.setText(if (reverse) R.string.param_ffb_reverse_on else R.string.param_ffb_reverse_off)
            binding.tvReverseCheck.alpha = if (reverse) 1f else .7f
            // onClickReverse receives the proposed new state. When the toggle goes through, the
            // row rebinds so the label and alpha (1 on, 0.7 off) follow the flag.
            binding.tvReverseCheck.setOnClickListener {
                // The callback returns true to block the toggle
                callback.onClickReverse(!reverse).let { block ->
                    if (!block) {
                        reverse = !reverse
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
        }
    }

    fun setMode(mode: Int, angleMode: Int) {
        this.mode = mode
        this.angleMode = angleMode
        // Rebuilds the list in place; no change notification is made here.
        updateItem()
    }

    private fun updateItem() {
        getData()?.clear()
        addAngle()
        addForceFeedback()
        addGameForce()
    }

    private fun addAngle() {
        // Modes 1, 2, 5 and 8 show the angle only when angleMode is 1. For example, mode 2 with
        // angleMode 0 gives just [1], and any other mode leaves the list empty.
        if ((mode == 1 || mode == 2 || mode == 5 || mode == 8) && angleMode == 1) {
            getData()?.add(0)
        }
    }

    private fun addForceFeedback() {
        if (mode == 1 || mode == 2 || mode == 5 || mode == 8) {
            getData()?.add(1)
        }
    }

    private fun addGameForce() {
        // Items 2 to 5 are added only in modes 1 and 5, which keeps the order angle, force
        // feedback, game force.
        if (mode == 1 || mode == 5) {
            getData()?.let { data ->
                data.add(2)
                data.add(3)
                data.add(4)
                data.add(5)
            }
        }
    }

    interface Provider {
        fun getValue(item: Int): Int
    }

    interface Callback {
        fun onClickHint(item: Int)
        fun onClickReverse(reverse: Boolean): Boolean
        fun onValueChange(item: Int, progress: Int)
    }

}
