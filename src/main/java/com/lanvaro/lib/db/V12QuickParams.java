package com.lanvaro.lib.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A named quick-parameter preset. model is the wheel model it was saved for (screens list only the
 * presets of the connected model); value is the preset's bytes as hex.
 */
@Entity
public class V12QuickParams {

    @Id(autoincrement = true)
    private Long id;

    private String name;

    private int model;

    private String value;

    @Generated
    public V12QuickParams(Long id, String name, int model, String value) {
        this.id = id;
        this.name = name;
        this.model = model;
        this.value = value;
    }

    @Generated
    public V12QuickParams() {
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

    public int getModel() {
        return this.model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
