package com.lanvaro.lib.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A saved V12 profile for one part. value is the part's settings as hex; componentType is 0 panel,
 * 1 pedal, 2 lever or 3 params. Serializable because screens pass it in Intents as "bean".
 * A null id means the profile has not been stored yet.
 */
@Entity
public class V12GameProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;

    private String name;

    private String value;

    private int componentType;

    @Generated
    public V12GameProfile(Long id, String name, String value, int componentType) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.componentType = componentType;
    }

    @Generated
    public V12GameProfile() {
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getComponentType() {
        return this.componentType;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }
}
