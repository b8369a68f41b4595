package com.lanvaro.lib.net.entity;

/**
 * The latest version the server offers. All fields are shown as text.
 */
public class RemoteVersion {

    private String versionName;

    private String modifyTime;

    private String description;

    public String getVersionName() {
        return versionName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getDescription() {
        return description;
    }
}
