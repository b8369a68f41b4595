/*
 * Process-wide holder for the CommonComponent; init must run before getBaseComponent, which
 * otherwise returns null, and a second init replaces the component and its singletons.
 */
package com.lanvaro.lib.di;

import android.app.Application;

public class ComponentHolder {
    public static ComponentHolder instance = Holder.instance;
    private CommonComponent appComponent;

    private ComponentHolder() {

    }

    public void init(Application application) {
        this.appComponent = DaggerCommonComponent.builder().application(application).build();

    }

    public CommonComponent getBaseComponent() {
        return appComponent;
    }

    private static class Holder {
        private final static ComponentHolder instance = new ComponentHolder();
    }
}
