/*
 * A row that shows a key code target and the key it is remapped to. target comes from the first
 * MappingItem styleable attribute at construction. Assigning keymap looks the target up and shows
 * its mapping in tvReplace, and selection is forwarded to that label.
 */
package com.star.v10.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.star.v10.R
import com.star.v10.databinding.ItemMappingBinding
import com.star.v10.extension.KeyCode

class MappingItem : ConstraintLayout {

    /**
     * Inflating with this as parent attaches the item layout to this view on first access, which
     * the constructor triggers.
     */
    private val binding by lazy {
        ItemMappingBinding.inflate(LayoutInflater.from(context), this)
    }

    var target: Int = -1

    var keymap: SparseIntArray? = null
        set(value) {
            field = value
            // Assigning null keeps the labels as they were. An unmapped target falls back to
            // itself, so both labels then show the same key.
            field?.let { keymap ->
                binding.tvTarget.text = KeyCode.getString(context, target)
                binding.tvReplace.text = KeyCode.getString(
                    context,
                    keymap[target, target]
                )
            }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.also {
            val typedAttr = context.obtainStyledAttributes(it, R.styleable.MappingItem)
            // Stays -1 when the attribute is absent or no attrs are given.
            target = typedAttr.getInt(0, -1)
            typedAttr.recycle()
        }
        // these targets show only the replacement label
        when (target) {
            KeyCode.GEAR_1,
            KeyCode.GEAR_2,
            KeyCode.GEAR_3,
            KeyCode.GEAR_4,
            KeyCode.GEAR_5,
            KeyCode.GEAR_6,
            KeyCode.GEAR_R,
                -> {
                binding.tvTarget.visibility = GONE
            }
        }
        // Until keymap is assigned, both labels show the target key.
        binding.tvTarget.text = KeyCode.getString(context, target)
        binding.tvReplace.text = KeyCode.getString(context, target)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.tvReplace.isSelected = selected
    }
}
