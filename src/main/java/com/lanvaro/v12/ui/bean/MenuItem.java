package com.lanvaro.v12.ui.bean;

import com.lanvaro.v12.R;

/**
 * Ids of the game-profile row menu; MenuAdapter lists which ones each menu shows. No menu shows
 * id 1, so it has no entry and both lookups throw for it.
 */
public class MenuItem {

    public final static int APPLY = 0;
    public final static int RENAME = 2;
    public final static int DELETE = 3;

    public static int getString(int id) {
        return switch (id) {
            case APPLY -> R.string.v12_menu_apply;
            case RENAME -> R.string.v12_menu_rename;
            case DELETE -> R.string.v12_menu_delete;
            default -> throw new IllegalArgumentException();
        };
    }

    public static int getIcon(int id) {
        return switch (id) {
            case APPLY -> R.drawable.v12_ic_menu_apply;
            case RENAME -> R.drawable.v12_ic_menu_rename;
            case DELETE -> R.drawable.v12_ic_menu_delete;
            default -> throw new IllegalArgumentException();
        };
    }
}
