/*
 * Event carrying the pkgNum value of a profile write response and nothing else.
 */
package com.lanvaro.v12.event;

public class ProfileWriteRespEvent {
    public int pkgNum;

    public ProfileWriteRespEvent(int pkgNum) {
        this.pkgNum = pkgNum;
    }
}
