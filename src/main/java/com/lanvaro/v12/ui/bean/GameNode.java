package com.lanvaro.v12.ui.bean;

import com.lanvaro.lib.db.V12GameProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the game-profile list. A node without a bean is a group header whose children are shown
 * under it while it is expanded; a node with a bean is one profile. Groups start collapsed.
 */
public class GameNode {
    private String name;
    private V12GameProfile bean;
    private final List<GameNode> children = new ArrayList<>();
    private boolean expand;
    /**
     * Tutorial text and link of a recommended profile; null for stored ones.
     */
    private String tutorial;
    private String tutorialUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public V12GameProfile getBean() {
        return bean;
    }

    public void setBean(V12GameProfile bean) {
        this.bean = bean;
    }

    /**
     * Never null; the caller adds and removes children in place.
     */
    public List<GameNode> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getTutorial() {
        return tutorial;
    }

    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public void setTutorialUrl(String tutorialUrl) {
        this.tutorialUrl = tutorialUrl;
    }
}
