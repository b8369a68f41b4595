package com.lanvaro.v12.ui.bean;

import androidx.fragment.app.Fragment;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.fragment.BrakeFragment;
import com.lanvaro.v12.ui.fragment.DashboardFragment;
import com.lanvaro.v12.ui.fragment.LeverFragment;
import com.lanvaro.v12.ui.fragment.ParamsFragment;
import com.lanvaro.v12.ui.fragment.PanelFragmentV2;
import com.lanvaro.v12.ui.fragment.PedalFragment;

/**
 * Component codes of the wheel's parts. 0 to 3 are also the componentType stored with a game
 * profile; the brake and the dashboard have only a page on the main screens. Every lookup throws
 * IllegalArgumentException for a code it has no entry for.
 */
public class ComponentType {

    public final static int PANEL = 0;
    public final static int PEDAL = 1;
    public final static int LEVER = 2;
    public final static int MOTOR = 3;
    public final static int BRAKE = 4;
    public final static int DASHBOARD = 5;

    /**
     * The live page of each part on V12MainActivity; DdmMainActivity builds its own. Each call
     * makes a new fragment.
     */
    public static Fragment getMainFragment(int component) {
        return switch (component) {
            case PANEL -> new PanelFragmentV2();
            case PEDAL -> new PedalFragment();
            case LEVER -> new LeverFragment();
            case MOTOR -> new ParamsFragment();
            case BRAKE -> new BrakeFragment();
            case DASHBOARD -> new DashboardFragment();
            default -> throw new IllegalArgumentException();
        };
    }

    public static int getTabString(int component) {
        return switch (component) {
            case PANEL -> R.string.v12_tab_panel;
            case PEDAL -> R.string.v12_tab_pedal;
            case LEVER -> R.string.v12_tab_lever;
            case MOTOR -> R.string.v12_tab_motor;
            case BRAKE -> R.string.v12_tab_brake;
            case DASHBOARD -> R.string.v12_tab_dashboard;
            default -> throw new IllegalArgumentException();
        };
    }

    public static int getTabIcon(int component) {
        return switch (component) {
            case PANEL -> R.drawable.v12_ic_tab_panel;
            case PEDAL -> R.drawable.v12_ic_tab_pedal;
            case LEVER -> R.drawable.v12_ic_tab_lever;
            case MOTOR -> R.drawable.v12_ic_tab_motor;
            case BRAKE -> R.drawable.v12_ic_tab_brake;
            case DASHBOARD -> R.drawable.v12_ic_tab_dashboard;
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * The tab listeners of the main and game screens find a page by these ids.
     */
    public static int getTabId(int component) {
        return switch (component) {
            case PANEL -> R.id.tab_panel;
            case PEDAL -> R.id.tab_pedal;
            case LEVER -> R.id.tab_lever;
            case MOTOR -> R.id.tab_motor;
            case BRAKE -> R.id.tab_brake;
            case DASHBOARD -> R.id.tab_dashboard;
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * The server's driveType for a part's recommended profiles, sent with the query and with an
     * upload. Only the four parts that keep game profiles have one.
     */
    public static int getRecommType(int component) {
        return switch (component) {
            case PANEL -> 30;
            case PEDAL -> 31;
            case LEVER -> 32;
            case MOTOR -> 33;
            default -> throw new IllegalArgumentException();
        };
    }
}
