/*
 * Shows two collapsible groups of game keyboard layouts in one flat adapter list: recommended
 * layouts from GameViewModel and custom profiles stored in the GreenDao database, both filtered by
 * the platform chosen in a popup. loadData rebuilds the custom rows from the database, then asks
 * the view model for recommended configs. The gameData observer rebuilds the recommended rows in
 * the same way. Tapping a row opens DetailActivity, and its result may reload the list or be
 * passed back as this activity's result. Rename and remove store the tapped row index in pos
 * before showing a dialog, and the dialog callbacks act on that index later.
 */
package com.star.v10.ui.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.lanvaro.lib.db.GameProfile
import com.lanvaro.lib.db.GreenDaoHelper
import com.lanvaro.lib.greendao.GameProfileDao
import com.lanvaro.lib.net.entity.GameConfig
import com.lanvaro.lib.util.HexDump
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityGameBinding
import com.star.v10.databinding.PopupPlatformBinding
import com.star.v10.extension.Mode
import com.star.v10.ui.adapter.GameAdapter
import com.star.v10.ui.adapter.PlatformAdapter
import com.star.v10.ui.bean.GameNode
import com.star.v10.ui.bean.PlatformItem
import com.star.v10.ui.dialog.ConfirmDialog
import com.star.v10.ui.dialog.InputDialog
import com.star.v10.ui.model.GameViewModel
import java.util.Locale

class GameActivity : BindingActivity<ActivityGameBinding>() {

    /**
     * Group header whose children are inserted into the adapter's flat list directly after it
     * while the group is expanded.
     */
    val recommended: GameNode by lazy { GameNode(getString(R.string.game_group_recommended)) }
    private val custom: GameNode by lazy { GameNode(getString(R.string.game_group_custom)) }

