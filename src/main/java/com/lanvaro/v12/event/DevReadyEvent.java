package com.lanvaro.v12.event;

/**
 * 设备就绪
 */
public class DevReadyEvent {
}
