/*
 * Shows the stored and recommended profiles for one component type as a flat, two-group list and
 * lets the user edit, apply, rename or delete them. The recommended group is filled from the
 * GameConfig list the view model emits, and the custom group is filled from the local GreenDao
 * table filtered by component. Row clicks and "more" clicks store the adapter position in index,
 * and the activity result, popup menu, tutorial and rename callbacks all read the row at that
 * position later. Applying a profile writes packed parts to the device, and the write response
 * comes back over EventBus while the fragment is resumed.
 */
package com.lanvaro.v12.ui.fragment;

import android.annotation.SuppressLint;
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
import com.lanvaro.v12.databinding.FfbFragmentListBinding;
import com.lanvaro.v12.databinding.V12PopMenuBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.activity.DdmProfileActivity;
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

public class DdmListFragment extends BaseBindingFragment<FfbFragmentListBinding> {
    /**
     * Component type taken from the arguments in onViewCreated; it filters the database query, is
     * stamped on recommended profiles and selects which packs APPLY writes.
     */
    private int component = 0;
    /**
     * Adapter position of the row last clicked; every deferred callback resolves its row through
     * this, so it must still point at the same row when that callback runs.
     */
    private int index;
    private GameViewModel viewModel;

    /**
     * Created on the first showOptions call and reused afterwards; its content is the root of
     * menuBinding, inflated in onCreateView.
     */
    private PopupWindow popMenu;
    private V12PopMenuBinding menuBinding;
    private MenuAdapter menuAdapter;

    private TutorialDialog tutorialDialog;
    private InputDialog inputDialog;

    /**
     * 推荐节点
     */
    private final GameNode recomm = new GameNode();

    /**
     * 自定义节点
     */
    private final GameNode custom = new GameNode();

