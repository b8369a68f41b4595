package com.star.v10.device

import com.star.v10.extension.Mode
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DeviceState {

    var mode = 0
    var angleMode = 0
    var pedalState = 0
    var leverState = 0
    var version = 0

    fun unpack(data: ByteArray) {
        val buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        buf.position(2)
        // The layout is mode at byte 2, version at 3–4, pedal at 5, lever at 6 and angle at 7.
        mode = buf.get().toInt() and 0xff
        // Two bytes are read as an unsigned little-endian value, so bytes 0x05 0x01 give 261.
        version = buf.short.toInt() and 0xffff
        pedalState = buf.get().toInt() and 0xff
        leverState = buf.get().toInt() and 0xff
        angleMode = buf.get().toInt() and 0xff
        // Mode is published only after every field has been parsed.
        Mode.setCurrent(mode)
    }
}
