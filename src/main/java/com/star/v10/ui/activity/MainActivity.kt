/*
 * Shows and edits the settings of a force-feedback wheel: button mappings, parameter sliders,
 * pedal response curves, mode and a full reset. When connected, edits go to the Device_FFB
 * singleton's write calls. The device's answers come back as EventBus NotifyEvents, which either
 * trigger the next read or refresh views from deviceProfile and deviceState. A normal load is a
 * chain: loadData calls readState, the state response calls readProfile, and the profile responses
 * arrive by section. Section 5 closes the loading dialog, as does any StateEvent whose state is
 * not 2. While disconnected, only keymap and chart-reset edits are applied, and they go to the
 * local profile.
 */
package com.star.v10.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.lanvaro.lib.util.DimensUtil
import com.lanvaro.lib.util.ScreenInfo
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityMainBinding
import com.star.v10.databinding.PopupModeBinding
import com.star.v10.device.Device_FFB
import com.star.v10.device.event.NotifyEvent
import com.star.v10.device.event.StateEvent
import com.star.v10.extension.KeyCode
import com.star.v10.extension.Mode
import com.star.v10.extension.Protocol
import com.star.v10.ui.adapter.ModeAdapter
import com.star.v10.ui.adapter.ParamAdapter
import com.star.v10.ui.bean.ParamItem
import com.star.v10.ui.dialog.HintDialog
import com.star.v10.ui.dialog.LoadingDialog
import com.star.v10.ui.widget.LinearChartView
import com.star.v10.ui.widget.MappingItem
import com.star.v10.ui.widget.ParamDivide
import com.star.v10.ui.widget.PopupKeyboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BindingActivity<ActivityMainBinding>() {

    private lateinit var paramAdapter: ParamAdapter

    /**
     * The mapping view currently selected, or null before the first tap. Keyboard presses and
     * CMD_UPDATE_KEYMAP responses apply only to this view.
     */
    private var item: MappingItem? = null

    /**
     * Reloads only when GameActivity returns RESULT_OK with a "sent" extra of true and the device
     * is still connected. A cancelled return or a missing extra leaves the screen unchanged.
     */
    private val gameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val sent = data.getBooleanExtra("sent", false)
            if (sent && device.isConnected) {
                loadData()
            }
        }
    }

    internal val device by lazy { Device_FFB.instance }

    /**
     * Every entry gets the same click listener and the same profile keymap, so the array order
     * matters only for iteration.
     */
    private val mappingArray by lazy {
        arrayOf(
            binding.itemA, binding.itemB, binding.itemX, binding.itemY, binding.itemUp, binding.itemDown,
            binding.itemLeft, binding.itemRight, binding.itemHome, binding.itemShare, binding.itemView,
            binding.itemMenu, binding.itemL1, binding.itemL2, binding.itemL3, binding.itemR1, binding.itemR2,
            binding.itemR3, binding.itemClutch, binding.itemBrake, binding.itemAcc, binding.itemHandBrake,
            binding.itemGearShifter, binding.itemGear1, binding.itemGear3, binding.itemGear5, binding.itemGear2,
            binding.itemGear4, binding.itemGear6, binding.itemGearR
        )
    }

    /**
     * Selection moves to the tapped view even when disconnected, but the keyboard only slides up
     * when connected. Offline, an item can therefore be selected with no keyboard showing.
     */
    private val itemClick by lazy {
        View.OnClickListener { v ->
            v as MappingItem
            if (device.isConnected) {
                showKeyboard()
            }
            item?.isSelected = false
            v.isSelected = true
            item = v
        }
    }

    /**
     * The three tab buttons share this listener, and it checks only the tapped one by hand.
     * rbWheel.performClick() reuses it to fall back to the wheel tab when another tab disappears.
     */
    private val tabClick by lazy {
        View.OnClickListener { v ->
            binding.rbWheel.isChecked = v.id == R.id.rb_wheel
            binding.rbPedal.isChecked = v.id == R.id.rb_pedal
            binding.rbShifter.isChecked = v.id == R.id.rb_shifter
            binding.groupWheel.visibility = if (v.id == R.id.rb_wheel) View.VISIBLE else View.GONE
            binding.groupPedal.visibility = if (v.id == R.id.rb_pedal) View.VISIBLE else View.GONE
            binding.blockShifter.visibility = if (v.id == R.id.rb_shifter) View.VISIBLE else View.GONE
        }
    }

    private val modeBinding by lazy { PopupModeBinding.inflate(layoutInflater) }

    /**
     * Because it is lazy, the popup width is read from tvMode's measured width at the first tap,
     * after layout. It offers modes 1 and 2, and picking one dismisses it before the write. The
     * CMD_SWITCH_MODE response then starts a fresh state read.
     */
    private val popupMode by lazy {
        PopupWindow(
            modeBinding.root,
            binding.tvMode.measuredWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            val modes = mutableListOf(1, 2)
            modeBinding.rvMode.adapter = ModeAdapter(modes, object : ModeAdapter.Callback {
                override fun onModeSelect(mode: Int) {
                    dismiss()
                    device.writeMode(mode)
                }
            })
            // A transparent background together with outside-touchable lets a tap outside the
            // popup dismiss it.
            setBackgroundDrawable(ColorDrawable(0))
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
        }
    }

    /**
     * When connected, the mapping is only written, and the view updates when CMD_UPDATE_KEYMAP
     * comes back. Offline, the profile's keymap map is changed in place and handed straight to the
     * item.
     */
    internal val keyboardPopup by lazy {
        PopupKeyboard(this).apply {
            setListener { key ->
                item?.let {
                    var value = key
                    // Key 46 maps the item back to itself
                    if (key == KeyCode.RESET) {
                        value = it.target
                    }
                    if (device.isConnected) {
                        device.writeMapping(it.target, value)
                    } else {
                        val keymap = device.deviceProfile.keymap.apply {
                            put(it.target, value)
                        }
                        it.keymap = keymap
                    }
                }
            }
            // The layout slides back to 0, and the listener is cleared first so that
            // animListener's end callback cannot reopen the keyboard.
            setOnDismissListener {
                val animator = binding.root.animate()
                animator.duration = 300
                animator.setListener(null)
                animator.translationY(0f)
                animator.start()
            }
        }
    }

    /**
     * Shows the keyboard only after the slide-up finishes, so it appears beneath the raised
     * layout.
     */
    private val animListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                keyboardPopup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
            }
        }
    }

    private val loadingDialog by lazy { LoadingDialog(this) }

    private val hintDialog by lazy { HintDialog(this) }

    /**
     * The default curve (the one a new game starts with) serves as the reset template for all
     * three charts.
     */
    private val defaultChart by lazy { createDefaultChart() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sets up the listeners and paramAdapter before any read is started.
        initView()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed only while in front, so responses that arrive while another screen is open
        // are never handled here. The gameLauncher result reloads for that reason.
        EventBus.getDefault().register(this)
        binding.tvDisconnected.visibility = if (device.isConnected) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the mode row's space in the layout.
        binding.groupMode.visibility = if (!device.isConnected) View.INVISIBLE else View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        mappingArray.forEach {
            it.setOnClickListener(itemClick)
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.tvTest.setOnClickListener {
            startActivity(Intent(this, TestActivity::class.java))
        }
        binding.tvSettings.setOnClickListener {
            startActivity(Intent(this, InfoActivity::class.java))
        }
        binding.tvGame.setOnClickListener {
            gameLauncher.launch(Intent(this, GameActivity::class.java))
        }
        binding.tvMode.setOnClickListener { v ->
            popupMode.showAsDropDown(v, 0, -binding.tvMode.measuredHeight)
            modeBinding.tvMode.setText(Mode.getString(Mode.current))
        }

        arrayOf(binding.rbWheel, binding.rbPedal, binding.rbShifter).forEach {
            it.setOnClickListener(tabClick)
        }
        binding.imgMore.setOnClickListener {
            binding.groupMore.visibility = if (binding.groupMore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.rvParam.itemAnimator = null
        binding.rvParam.addItemDecoration(ParamDivide())
        // The device stores params 0 to 5 at ten times the slider scale. For example, a stored 900
        // shows as 90, and integer division also shows 905 as 90. Any other item shows 0.
        paramAdapter = ParamAdapter(object : ParamAdapter.Provider {
            override fun getValue(item: Int): Int {
                val params = device.deviceProfile.params
                return when (item) {
                    ParamItem.ANGLE -> params[0] / 10
                    ParamItem.FORCE_FEEDBACK -> params[1] / 10
                    ParamItem.SPRING_FORCE -> params[2] / 10
                    ParamItem.DAMPING_FORCE -> params[3] / 10
                    ParamItem.FRICTION_FORCE -> params[4] / 10
                    ParamItem.INERTIA_FORCE -> params[5] / 10
                    else -> 0
                }
            }
        }, object : ParamAdapter.Provider {
            override fun getValue(item: Int): Int {
                return ParamItem.getMax(item)
            }
        }, object : ParamAdapter.Callback {
            // Multiplies back by ten, so slider 45 writes 450. The change is passed on whether or
            // not the device is connected.
            override fun onValueChange(item: Int, progress: Int) {
                val value = progress * 10
                when (item) {
                    ParamItem.ANGLE -> device.writeAngle(value)
                    ParamItem.FORCE_FEEDBACK -> device.writeForceFeedback(stiffness = value)
                    ParamItem.SPRING_FORCE -> device.writeForce(spring = value)
                    ParamItem.DAMPING_FORCE -> device.writeForce(damping = value)
                    ParamItem.FRICTION_FORCE -> device.writeForce(friction = value)
                    ParamItem.INERTIA_FORCE -> device.writeForce(inertia = value)
                }
            }

            // Always returns true. The toast and the write happen only when connected.
            override fun onClickReverse(reverse: Boolean): Boolean {
                if (device.isConnected) {
                    Toast.makeText(this@MainActivity, R.string.param_toast_ffb_reverse_changed, Toast.LENGTH_SHORT).show()
                    device.writeForceFeedback(reverse = reverse)
                }
                return true
            }

            override fun onClickHint(item: Int) {
                showHint(ParamItem.getHint(item))
            }
        })
        binding.rvParam.adapter = paramAdapter

        // Clips the chart block to a 12dp rounded rectangle.
        binding.blockChart.clipToOutline = true
        binding.blockChart.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, DimensUtil.getDpUnit(view.context, 12f))
            }
        }
        binding.tvChart.setOnClickListener {
            showHint(R.string.chart_hint)
        }
        binding.imgChartReset.setOnClickListener {
            // Copies the defaults point by point into the profile's own array rather than swapping
            // the reference, so deviceProfile keeps the reset values. Only as many points as
            // defaultChart holds are copied.
            val chart = getCurrentChart()
            for (i in defaultChart.indices) {
                chart[i][0] = defaultChart[i][0]
                chart[i][1] = defaultChart[i][1]
            }
            // When connected, the write response leads to a read of the same section, and that
            // read redraws the chart. Offline, the chart is redrawn directly.
            if (device.isConnected) {
                writeChart()
            } else {
                binding.vChart.setValueArray(chart)
            }
        }
        binding.rgChart.setOnCheckedChangeListener { _, _ ->
            binding.vChart.setValueArray(getCurrentChart())
        }
        binding.vChart.setCallback(object : LinearChartView.Callback {
            // Only when connected is a dragged point stored into the profile and written. Offline
            // drags are not stored.
            override fun onPointMoved(index: Int, x: Int, y: Int) {
                if (device.isConnected) {
                    val point = getCurrentChart()[index]
                    point[0] = x
                    point[1] = y
                    writeChart()
                }
            }
        })
        binding.tvReset.setOnClickListener {
            if (device.isConnected) {
                // The dialog stays open until a section 5 profile response or a StateEvent with a
                // state other than 2 arrives.
                showLoading(R.string.main_resetting)
                device.writeReset()
            }
        }
    }

    /**
     * Starts the read chain and does nothing offline.
     */
    private fun loadData() {
        if (device.isConnected) {
            showLoading()
            device.readState()
        }
    }

    private fun showLoading(msg: Int = R.string.main_loading) {
        // Repeated calls reuse the open dialog and only replace its message.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        if (loadingDialog.isShowing) {
            loadingDialog.setMsg(getString(msg))
        }
    }

    private fun showHint(msg: Int) {
        if (!hintDialog.isShowing) {
            hintDialog.show()
        }
        hintDialog.setMsg(msg)
    }

    private fun showKeyboard() {
        // The slide distance is 0.773 of the app width plus 40dp. For example, a 1000 px width at
        // 2 px per dp gives 773 + 80 = 853 px upward.
        val move = ScreenInfo.instance.appWidth * 0.773f + DimensUtil.getDpUnit(this, 40f)
        val animator = binding.root.animate()
        animator.duration = 300
        animator.translationY(-move)
        animator.setListener(animListener)
        animator.start()
    }

    /**
     * Maps the checked chart button to the profile's array. Any other id, including none checked,
     * falls back to clutch.
     */
    private fun getCurrentChart(): Array<IntArray> {
        return with(device.deviceProfile) {
            when (binding.rgChart.checkedRadioButtonId) {
                R.id.rb_acc -> accChart
                R.id.rb_brake -> brakeChart
                else -> clutchChart
            }
        }
    }

    /**
     * Section numbers 3, 4 and 5 match the acc, brake and clutch cases handled in
     * READ_PROFILE_RESP.
     */
    private fun writeChart() {
        device.writeProfile(
            when (binding.rgChart.checkedRadioButtonId) {
                R.id.rb_acc -> 3
                R.id.rb_brake -> 4
                else -> 5
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStateEvent(event: StateEvent) {
        binding.tvDisconnected.visibility = if (device.isConnected) View.GONE else View.VISIBLE
        binding.groupMode.visibility = if (!device.isConnected) View.INVISIBLE else View.VISIBLE
        if (device.state == 2) {
            loadData()
        } else {
            loadingDialog.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNotifyEvent(event: NotifyEvent) {
        // Byte 2 of event.source carries the profile section number in profile responses.
        val deviceState = device.deviceState
        val deviceProfile = device.deviceProfile
        when (event.report) {
            Protocol.REPORT_ID_READ_STATE_RESP -> {
                device.readProfile()
                binding.tvMode.setText(Mode.getString())
                binding.tvMode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (Mode.canSwitchMode()) R.drawable.ic_mode_arrow else 0, 0)
                // If a pedal or shifter tab is about to be hidden while checked, the wheel tab is
                // clicked first so that tabClick also switches the visible group.
                binding.rbPedal.visibility = if (deviceState.pedalState > 0) View.VISIBLE else {
                    if (binding.rbPedal.isChecked) {
                        binding.rbWheel.performClick()
                    }
                    View.GONE
                }
                binding.rbShifter.visibility = if (deviceState.leverState > 0) View.VISIBLE else {
                    if (binding.rbShifter.isChecked) {
                        binding.rbWheel.performClick()
                    }
                    View.GONE
                }
                paramAdapter.setMode(deviceState.mode, deviceState.angleMode)
            }
            // Section 2 brings the keymap and the reverse flag. Sections 3 to 5 redraw the chart
            // only if their tab is the one checked. Section 5 also ends the loading state.
            Protocol.REPORT_ID_READ_PROFILE_RESP -> when (event.source[2].toInt()) {
                2 -> {
                    for (i in mappingArray.indices) {
                        mappingArray[i].keymap = deviceProfile.keymap
                    }
                    paramAdapter.reverse = deviceProfile.ffbReverse
                    paramAdapter.notifyDataSetChanged()
                }
                3 -> if (binding.rbAcc.isChecked) {
                    binding.vChart.setValueArray(deviceProfile.accChart)
                }
                4 -> if (binding.rbBrake.isChecked) {
                    binding.vChart.setValueArray(deviceProfile.brakeChart)
                }
                5 -> {
                    if (binding.rbClutch.isChecked) {
                        binding.vChart.setValueArray(deviceProfile.clutchChart)
                    }
                    loadingDialog.dismiss()
                }
            }
            // After any write, reads back the same section so the views show what the device
            // stored.
            Protocol.REPORT_ID_WRITE_PROFILE_RESP -> device.readProfile(event.source[2].toInt())
            Protocol.REPORT_ID_EDIT_PARAMS_RESP -> when (event.cmd) {
                // A mode switch closes the keyboard and rereads state, which in turn rereads the
                // profile.
                Protocol.CMD_SWITCH_MODE -> {
                    if (keyboardPopup.isShowing) {
                        keyboardPopup.dismiss()
                    }
                    device.readState()
                }
                // Refreshes only the selected item, because only its mapping was written.
                Protocol.CMD_UPDATE_KEYMAP -> item?.keymap = deviceProfile.keymap
                Protocol.CMD_UPDATE_FFB, Protocol.CMD_UPDATE_ANGLE, Protocol.CMD_UPDATE_PEDAL, Protocol.CMD_UPDATE_SHIFTER,
                Protocol.CMD_UPDATE_FORCE -> device.readState()
                Protocol.CMD_RESET_PROFILE -> device.readProfile()
            }
        }
    }

}