    /**
     * Built on first use; its root hosts the platform list that gets platformAdapter.
     */
    private val popupBinding by lazy { PopupPlatformBinding.inflate(layoutInflater) }
    /**
     * Focusable and outside-touchable so a tap outside dismisses it; the dismiss listener restores
     * the menu icon that the click handler switched to the checked state.
     */
    private val popupPlatform by lazy {
        PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            setOnDismissListener {
                binding.imgPlatform.setImageResource(R.drawable.ic_game_menu)
            }
        }
    }

    /**
     * Picking a platform closes the popup and reloads both groups for platformAdapter.selected.
     */
    private val platformAdapter = PlatformAdapter(object : PlatformAdapter.Callback {
        override fun invoke(item: PlatformItem) {
            popupPlatform.dismiss()
            loadData()
        }
    })

    /**
     * The flat list starts as just the two headers, recommended at index 0 and custom at index 1;
     * loadData and the observer insert children after them.
     */
    val gameAdapter: GameAdapter by lazy {
        val ga = GameAdapter(object : GameAdapter.Callback {
            override fun onClickItem(item: GameNode) {
                (item.obj as? GameConfig)?.let {
                    // A recommended config is wrapped in a new GameProfile marked recommended,
                    // with content taken from keboardValue; it is not saved here.
                    detailLauncher.launch(
                        DetailActivity.getIntent(
                            this@GameActivity,
                            GameProfile().apply {
                                name = item.name
                                mode = item.mode
                                content = it.keboardValue
                                recommended = true
                            }
                        )
                    )
                }

                (item.obj as? GameProfile)?.let {
                    // A custom profile is passed as it is.
                    detailLauncher.launch(
                        DetailActivity.getIntent(
                            this@GameActivity, it
                        )
                    )
                }
            }

            // pos is set before the dialog opens because the dialog callbacks read it only when
            // the user confirms.
            override fun onClickRename(position: Int) {
                pos = position
                showRename()
            }

            override fun onClickRemove(position: Int) {
                pos = position
                showRemove()
            }
        })
        ga.data?.add(recommended)
        ga.data?.add(custom)
        ga
    }
    /**
     * Flat-list index of the row that was last renamed or removed, shared by showRename,
     * showRemove and both dialogs.
     */
    var pos = 0

    private val renameDialog: InputDialog by lazy {
        InputDialog(this, object : InputDialog.Callback {
            override fun onInput(dialog: Dialog, content: CharSequence?) {
                // A null or empty name shows a toast and leaves the dialog open.
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss()
                    hideInput()
                    gameAdapter.data?.run {
                        val name = content.toString()
                        // The row at pos must hold a GameProfile; any other object makes the cast
                        // throw.
                        val node = this[pos]
                        // Both the displayed node name and the stored profile name change, and
                        // insertOrReplace writes the profile back to its table.
                        node.apply {
                            this.name = name
                            (this.obj as GameProfile).apply {
                                this.name = name
                                GreenDaoHelper.instance.daoSession
                                    .gameProfileDao.insertOrReplace(this)
                            }
                        }
                        // Only the edited row is redrawn.
                        gameAdapter.notifyItemChanged(pos)
                    }
                } else {
                    Toast.makeText(this@GameActivity, R.string.game_input_toast_empty_name, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    private val removeDialog: ConfirmDialog by lazy {
        ConfirmDialog(this, object : ConfirmDialog.Callback {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                // The profile is deleted from the database, then dropped from the flat list and
                // from its group's children, so both lists stay in step.
                gameAdapter.data?.run {
                    val node = this[pos]
                    (node.obj as GameProfile).let {
                        GreenDaoHelper.instance.daoSession.gameProfileDao.delete(it)
                    }
                    this.removeAt(pos)
                    node.parent?.children?.remove(node)
                    gameAdapter.notifyItemRemoved(pos)
                    // Rows after pos have shifted up by one, for example removing row 3 moves the
                    // old row 4 to 3, so the range refresh updates their positions.
                    gameAdapter.notifyItemRangeChanged(pos, gameAdapter.itemCount)
                }
            }
        })
    }

    /**
     * saved reloads the list; sent passes the same result intent on to this activity's caller.
     * Both flags can apply at once.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // 重新加载数据
            it.data?.let {
                if (it.getBooleanExtra("saved", false)) loadData()
                if (it.getBooleanExtra("sent", false)) setResult(RESULT_OK, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView attaches gameAdapter to the RecyclerView before loadData fills it.
        initView()
        loadData()
    }

    private fun initView() {
        binding.run {
            imgBack.setOnClickListener {
                finish()
            }
            imgPlatform.setOnClickListener {
                // The guard stops a second show while the popup is open.
                if (!popupPlatform.isShowing) {
                    popupBinding.rvList.adapter = platformAdapter
                    // Drops below blockTop, aligned to its end edge.
                    popupPlatform.showAsDropDown(
                        this@GameActivity.binding.blockTop, 0, 0, Gravity.END
                    )
                    imgPlatform.setImageResource(R.drawable.ic_game_menu_checked)
                }
            }
            tvAdd.setOnClickListener {
                detailLauncher.launch(
                    DetailActivity.getIntent(
                        this@GameActivity, GameProfile().apply {
                            // A new profile gets only the current mode; DetailActivity fills in
                            // the rest.
                            mode = Mode.current
                        }
                    )
                )
            }
            rvGame.adapter = gameAdapter
        }
    }

    private fun loadData() {
        // The old child rows must leave the flat list before the child list is cleared, because
        // removeAll finds them through that child list.
        gameAdapter.data?.removeAll(custom.children)
        custom.children.clear()
        // Selects stored profiles whose Platform column equals the selected platform's ordinal.
        GreenDaoHelper.instance.daoSession.gameProfileDao.queryBuilder().where(
            GameProfileDao.Properties.Platform.eq(platformAdapter.selected?.ordinal)
        ).list().forEach {
            val node = GameNode(it.name).apply {
                obj = it
                parent = custom
                mode = it.mode
            }
            custom.children.add(node)
        }
        // Children go right after the custom header only when it is expanded. For example, with
        // [recommended, r1, r2, custom], custom is at index 3, so its children start at index 4.
        if (custom.expanded) gameAdapter.data?.addAll(
            (gameAdapter.data?.indexOf(custom) ?: 1) + 1,
            custom.children
        )
        // Many rows may change at once, so the whole list is refreshed.
        gameAdapter.notifyDataSetChanged()

        // platformAdapter.selected must be non-null here or the !! throws; results arrive later
        // through the gameData observer.
        viewModel.loadRecommended(PlatformItem.getDriveType(platformAdapter.selected!!))
    }

    /**
     * Created on first access in loadData, so the observer is registered once and bound to this
     * activity's lifecycle.
     */
    private val viewModel: GameViewModel by lazy {
        ViewModelProvider(this).get(GameViewModel::class.java).apply {
            gameData.observe(this@GameActivity) {
                // Same remove-then-clear order as loadData, for the same reason.
                gameAdapter.data?.removeAll(recommended.children)
                recommended.children.clear()
                it.forEach { gc ->
                    resources.configuration.locales[0].let { locale ->
                        recommended.children.add(GameNode(when (locale.language) {
                            Locale.CHINESE.language -> gc.keyboardName
                            Locale.JAPANESE.language -> gc.japaneseKeyboardName
                            else -> gc.englishKeyboardName
                        }).apply {
                            tutorial = when(locale.language) {
                                Locale.CHINESE.language -> gc.description
                                Locale.JAPANESE.language -> gc.japaneseDescription
                                else ->gc.englishDescription
                            }
                            tutorialUrl = when(locale.language) {
                                Locale.CHINESE.language -> gc.descriptionUrl
                                Locale.JAPANESE.language -> gc.japaneseDescriptionUrl
                                else -> gc.englishDescriptionUrl
                            }
                            // Mode is the first byte of the hex-decoded keyboard value, masked to
                            // 0..255; for example, a value starting with "8A" decodes to byte
                            // -118, which the mask turns into 138.
                            mode = HexDump.hexStringToByteArray(gc.keboardValue)[0].toInt().and(0xff)
                            parent = recommended
                            obj = gc
                        })
                    }
                }
                // Inserting after the header at index 0 puts the children from index 1 onward and
                // pushes the custom header down.
                if (recommended.expanded) gameAdapter.data?.addAll(
                    (gameAdapter.data?.indexOf(recommended) ?: 0) + 1,
                    recommended.children
                )
                gameAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The field is prefilled with the current name of the row at pos, even when the dialog is
     * already showing.
     */
    fun showRename() {
        if (!renameDialog.isShowing) renameDialog.show()
        gameAdapter.data?.run {
            renameDialog.setContent(this[pos].name)
        }
    }

    fun showRemove() {
        // Title, message and button texts are set again on every call.
        if (!removeDialog.isShowing) removeDialog.show()
        removeDialog.setTitle(getString(R.string.game_remove_game_title))
        removeDialog.setMessage(getString(R.string.game_remove_game_msg))
        removeDialog.setPositive(getString(R.string.dialog_positive))
        removeDialog.setNegative(getString(R.string.dialog_negative))
    }

    /**
     * Hides the keyboard only when a view has focus, using that view's window token.
     */
    private fun hideInput() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
