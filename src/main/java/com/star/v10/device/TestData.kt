/*
 * Decodes a raw input report into key, pedal and gear states. unpack skips a report equal to the
 * last one. It reads bytes 2, 3, 4 and 12 as bit masks mapped to key codes, bytes 6 and 8–10 as
 * angle and pedal values, and byte 13 as a gear value, all written into pressArray.
 */
package com.star.v10.device

import android.util.SparseBooleanArray
import com.star.v10.extension.KeyCode

class TestData {
    var angle = 0
    var acc = 0
    var brake = 0
    var clutch = 0
    /**
     * Each key code matches, by index, one bit of a report byte, bit 0 first.
     */
    private val TEST_KEY_SEQUENCE_1 = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7)
    private val TEST_KEY_SEQUENCE_2 = intArrayOf(8, 9, 10, 11, 12, 13, 14, 15)
    private val TEST_KEY_SEQUENCE_3 = intArrayOf(16, 17)
    private val TEST_KEY_SEQUENCE_4 = intArrayOf(23, 24, 25, 26)
    val pressArray = SparseBooleanArray()
    var last = byteArrayOf()

    /**
     * The report needs at least 14 bytes; shorter arrays throw when indexed.
     */
    fun unpack(data: ByteArray) {
        // Reports with the same content as the previous one return early, leaving all state
        // unchanged.
        if (!last.contentEquals(data)) {
            last = data
        } else {
            return
        }
        // Masking makes the signed byte 0..255, so byte -128 becomes 128 and bit 7 reads as set.
        val keyData = data[2].toInt() and 0xFF
        val keys = getBit(keyData)
        for (i in TEST_KEY_SEQUENCE_1.indices) {
            pressArray.put(TEST_KEY_SEQUENCE_1[i], keys[i] == 1)
        }
        val keyData2 = data[3].toInt() and 0xFF
        val keys2 = getBit(keyData2)
        for (i in TEST_KEY_SEQUENCE_2.indices) {
            pressArray.put(TEST_KEY_SEQUENCE_2[i], keys2[i] == 1)
        }
        val keyData3 = data[4].toInt() and 0xFF
        val keys3 = getBit(keyData3)
        for (i in TEST_KEY_SEQUENCE_3.indices) {
            // Only bits 0 and 1 of byte 4 are read.
            pressArray.put(TEST_KEY_SEQUENCE_3[i], keys3[i] == 1)
        }
        angle = (data[6].toInt() and 0xFF)
        acc = (data[8].toInt() and 0xFF)
        brake = (data[9].toInt() and 0xFF)
        clutch = (data[10].toInt() and 0xFF)
        // Any nonzero pedal value counts as pressed.
        pressArray.put(KeyCode.ACCELERATOR, acc > 0)
        pressArray.put(KeyCode.BRAKE, brake > 0)
        pressArray.put(KeyCode.CLUTCH, clutch > 0)
        val keyData4 = data[12].toInt() and 0xFF
        val keys4 = getBit(keyData4)
        for (i in TEST_KEY_SEQUENCE_4.indices) {
            pressArray.put(TEST_KEY_SEQUENCE_4[i], keys4[i] == 1)
        }
        // Values 1..6 or 0xFF mark exactly one gear pressed; any other value clears all seven.
        val pov = data[13].toInt() and 0xFF
        pressArray.put(KeyCode.GEAR_1, pov == 1)
        pressArray.put(KeyCode.GEAR_2, pov == 2)
        pressArray.put(KeyCode.GEAR_3, pov == 3)
        pressArray.put(KeyCode.GEAR_4, pov == 4)
        pressArray.put(KeyCode.GEAR_5, pov == 5)
        pressArray.put(KeyCode.GEAR_6, pov == 6)
        pressArray.put(KeyCode.GEAR_R, pov == 0xFF)
    }

    // Splits a byte into its 8 bits, least significant first
    private fun getBit(value: Int): IntArray {
        val bits = IntArray(8)
        for (i in 0 until 8) {
            bits[i] = (value shr i) and 1
        }
        return bits
    }
}
