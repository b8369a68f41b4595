package com.lanvaro.lib.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A V10 game profile. content is the packed profile as hex, mode the wheel's input mode and
 * platform the ordinal of the platform it is listed under. recommended marks a profile opened from
 * a server config. Serializable because the game screens pass it in Intents as "bean".
 */
@Entity
public class GameProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;

    private String name;

    private int mode;

    private String content;

    private boolean recommended;

    private int platform;

    @Generated
    public GameProfile(Long id, String name, int mode, String content, boolean recommended,
            int platform) {
        this.id = id;
        this.name = name;
        this.mode = mode;
        this.content = content;
        this.recommended = recommended;
        this.platform = platform;
    }

    @Generated
    public GameProfile() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getRecommended() {
        return this.recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getPlatform() {
        return this.platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
