/*
 * Shows the game profiles for one component type as a flat list with two collapsible groups:
 * recommended presets from GameViewModel, with text picked by the device language, and custom
 * profiles read from GreenDao. Tapping a row opens V12ProfileActivity, and its result either adds
 * a new custom row or replaces the tapped row's profile. The "more" button opens a popup menu that
 * applies the profile to the device, renames it or deletes it. The shared index field holds the
 * last tapped position and is read later by the result callback, the menu, both dialogs and the
 * rename handler. Write responses arrive through EventBus only between onResume and onPause.
 */
package com.lanvaro.v12.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentListBinding;
import com.lanvaro.v12.databinding.V12PopMenuBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.activity.V12ProfileActivity;
import com.lanvaro.v12.ui.adapter.GameAdapter;
import com.lanvaro.v12.ui.adapter.MenuAdapter;
import com.lanvaro.v12.ui.bean.GameNode;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.dialog.InputDialog;
import com.lanvaro.v12.ui.dialog.TutorialDialog;
import com.lanvaro.v12.ui.model.GameViewModel;
import com.lanvaro.v12.ui.widget.GameDivide;
import com.lanvaro.v12.ui.bean.ComponentType;
import com.lanvaro.v12.ui.bean.MenuItem;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ListFragment extends BaseBindingFragment<V12FragmentListBinding> {
    private V12PopMenuBinding menuBinding;
    private PopupWindow popMenu;
    private MenuAdapter menuAdapter;
    private InputDialog inputDialog;
    private TutorialDialog tutorialDialog;
    /**
     * Component type used for database queries, the recommended load and the apply branch; stays 0
     * until read from the arguments in onViewCreated.
     */
    private int component = 0;
    /**
     * Group header rows that live in the adapter's flat list; when a group is expanded, its
     * children sit right after its header.
     */
    private final GameNode recomm = new GameNode();
    private final GameNode custom = new GameNode();
    private final GameAdapter adapter = new GameAdapter();
    private GameViewModel viewModel;
    /**
     * Adapter position of the row last tapped or opened for options.
     */
    private int index;

    /**
     * Stores the type in the arguments under "component", where onViewCreated reads it back.
     */
    public static ListFragment getInstance(int type) {
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("component", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        // Rebuilds the recommended group each time the view model publishes a new list.
        viewModel.recommData.observe(this, gameConfigs -> {
            // Old recommended rows are taken out of the flat list before the child list is
            // cleared, or an expanded group would keep stale rows.
            adapter.getData().removeAll(recomm.getChildren());
            recomm.getChildren().clear();
            for (GameConfig config : gameConfigs) {
                GameNode node = new GameNode();
                // Picks the text from the first configured locale: Chinese and Japanese have their
                // own fields, and every other language uses the English ones.
                Locale locale = getResources().getConfiguration().getLocales().get(0);
                if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    node.setName(config.getKeyboardName());
                    node.setTutorial(config.getDescription());
                    node.setTutorialUrl(config.getDescriptionUrl());
                } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                    node.setName(config.getJapaneseKeyboardName());
                    node.setTutorial(config.getJapaneseDescription());
                    node.setTutorialUrl(config.getJapaneseDescriptionUrl());
                } else {
                    node.setName(config.getEnglishKeyboardName());
                    node.setTutorial(config.getEnglishDescription());
                    node.setTutorialUrl(config.getEnglishDescriptionUrl());
                }

                // Recommended entries get an unsaved profile with no id, which later marks them as
                // recommended for the menu and the result callback.
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(component);
                bean.setName(node.getName());
                bean.setValue(config.getKeboardValue());
                node.setBean(bean);
                recomm.getChildren().add(node);
            }
            // Children go in right after the header, e.g. with the header at 0 they fill positions
            // 1 to n, pushing the custom header down.
            if (recomm.isExpand()) {
                adapter.getData().addAll(adapter.getData().indexOf(recomm) + 1, recomm.getChildren());
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The popup menu layout is inflated here so showOptions can reuse it for the lazily built
        // PopupWindow.
        menuBinding = V12PopMenuBinding.inflate(inflater);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = view.getContext();
        // The adapter is a field that outlives the view, so rows from an earlier view must be
        // cleared before the two headers are added again.
        adapter.getData().clear();
        recomm.setName(context.getString(R.string.v12_profile_recommended));
        custom.setName(context.getString(R.string.v12_profile_custom));
        adapter.getData().add(recomm);
        adapter.getData().add(custom);
        binding.rvProfile.setAdapter(adapter);
        binding.rvProfile.addItemDecoration(new GameDivide());
        adapter.setCallback(new GameAdapter.Callback() {
            @Override
            public void onClickMore(View view, int position) {
                index = position;
                showOptions(view);
            }

            @Override
            public void onClickItem(int position) {
                index = position;
                Intent intent = new Intent(getContext(), V12ProfileActivity.class);
                intent.putExtra("bean", adapter.getData().get(position).getBean());
                launcher.launch(intent);
            }
        });

        // The component must be set before loadGame and loadRecomm, since both filter by it.
        if (getArguments() != null) {
            component = getArguments().getInt("component", 0);
        }
        loadGame();
        viewModel.loadRecomm(component);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads saved profiles for the current component into the custom group and shows them under
     * its header if it is expanded.
     */
    private void loadGame() {
        List<V12GameProfile> listProfile = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().queryBuilder().where(V12GameProfileDao.Properties.ComponentType.eq(component)).list();
        Timber.d("数据:%s", new Gson().toJson(listProfile));
        custom.getChildren().clear();
        for (V12GameProfile bean : listProfile) {
            GameNode node = new GameNode();
            node.setName(bean.getName());
            node.setBean(bean);
            custom.getChildren().add(node);
        }
        if (custom.isExpand()) {
            adapter.getData().addAll(adapter.getData().indexOf(custom) + 1, custom.getChildren());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() == null) {
                        return;
                    }
                    // The edited profile comes back as a Serializable extra under "bean".
                    V12GameProfile modifyBean = (V12GameProfile) result.getData().getSerializableExtra("bean");
                    V12GameProfile bean = adapter.getData().get(index).getBean();
                    // 若id为空，表示是新建出来的键位
                    if (bean.getId() == null) {
                        // The row opened was a recommended preset, so the returned profile becomes
                        // a new custom node. It is appended to the end of the flat list, which
                        // falls under the custom group because that group comes last.
                        GameNode node = new GameNode();
                        node.setName(modifyBean.getName());
                        node.setBean(modifyBean);
                        custom.getChildren().add(node);
                        if (custom.isExpand()) {
                            adapter.getData().add(node);
                        }
                    } else {
                        // Saved profiles are replaced in place on the tapped row.
                        adapter.getData().get(index).setBean(modifyBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            });

    private void showOptions(View view) {
        if (getContext() == null) {
            return;
        }
        // The popup and its menu adapter are built once and reused for later taps.
        if (popMenu == null) {
            popMenu = new PopupWindow();
            popMenu.setContentView(menuBinding.getRoot());
            popMenu.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popMenu.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popMenu.setOutsideTouchable(true);
            popMenu.setClippingEnabled(true);
            // Closing the popup by any path clears the row highlight.
            popMenu.setOnDismissListener(() -> adapter.setSelected(-1));

            menuAdapter = new MenuAdapter();
            menuBinding.rvMenu.setAdapter(menuAdapter);
            menuBinding.rvMenu.addItemDecoration(new GameDivide(Color.parseColor("#C7C7C7")));
        }
        // App height is used as the lower edge when deciding whether the menu fits below the
        // anchor.
        int bottomMarginPx = ScreenInfo.instance.getAppHeight();

        // Rows with no id are recommended presets and get the recommended menu; saved rows get the
        // custom menu.
        if (adapter.getData().get(index).getBean().getId() == null) {
            menuAdapter.setRecommMenu();
        } else {
            menuAdapter.setCustomMenu();
        }
        // The callback reads index when a menu item is picked, so it always acts on the row that
        // opened the popup.
        menuAdapter.setCallback(new MenuAdapter.Callback() {
            @Override
            public void invoke(int id) {
                GameNode node = adapter.getData().get(index);
                V12GameProfile bean = node.getBean();
                switch (id) {
                    case MenuItem.APPLY:
                        if (!TextUtils.isEmpty(node.getTutorial())) {
                            showTutorialDialog();
                        }
                        // Starts from a copy of the device's current profile, so fields the chosen
                        // component does not set keep their device values.
                        DeviceProfile profile = new DeviceProfile(Array_V12.get().getDeviceProfile());
                        // Each component parses its hex value into the profile and writes its own
                        // packets. LEVER writes none of its own, and every branch then falls
                        // through to pack(1).
                        switch (component) {
                            case ComponentType.PANEL:
                                ProfileHelper.fromPanelHexString(bean.getValue(), profile);
                                Array_V12.get().writeProfile(profile.pack(0));
                                Array_V12.get().writeProfile(profile.pack(3));
                                Array_V12.get().writeProfile(profile.pack(4));
                                Array_V12.get().writeProfile(profile.pack(11));
                                break;
                            case ComponentType.PEDAL:
                                ProfileHelper.fromPedalHexString(bean.getValue(), profile);
                                Array_V12.get().writeProfile(profile.pack(5));
                                Array_V12.get().writeProfile(profile.pack(7));
                                Array_V12.get().writeProfile(profile.pack(9));
                                break;
                            case ComponentType.MOTOR:
                                ProfileHelper.fromParamsHexString(bean.getValue(), profile);
                                Array_V12.get().writeProfile(profile.pack(2));
                                break;
                            case ComponentType.LEVER:
                                ProfileHelper.fromLeverHexString(bean.getValue(), profile);
                                break;
                        }
                        Array_V12.get().writeProfile(profile.pack(1));
                        break;
                    case MenuItem.RENAME:
                        showInput();
                        break;
                    case MenuItem.DELETE:
                        adapter.setSelected(-1);
                        // The node taken out of the flat list is also removed from the custom
                        // children, so a later expand or reload does not bring it back before the
                        // database delete.
                        custom.getChildren().remove(adapter.getData().remove(index));
                        adapter.notifyDataSetChanged();
                        GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().delete(bean);
                        break;
                }
                // Dismissing also fires the dismiss listener, which clears the selection.
                popMenu.dismiss();
            }
        });

        // 如果提示框已经显示，则不再显示
        if (!popMenu.isShowing()) {
            int[] touchLocation = new int[2];
            view.getLocationOnScreen(touchLocation);

            int anchorX = touchLocation[0];
            int anchorY = touchLocation[1];

            int anchorWidth = view.getWidth();
            int anchorHeight = view.getHeight();

            View menu = popMenu.getContentView();
            // The content view is measured unconstrained to get the popup size before it is shown.
            menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            int popViewWidth = menu.getMeasuredWidth();
            int popViewHeight = menu.getMeasuredHeight();

            // 计算弹出窗口的位置
            int popupX = anchorX + anchorWidth - popViewWidth;
            int popupY;
            // Flips above when space below is short, e.g. height 2000, anchorY 1800 and anchor
            // height 60 leave 140, so a 300-high menu goes to 1500.
            if (bottomMarginPx - anchorY - anchorHeight < popViewHeight) {
                popupY = anchorY - popViewHeight;
            } else {
                popupY = anchorY + anchorHeight;
            }
            popMenu.showAtLocation(view, Gravity.NO_GRAVITY, popupX, popupY);
        }
    }

    private void showTutorialDialog() {
        if (tutorialDialog == null) {
            tutorialDialog = new TutorialDialog(requireContext());
            // The link button reads the row at index when tapped. An empty URL only shows a toast,
            // and otherwise the link opens with ACTION_VIEW in a new task.
            tutorialDialog.setCallback(() -> {
                GameNode node = adapter.getData().get(index);
                if (TextUtils.isEmpty(node.getTutorialUrl())) {
                    Toast.makeText(requireContext(), R.string.v12_toast_tutorial_empty, Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse(node.getTutorialUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        if (!tutorialDialog.isShowing()) {
            tutorialDialog.show();
        }
        GameNode node = adapter.getData().get(index);
        // The content is refreshed on every call, and sending() puts the dialog in its pending
        // state until the write response calls complete().
        tutorialDialog.setContent(node.getTutorial());
        tutorialDialog.sending();
    }

    private void showInput() {
        if (getContext() == null) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // The callback is set again on each call. Empty input leaves the dialog open with a toast,
        // while valid input updates the list and saves the name with insertOrReplace.
        inputDialog.setCallback((dialog, s) -> {
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            GameNode node = adapter.getData().get(index);
            node.setName(s.toString());
            adapter.setSelected(-1);
            adapter.notifyDataSetChanged();
            // 刷新数据库
            V12GameProfile bean = node.getBean();
            bean.setName(s.toString());
            GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);

            dialog.dismiss();
        });
        // The edit field is prefilled with the current name of the row being renamed.
        EditText editText = inputDialog.findViewById(R.id.edit_text);
        editText.setText(adapter.getData().get(index).getName());
    }

    /**
     * Delivered on the main thread, so the dialog and toast can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Acts only on responses whose pkgNum is 1; APPLY writes pack(1) last for every component.
        // If the tutorial dialog is showing it is marked complete, and otherwise a toast reports
        // success.
        if (event.pkgNum == 1) {
            if (tutorialDialog != null && tutorialDialog.isShowing()) {
                tutorialDialog.complete();
            } else {
                Toast.makeText(getContext(), "写入成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
