/*
 * Holds one dashboard telemetry frame. Unpack overwrites all eight fields from fixed offsets in a
 * little-endian byte array, and toString prints them.
 */
package com.lanvaro.v12.device

import java.nio.ByteBuffer
import java.nio.ByteOrder

class DashboardData {
    var maxRpm = 0  //排档灯亮起的RPM
    var rpm = 0     //当前RPM
    var speed = 0   //速度
    var gear = 0    //档位
    var position = 0   //车辆排名
    var lap = 0    //圈数
    var lapTime = 0 //圈数时间ms
    var bestTime = 0 //最佳圈数时间ms

    /**
     * Decoding starts at offset 3, so bytes 0 to 2 are skipped. The data must be at least 20 bytes
     * long, or getInt(16) throws IndexOutOfBoundsException. Shorts and bytes are sign-extended, so
     * a raw 0xFFFF rpm becomes -1.
     */
    fun Unpack(data: ByteArray) {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        maxRpm = buffer.getShort(3).toInt()
        rpm = buffer.getShort(5).toInt()
        speed = buffer.getShort(7).toInt()
        gear = buffer.get(9).toInt()
        position = buffer.get(10).toInt()
        lap = buffer.get(11).toInt()
        lapTime = buffer.getInt(12)
        bestTime = buffer.getInt(16)
    }

    override fun toString(): String {
        return "DashboardData(maxRpm=$maxRpm, rpm=$rpm, speed=$speed, gear=$gear, position=$position, lap=$lap, lapTime=$lapTime, bestTime=$bestTime)"
    }

}
