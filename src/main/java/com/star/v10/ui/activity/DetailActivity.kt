/*
 * Edits one stored game profile, which holds a key mapping, a set of parameters and the
 * accelerator, brake and clutch curves, and then saves it to the local database or sends it to a
 * connected device. The GameProfile comes from the launching intent, and its hex content is
 * unpacked once into a DeviceProfile that the mapping items, keyboard popup, parameter adapter and
 * chart view all change in place. Saving packs that DeviceProfile back into hex on the bean and
 * stores it. Sending checks the device's current mode, may switch it, writes the profile and waits
 * for a response event before closing the loading dialog.
 */
package com.star.v10.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.lanvaro.lib.db.GameProfile
import com.lanvaro.lib.db.GreenDaoHelper
import com.lanvaro.lib.util.DimensUtil
import com.lanvaro.lib.util.HexDump
import com.lanvaro.lib.util.ScreenInfo
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityGameDetailBinding
import com.star.v10.databinding.PopupModeBinding
import com.star.v10.device.DeviceProfile
import com.star.v10.device.Device_FFB
import com.star.v10.device.event.NotifyEvent
import com.star.v10.extension.KeyCode
import com.star.v10.extension.Mode
import com.star.v10.extension.Protocol
import com.star.v10.ui.adapter.ModeAdapter
import com.star.v10.ui.adapter.ParamAdapter
import com.star.v10.ui.bean.PlatformItem
import com.star.v10.ui.dialog.ConfirmDialog
import com.star.v10.ui.dialog.InputDialog
import com.star.v10.ui.dialog.LoadingDialog
import com.star.v10.ui.widget.LinearChartView
import com.star.v10.ui.widget.MappingItem
import com.star.v10.ui.widget.ParamDivide
import com.star.v10.ui.widget.PopupKeyboard
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailActivity : BindingActivity<ActivityGameDetailBinding>() {

    companion object {
        /**
         * The profile travels as a Serializable extra under "bean", which is the key the bean
         * initializer reads it back with.
         */
        fun getIntent(context: Context, bean: GameProfile): Intent {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("bean", bean)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * These are lazy key lists that fix the byte order of keymap entries in the packed content;
     * the first list is used for mode tag 0 and the second for the other accepted tags.
     */
    private val KEYMAP_SEQUENCE by lazy { createKeymapSequence() }
    private val KEYMAP_SEQUENCE_V2 by lazy { createKeymapSequenceV2() }

    /**
     * The first access unpacks the stored content into profile. Any code that reads profile
     * expecting saved values must run after bean has been touched. An underflow while reading the
     * keymap or params is not caught and propagates out of this initializer.
     */
    internal val bean: GameProfile by lazy {
        val bean = intent.getSerializableExtra("bean") as GameProfile
        if (!TextUtils.isEmpty(bean.content)) {
            unpackContent(bean.content)
        }
        // This runs after unpacking, so the content's own mode byte is unaffected. Only the bean's
        // mode is rewritten, and the editors then see mode 1.
        if (bean.mode == 3) {
            bean.mode = 1
        }
        bean
    }

    /**
     * The array order matters only for iteration in initView. Each item edits the shared
     * profile.keymap through its own target key.
     */
    private val mappingArray by lazy {
        arrayOf<MappingItem>(
            binding.itemA,// 0
            binding.itemB,// 1
            binding.itemX,// 2
            binding.itemY,// 3
            binding.itemUp,// 4
            binding.itemDown,// 5
            binding.itemLeft,// 6
            binding.itemRight,// 7
            binding.itemHome,// 8
            binding.itemShare,// 9
            binding.itemView,// 10
            binding.itemMenu,// 11
            binding.itemL1,// 12
            binding.itemL2,// 13
            binding.itemL3,// 14
            binding.itemR1,// 15
            binding.itemR2,// 16
            binding.itemR3,// 17

            binding.itemClutch,// 18
            binding.itemBrake,// 19
            binding.itemAcc,// 20
            binding.itemHandBrake,// 21

            binding.itemGearShifter,// 22
            binding.itemGear1,// 23
            binding.itemGear3,// 24
            binding.itemGear5,// 25
            binding.itemGear2,// 26
            binding.itemGear4,// 27
            binding.itemGear6,// 28
            binding.itemGearR // 29
        )
    }
    /**
     * This is the currently selected mapping item, and it is the one the keyboard popup writes to.
     */
    private var item: MappingItem? = null
    /**
     * The previous selection is cleared before the new view is marked, so at most one item shows
     * as selected.
     */
    private val itemClick = View.OnClickListener { v ->
        if (v !is MappingItem) {
            return@OnClickListener
        }
        showKeyboard()
        item?.isSelected = false
        v.isSelected = true
        item = v
    }

    private val animListener by lazy { AnimListener(this) }
    private fun showKeyboard() {
        // The root slides up by a fraction of the app width plus 40dp. For example, a width of
        // 1080 gives 1080 * 0.773 = 834.84 px plus 40dp converted to pixels.
        val offset = ScreenInfo.instance.appWidth * 0.773f + DimensUtil.getDpUnit(this, 40f)
        val animator = binding.root.animate()
        animator.duration = 300
        animator.translationY(-offset)
        animator.setListener(animListener)
        animator.start()
    }

    internal val keyboardPopup by lazy {
        PopupKeyboard(this).apply {
            setMode(bean.mode)
            // The chosen code is stored under the selected item's target key. Reassigning the
            // keymap makes the item redraw from the updated map.
            setListener { code ->
                item?.let {
                    // code 46 restores the key's own mapping
                    val value = if (code == KeyCode.RESET) it.target else code
                    profile.keymap.put(it.target, value)
                    it.keymap = profile.keymap
                }
            }
            // The listener is cleared before sliding back to 0, so the return animation does not
            // trigger animListener again.
            setOnDismissListener {
                binding.root.animate().let {
                    it.duration = 300
                    it.setListener(null)
                    it.translationY(0f)
                    it.start()
                }
            }
        }
    }

    internal val profile: DeviceProfile by lazy { createProfile() }
    /**
     * The content layout is little-endian: one mode byte, then one unsigned byte per keymap key,
     * params[0] as an unsigned 16-bit value, params 1 to 5 as single bytes, and then the optional
     * tail. For example, the params[0] bytes 0x84 0x03 read as 0x0384 = 900.
     */
    private fun unpackContent(content: String) {
        val buffer = ByteBuffer.wrap(HexDump.hexStringToByteArray(content))
            .also { it.order(ByteOrder.LITTLE_ENDIAN) }

        val mode = buffer.get().toInt()
        // Content with any other leading tag is ignored, and profile keeps the values
        // createProfile gave it.
        if (mode != 0 && mode != 3 && mode != 5 && mode != 8) {
            return
        }

        val sequence = if (mode == 0) KEYMAP_SEQUENCE else KEYMAP_SEQUENCE_V2

        for (k in sequence) {
            profile.keymap.put(k, buffer.get().toInt() and 0xff)
        }
        profile.params[0] = buffer.short.toInt() and 0xFFFF
        for (i in 1 until 6) {
            profile.params[i] = buffer.get().toInt() and 0xFF
        }

        // The tail holds the reverse flag followed by x,y pairs for the acc, brake and clutch
        // curves, in that order. Fields read before an underflow keep their new values, so a point
        // can end up with x updated and y unchanged.
        try {
            profile.ffbReverse = buffer.get().toInt() == 1

            profile.accChart.forEach {
                it[0] = buffer.short.toInt() and 0xFFFF
                it[1] = buffer.short.toInt() and 0xFFFF
            }
            profile.brakeChart.forEach {
                it[0] = buffer.short.toInt() and 0xFFFF
                it[1] = buffer.short.toInt() and 0xFFFF
            }
            profile.clutchChart.forEach {
                it[0] = buffer.short.toInt() and 0xFFFF
                it[1] = buffer.short.toInt() and 0xFFFF
            }
        } catch (e: BufferUnderflowException) {
            // content may end before these fields
        }
    }

    /**
     * This is the inverse of unpackContent, except that it writes tag 0 and KEYMAP_SEQUENCE every
     * time. Content saved here is therefore read back with the first sequence. The allocated
     * length has to match the bytes put, or ByteBuffer throws BufferOverflowException.
     */
    private fun packContent(): String {
        val length = KEYMAP_SEQUENCE.size + profile.params.size + 1 + 3 * 16 + 1 + 1
        val buf = ByteBuffer.allocate(length).also { it.order(ByteOrder.LITTLE_ENDIAN) }

        buf.put(0.toByte())
        KEYMAP_SEQUENCE.forEach {
            buf.put(profile.keymap.get(it, it).toByte())
        }
        // Values are truncated to 16 or 8 bits, matching the unsigned masks applied when
        // unpacking.
        buf.putShort(profile.params[0].toShort())
        for (i in 1 until 6) {
            buf.put(profile.params[i].toByte())
        }
        buf.put(if (profile.ffbReverse) 1 else 0)

        profile.accChart.forEach {
            buf.putShort(it[0].toShort())
            buf.putShort(it[1].toShort())
        }
        profile.brakeChart.forEach {
            buf.putShort(it[0].toShort())
            buf.putShort(it[1].toShort())
        }
        profile.clutchChart.forEach {
            buf.putShort(it[0].toShort())
            buf.putShort(it[1].toShort())
        }

        return HexDump.toHexString(buf.array())
    }

    private val popupMode by lazy {
        // The popup is built on the first tvMode click. By then tvMode has been measured, so the
        // popup width matches it.
        val popWidth = binding.tvMode.measuredWidth
        PopupWindow(modeBinding.root, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            modeBinding.rvMode.adapter =
                ModeAdapter(mutableListOf(1, 2, 5, 8),
                    PopupModeCallback(this, it))
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Being focusable and touchable outside lets a tap outside the list close the popup.
            it.isFocusable = true
            it.isTouchable = true
            it.isOutsideTouchable = true
        }
    }
    private val modeBinding by lazy { PopupModeBinding.inflate(layoutInflater) }
    internal val paramAdapter by lazy {
        ParamAdapter(ParamProvider(this), DefaultParamProvider(), ParamCallback(this), false)
    }

    private val defaultChart by lazy { createDefaultChart() }
    internal val inputDialog by lazy { InputDialog(this, InputCallback(this)) }

    private fun initView() {
        // toolbar
        binding.imgBack.setOnClickListener { this.finish() }
        // This is the first access to bean, so the content is unpacked into profile here. The
        // later reads of profile.ffbReverse and profile.keymap then see the saved values.
        binding.tvMode.setText(Mode.getString(bean.mode))
        binding.tvMode.setOnClickListener {
            popupMode.showAsDropDown(it, 0, -binding.tvMode.measuredHeight)
            modeBinding.tvMode.setText(Mode.getString(bean.mode))
        }

        // body
        binding.tab.setOnCheckedChangeListener { _, checkedId ->
            binding.groupWheel.visibility = if (checkedId == R.id.rb_wheel) View.VISIBLE else View.GONE
            binding.groupPedal.visibility = if (checkedId == R.id.rb_pedal) View.VISIBLE else View.GONE
            binding.blockShifter.visibility = if (checkedId == R.id.rb_shifter) View.VISIBLE else View.GONE
        }

        // param
        binding.rvParam.itemAnimator = null
        binding.rvParam.addItemDecoration(ParamDivide())
        paramAdapter.reverse = profile.ffbReverse
        paramAdapter.setMode(bean.mode, 1)
        binding.rvParam.adapter = paramAdapter

        // keymap
        mappingArray.forEach {
            it.keymap = profile.keymap
            it.setOnClickListener(itemClick)
        }

        // The group is visible only for mode 1, which includes profiles stored as mode 3 because
        // the bean initializer rewrites them.
        binding.groupDinput.visibility = if (bean.mode == 1) View.VISIBLE else View.GONE

        // chart
        binding.blockChart.let {
            it.clipToOutline = true
            it.outlineProvider = ChartOutlineProvider()
        }
        binding.imgChartReset.setOnClickListener {
            // The default points are copied into the live curve array rather than replacing it, so
            // packContent sees the reset. defaultChart must not have more points than the curve.
            val curve = currentChart
            defaultChart.forEachIndexed { i, ints ->
                curve[i][0] = ints[0]
                curve[i][1] = ints[1]
            }
            binding.vChart.setValueArray(curve)
        }
        // Only the displayed curve changes here; each curve keeps its own edits in profile.
        binding.rgChart.setOnCheckedChangeListener { _, _ ->
            binding.vChart.setValueArray(currentChart)
        }
        binding.vChart.let {
            it.setCallback(object : LinearChartView.Callback {
                // A drag writes straight into the profile's array for the checked curve.
                override fun onPointMoved(index: Int, x: Int, y: Int) {
                    val curve = currentChart
                    curve[index][0] = x
                    curve[index][1] = y
                }
            })
            // The clutch curve is shown first, matching currentChart's fallback branch.
            it.setValueArray(profile.clutchChart)
        }

        // bottom
        binding.tvSave.setOnClickListener {
            // An unnamed profile asks for a name first; the InputCallback handles what follows.
            if (TextUtils.isEmpty(bean.name)) {
                inputDialog.show()
            } else {
                save()
            }
        }

        // Example: with the device in PC_DINPUT and the bean in PC_XINPUT, the mode switches in
        // the first block, passes the canSwitchMode check, and the later switch is skipped because
        // switched is true. A wheel mode requires the device to already be in that mode.
        binding.tvSend.setOnClickListener {
            val device = Device_FFB.instance
            if (device.isConnected) {
                var switched = false
                if (Mode.getCurrent() == Mode.PC_DINPUT) {
                    if (bean.mode == Mode.PC_XINPUT) {
                        device.switchMode(bean.mode)
                        switched = true
                    } else if (bean.mode == Mode.PS4_WHEEL || bean.mode == Mode.XBOX_ONE_WHEEL) {
                        Toast.makeText(this@DetailActivity, R.string.game_mode_incorrect, Toast.LENGTH_SHORT).show()
                    }
                }
                if (bean.mode == Mode.PC_DINPUT || bean.mode == Mode.PC_XINPUT) {
                    if (!Mode.canSwitchMode()) {
                        Toast.makeText(this@DetailActivity, R.string.game_mode_incorrect, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {
                        // show loading
                        showLoading()
                    }
                } else if (bean.mode == Mode.PS4_WHEEL) {
                    if (Mode.getCurrent() != Mode.PS4_WHEEL) {
                        Toast.makeText(this@DetailActivity, R.string.game_mode_incorrect, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {
                        showLoading()
                    }
                } else if (bean.mode == Mode.XBOX_ONE_WHEEL) {
                    if (Mode.getCurrent() != Mode.XBOX_ONE_WHEEL) {
                        Toast.makeText(this@DetailActivity, R.string.game_mode_incorrect, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {
                        showLoading()
                    }
                } else {
                    Toast.makeText(this@DetailActivity, R.string.game_mode_incorrect, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // A second switch is sent only if none was sent above, both modes allow switching,
                // and the device is not already in the target mode.
                if (!switched && Mode.canSwitchMode(bean.mode) && Mode.canSwitchMode() && bean.mode != Mode.getCurrent()) {
                    device.switchMode(bean.mode)
                }
                // The profile is written once for each index from 0 to 5, with the same data and
                // mode every time.
                for (i in 0 until 6) {
                    device.writeProfile(i, profile, bean.mode)
                }
            } else {
                // With no device connected, the user is offered saving instead.
                showSaveDialog()
            }
        }
    }

    // send
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The dialog is shown only once, but the message is set on every call.
     */
    private fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        loadingDialog.setMsg(getString(R.string.game_sending))
    }

    private val saveDialog by lazy { ConfirmDialog(this, SaveCallback(this)) }
    /**
     * The texts are set after show on every call, so a reused dialog always carries these strings.
     */
    private fun showSaveDialog() {
        if (!saveDialog.isShowing) {
            saveDialog.show()
        }
        saveDialog.setTitle(getString(R.string.game_send_disconnect_title))
        saveDialog.setMessage(getString(R.string.game_send_disconnect_msg))
        saveDialog.setNegative(getString(R.string.game_cancel))
        saveDialog.setPositive(getString(R.string.game_save))
    }

    /**
     * The getter returns the profile's own array rather than a copy, so writes made through it
     * change the stored curves.
     */
    private val currentChart: Array<IntArray>
        get() {
            return when (binding.rgChart.checkedRadioButtonId) {
                R.id.rb_acc -> profile.accChart
                R.id.rb_brake -> profile.brakeChart
                else -> profile.clutchChart
            }
        }

    // One result for the whole visit, so a save after a send still reports the send.
    private val result = Intent()

    fun save() {
        // The platform comes from the mode. For example, mode 8 gives XBox, mode 6 gives PS4, and
        // mode 1 gives PC.
        bean.platform = when (bean.mode) {
            7, 8, 9 -> PlatformItem.XBox.ordinal
            5, 6 -> PlatformItem.PS4.ordinal
            else -> PlatformItem.PC.ordinal
        }
        bean.content = packContent()

        val session = GreenDaoHelper.instance.daoSession
        val dao = session.gameProfileDao
        // The packed bean is inserted or replaced by its key, so saving an existing profile
        // overwrites it.
        dao.insertOrReplace(bean)

        result.putExtra("saved", true)
        setResult(Activity.RESULT_OK, result)

        // The activity closes after every save, so the result must be set before finish.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNotifyEvent(event: NotifyEvent) {
        // Only a write-profile response whose third byte is 5 finishes the send; other responses
        // leave the loading dialog open. The subscription is active only between onResume and
        // onPause, so a response arriving while paused is not received here.
        if (event.report == Protocol.REPORT_ID_WRITE_PROFILE_RESP && event.source[2].toInt() == 5) {
            loadingDialog.dismiss()
            Toast.makeText(this, R.string.game_send_complete, Toast.LENGTH_SHORT).show()

            // The sent flag goes on the shared result, and a later save keeps it alongside saved.
            result.putExtra("sent", true)
            setResult(Activity.RESULT_OK, result)
        }
    }

}
