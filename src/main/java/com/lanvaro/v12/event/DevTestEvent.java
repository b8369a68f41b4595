/*
 * Event holding one integer value in num; it has no other behavior.
 */
package com.lanvaro.v12.event;

/**
 * 测试
 */
public class DevTestEvent {
    public int num;

    public DevTestEvent(int num) {
        this.num = num;
    }

}
