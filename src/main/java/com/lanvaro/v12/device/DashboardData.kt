package com.lanvaro.v12.device

import java.nio.ByteBuffer
import java.nio.ByteOrder

class DashboardData {
    var MaxRpm = 0  //排档灯亮起的RPM
    var Rpm = 0     //当前RPM
    var Speed = 0   //速度
    var Gear = 0    //档位
    var Position = 0   //车辆排名
    var Lap = 0    //圈数
    var LapTime = 0 //圈数时间ms
    var BestTime = 0 //最佳圈数时间ms

    /**
     * Reads fixed little-endian offsets; bytes 0-2 are skipped. data must hold at least 20 bytes
     * or the reads throw IndexOutOfBoundsException.
     */
    fun Unpack(data: ByteArray) {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        MaxRpm = buffer.getShort(3).toInt()
        // Shorts are signed: bytes 0x10 0x27 give 10000, but values above 32767 come out negative.
        Rpm = buffer.getShort(5).toInt()
        Speed = buffer.getShort(7).toInt()
        // Single bytes are signed too, range -128..127.
        Gear = buffer.get(9).toInt()
        Position = buffer.get(10).toInt()
        Lap = buffer.get(11).toInt()
        LapTime = buffer.getInt(12)
        BestTime = buffer.getInt(16)
    }

    override fun toString(): String {
        return "DashboardData(MaxRpm=$MaxRpm, Rpm=$Rpm, Speed=$Speed, Gear=$Gear, Position=$Position, Lap=$Lap, LapTime=$LapTime, BestTime=$BestTime)"
    }

}
