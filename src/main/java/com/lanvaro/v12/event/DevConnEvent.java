/*
 * Event carrying a connection state; DdmMainActivity closes itself when state is 0.
 */
package com.lanvaro.v12.event;

public class DevConnEvent {
    public int state;

    public DevConnEvent(int state) {
        this.state = state;
    }
}
