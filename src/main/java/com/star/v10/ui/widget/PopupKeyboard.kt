package com.star.v10.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.star.v10.R
import com.star.v10.databinding.KeyboardLetterBinding
import com.star.v10.databinding.PopupKeyboardBinding
import com.star.v10.extension.KeyCode
import com.star.v10.extension.Mode

/**
 * The key picker that slides up from the bottom. In the PC mode it has two tabs, the wheel's keys
 * and the computer keyboard's; in the console modes it shows the gamepad's keys alone. A key
 * goes to the listener and closes the popup.
 */
class PopupKeyboard(context: Context) : PopupWindow(context) {

    private val binding = PopupKeyboardBinding.inflate(LayoutInflater.from(context))
    private var listener: ((Int) -> Unit)? = null
    private var mode: Int? = null

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        contentView = binding.root
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.KeyboardAnim

        val onKey: (Int) -> Unit = { code ->
            listener?.invoke(code)
            dismiss()
        }
        binding.kbGamepad.listener = onKey
        binding.kbWheel.listener = onKey
        binding.vpKeyboard.adapter = LetterAdapter(onKey)
        binding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            binding.kbWheel.visibility = if (checkedId == R.id.rb_gamepad) View.VISIBLE else View.GONE
            binding.vpKeyboard.visibility = if (checkedId == R.id.rb_keyboard) View.VISIBLE else View.GONE
        }
        binding.rbGamepad.isChecked = true
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Without a mode set, the keyboard follows the device's current mode each time it opens.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        val mode = mode ?: Mode.current
        val pc = mode == Mode.PC_DINPUT
        binding.kbGamepad.mode = mode
        binding.kbWheel.mode = mode
        binding.rgTab.visibility = if (pc) View.VISIBLE else View.GONE
        binding.kbGamepad.visibility = if (pc) View.GONE else View.VISIBLE
        binding.kbWheel.visibility = if (pc && !binding.rbKeyboard.isChecked) View.VISIBLE else View.GONE
        binding.vpKeyboard.visibility = if (pc && binding.rbKeyboard.isChecked) View.VISIBLE else View.GONE
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * The computer keyboard, one page: Esc, Tab, the function keys and the number keys.
     */
    private class LetterAdapter(private val onKey: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val keys = KeyboardLetterBinding.inflate(LayoutInflater.from(parent.context), page)
            keys.tvEsc.setOnClickListener { onKey(KeyCode.KEYBOARD_ESC) }
            keys.tvTab.setOnClickListener { onKey(KeyCode.KEYBOARD_TAB) }
            // F1 to F12 and 1 to 0 have consecutive codes
            arrayOf(keys.tvF1, keys.tvF2, keys.tvF3, keys.tvF4, keys.tvF5, keys.tvF6, keys.tvF7, keys.tvF8, keys.tvF9,
                keys.tvF10, keys.tvF11, keys.tvF12).forEachIndexed { i, key ->
                key.setOnClickListener { onKey(KeyCode.KEYBOARD_F1 + i) }
            }
            arrayOf(keys.tvNum1, keys.tvNum2, keys.tvNum3, keys.tvNum4, keys.tvNum5, keys.tvNum6, keys.tvNum7, keys.tvNum8,
                keys.tvNum9, keys.tvNum0).forEachIndexed { i, key ->
                key.setOnClickListener { onKey(KeyCode.KEYBOARD_1 + i) }
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount() = 1
    }
}