    /**
     * Its data is one flat list: a group header node, followed by that group's children only while
     * the group is expanded, then the next header.
     */
    private final GameAdapter adapter = new GameAdapter();

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() == null) {
                return;
            }
            // The edited profile comes back under the same "bean" key that onClickItem used to
            // send it.
            V12GameProfile profile = (V12GameProfile) result.getData().getSerializableExtra("bean");
            V12GameProfile oldProfile = adapter.getData().get(index).getBean();
            // A null id marks a recommended profile that was never stored. Saving an edit of one
            // adds a new row to the custom group (the last group, so the end of the list while it
            // is expanded) and leaves the recommended row as it was. A stored profile is replaced
            // in place at index, which onClickItem sets before launching.
            if (oldProfile.getId() == null) {
                GameNode n = new GameNode();
                n.setName(profile.getName());
                n.setBean(profile);
                custom.getChildren().add(n);
                if (custom.isExpand()) {
                    adapter.getData().add(n);
                }
            } else {
                adapter.getData().get(index).setBean(profile);
            }
            // A full refresh covers both outcomes: a row replaced in place, or a row appended at
            // the end.
            adapter.notifyDataSetChanged();
        }
    });

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its recommended data outlive view
        // recreation.
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        viewModel.recommData.observe(this, profiles -> {
            // Each emission replaces the recommended group: the old children leave the flat list
            // first so they are not shown twice, then the group is rebuilt.
            adapter.getData().removeAll(recomm.getChildren());
            recomm.getChildren().clear();
            for (GameConfig config : profiles) {
                GameNode node = new GameNode();
                // The language of the first configured locale picks the text fields; for example a
                // zh-TW locale has language "zh" and so takes the Chinese name and tutorial. Any
                // language other than Chinese or Japanese falls back to English.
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
                // The profile is left without an id, which is how the menu and the launcher result
                // recognise a recommended row later.
                V12GameProfile profile = new V12GameProfile();
                // component is already set here, because onViewCreated reads the arguments before
                // it calls loadRecomm.
                profile.setComponentType(component);
                profile.setName(node.getName());
                profile.setValue(config.getKeboardValue());
                node.setBean(profile);
                recomm.getChildren().add(node);
            }
            if (recomm.isExpand()) {
                // Children are inserted right after the recomm header, but only while the group is
                // expanded.
                adapter.getData().addAll(adapter.getData().indexOf(recomm) + 1, recomm.getChildren());
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here so that showOptions can use its root as the popup content.
        menuBinding = V12PopMenuBinding.inflate(inflater);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // The list is reset because the view can be recreated while this fragment and its adapter
        // live on. The headers go back in the order recommended, then custom.
        adapter.getData().clear();
        recomm.setName(context.getString(R.string.v12_profile_recommended));
        custom.setName(context.getString(R.string.v12_profile_custom));
        adapter.getData().add(recomm);
        adapter.getData().add(custom);
        binding.rvProfile.setAdapter(adapter);
        binding.rvProfile.addItemDecoration(new GameDivide());
        adapter.setCallback(new GameAdapter.Callback() {
            @Override
            public void onClickMore(View v, int position) {
                index = position;
                showOptions(v);
            }

            @Override
            public void onClickItem(int position) {
                index = position;
                Intent intent = new Intent(getContext(), DdmProfileActivity.class);
                V12GameProfile profile = adapter.getData().get(position).getBean();
                intent.putExtra("bean", profile);
                launcher.launch(intent);
            }
        });
        // The component must be read before loadGame and loadRecomm, since both use it.
        if (getArguments() != null) {
            component = getArguments().getInt("component", 0);
        }
        loadGame();
        viewModel.loadRecomm(component);
    }

    /**
     * Keeping the type in the arguments lets it survive recreation of the fragment.
     */
    public static DdmListFragment getInstance(int componentType) {
        DdmListFragment f = new DdmListFragment();
        Bundle b = new Bundle();
        b.putInt("component", componentType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription lasts only from resume to pause, so write responses are handled only
        // while the fragment is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadGame() {
        // A synchronous query on the calling thread that returns every stored profile whose
        // componentType matches.
        List<V12GameProfile> list = GreenDaoHelper.instance
                .getDaoSession()
                .getV12GameProfileDao()
                .queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(component))
                .list();
        Timber.d("数据:%s", new Gson().toJson(list));
        // Only called right after onViewCreated reset the flat list, so no old custom children are
        // left in it.
        custom.getChildren().clear();
        for (V12GameProfile profile : list) {
            GameNode node = new GameNode();
            node.setName(profile.getName());
            node.setBean(profile);
            custom.getChildren().add(node);
        }
        if (custom.isExpand()) {
            // custom is the last header, so its children land at the end of the list.
            adapter.getData().addAll(adapter.getData().indexOf(custom) + 1, custom.getChildren());
        }
        adapter.notifyDataSetChanged();
    }

    private void showOptions(View v) {
        if (getContext() == null) {
            return;
        }
        // The popup and the menu adapter are built once. Dismissing the popup clears the
        // highlighted row.
        if (popMenu == null) {
            popMenu = new PopupWindow();
            popMenu.setContentView(menuBinding.getRoot());
            popMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popMenu.setOutsideTouchable(true);
            popMenu.setClippingEnabled(true);
            // 菜单消失时取消选中
            popMenu.setOnDismissListener(() -> {
                adapter.setSelected(-1);
            });
            menuBinding.rvMenu.setAdapter(menuAdapter = new MenuAdapter());
            menuBinding.rvMenu.addItemDecoration(new GameDivide(Color.parseColor("#C7C7C7")));
        }
        V12GameProfile config = adapter.getData().get(index).getBean();
        // A null id marks a recommended row, so the menu offered depends on whether the row is
        // stored.
        if (config.getId() == null) {
            menuAdapter.setRecommMenu();
        } else {
            menuAdapter.setCustomMenu();
        }
        menuAdapter.setCallback(new MenuAdapter.Callback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void invoke(int id) {
                GameNode node = adapter.getData().get(index);
                V12GameProfile bean = node.getBean();
                switch (id) {
                    case MenuItem.APPLY:
                        // The tutorial dialog opens before the writes so that it is already
                        // showing when the completion event arrives.
                        if (!TextUtils.isEmpty(node.getTutorial())) {
                            showTutorialDialog();
                        }
                        // Starts from a copy of the device's current profile. The row's hex value
                        // then overwrites the fields for this component, and the listed parts are
                        // written by number.
                        DeviceProfile profile = new DeviceProfile(Array_V12.get().getDeviceProfile());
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
                            case ComponentType.LEVER:
                                ProfileHelper.fromLeverHexString(bean.getValue(), profile);
                                break;
                            case ComponentType.MOTOR:
                                ProfileHelper.fromParamsHexString(bean.getValue(), profile);
                                Array_V12.get().writeProfile(profile.pack(2));
                                break;
                            default:
                                break;
                        }
                        // Part 1 is written last for every component, including LEVER and unknown
                        // types. onProfileWriteRespEvent treats the response to part 1 as
                        // completion.
                        Array_V12.get().writeProfile(profile.pack(1));
                        break;

                    case MenuItem.RENAME:
                        showInput();
                        break;

                    case MenuItem.DELETE:
                        adapter.setSelected(-1);
                        // Removes the node from the flat list and from custom's children,
                        // refreshes the list, and only then deletes the row from the database.
                        custom.getChildren().remove(adapter.getData().remove(index));
                        adapter.notifyDataSetChanged();
                        GreenDaoHelper.instance
                                .getDaoSession()
                                .getV12GameProfileDao()
                                .delete(bean);
                        break;
                }
                // Dismissing the popup also runs the dismiss listener, which clears the selection.
                popMenu.dismiss();
            }
        });
        if (!popMenu.isShowing()) {
            int appHeight = ScreenInfo.instance.getAppHeight();
            int[] rect = new int[2];
            v.getLocationOnScreen(rect);
            int ax = rect[0];
            int ay = rect[1];
            int w = v.getWidth();
            int h = v.getHeight();
            View content = popMenu.getContentView();
            // measure(0, 0) passes UNSPECIFIED for both sides, so the menu reports its natural
            // size before it is shown.
            content.measure(0, 0);
            // Aligns the menu's right edge with the anchor's right edge.
            int xPos = ax + w - content.getMeasuredWidth();
            int yPos;
            int bottom = appHeight - ay - h;
            int menuHeight = content.getMeasuredHeight();
            // The menu opens below the anchor unless it would not fit. For example, with appHeight
            // 2000, ay 1800, h 100 and a menu height of 300, bottom is 100 and less than 300, so
            // yPos = 1500 and the menu sits above the anchor.
            if (bottom < menuHeight) {
                yPos = ay - content.getMeasuredHeight();
            } else {
                yPos = ay + h;
            }
            popMenu.showAtLocation(v, Gravity.NO_GRAVITY, xPos, yPos);
        }
    }

    private void showTutorialDialog() {
        if (tutorialDialog == null) {
            tutorialDialog = new TutorialDialog(requireContext());
            // The callback reads index when the user taps, not when the dialog was built. A
            // missing URL shows a toast instead of opening a browser.
            tutorialDialog.setCallback(() -> {
                GameNode node = adapter.getData().get(index);
                if (TextUtils.isEmpty(node.getTutorialUrl())) {
                    Toast.makeText(requireContext(), R.string.v12_toast_tutorial_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(node.getTutorialUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
        if (!tutorialDialog.isShowing()) {
            tutorialDialog.show();
        }
        GameNode node = adapter.getData().get(index);
        // The content is refreshed each time because the dialog instance is shared across rows.
        // sending() puts the dialog into its waiting state until complete() is called.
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
        // The callback is replaced on each show so that it acts on the current index. Empty input
        // shows a toast and leaves the dialog open.
        inputDialog.setCallback((dialog, input) -> {
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            GameNode node = adapter.getData().get(index);
            node.setName(input.toString());
            adapter.setSelected(-1);
            adapter.notifyDataSetChanged();
            V12GameProfile bean = node.getBean();
            bean.setName(input.toString());
            // insertOrReplace writes the renamed bean keyed by its id.
            GreenDaoHelper.instance
                    .getDaoSession()
                    .getV12GameProfileDao()
                    .insertOrReplace(bean);
            dialog.dismiss();
        });
        // Runs after show(), so the dialog's views exist. The field is prefilled with the row's
        // current name.
        EditText text = inputDialog.findViewById(R.id.edit_text);
        text.setText(adapter.getData().get(index).getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Only the response to part 1 finishes the apply flow, since it is the last part written.
        // Without the tutorial dialog showing, a toast reports completion instead.
        if (event.pkgNum == 1) {
            if (tutorialDialog != null && tutorialDialog.isShowing()) {
                tutorialDialog.complete();
            } else {
                Toast.makeText(getContext(), R.string.v12_quick_params_apply_complete, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
