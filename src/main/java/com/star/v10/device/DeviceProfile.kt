/*
 * Keeps a device profile made of key remapping, six params, a reverse flag and the accChart,
 * brakeChart and clutchChart point pairs. It converts each section to or from a little-endian
 * packet whose byte 2 names the section. Sections 0 and 1 carry key maps, section 2 carries the
 * last key group with params and the flag, and sections 3 to 5 carry the three charts. pack writes
 * the same layout unpack reads.
 */
package com.star.v10.device

import android.util.SparseIntArray
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DeviceProfile {

    /**
     * Row n lists the key codes of section n in packet order. Row 1's 17 keys fill a 20-byte
     * packet exactly, as 3 header bytes plus 17.
     */
    private val KEY_SEQUENCE = arrayOf(
        intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 16),
        intArrayOf(14, 15, 47, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33),
        intArrayOf(34, 35)
    )

    val keymap by lazy { SparseIntArray() }
    val params by lazy { IntArray(6) }
    val accChart by lazy { Array(4) { intArrayOf(0, 0) } }
    val brakeChart by lazy { Array(4) { intArrayOf(0, 0) } }
    val clutchChart by lazy { Array(4) { intArrayOf(0, 0) } }

    var ffbReverse = false

    // Byte 2 of the packet selects which section of the profile follows
    fun unpack(data: ByteArray) {
        val buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        buf.position(2)
        // Unknown section numbers leave every field unchanged.
        when (buf.get().toInt()) {
            0, 1 -> {
                // get(2) is an absolute read of the section byte, so relative reading carries on
                // from position 3.
                val seq = KEY_SEQUENCE[buf.get(2).toInt()]
                for (c in seq) keymap.put(c, buf.get().toInt() and 0xff)
            }
            2 -> {
                val seq = KEY_SEQUENCE[2]
                for (c in seq) keymap.put(c, buf.get().toInt() and 0xff)
                params[0] = buf.short.toInt() and 0xffff
                for (i in 1 until 6) params[i] = buf.get().toInt() and 0xff
                ffbReverse = buf.get() == 1.toByte()
            }
            3 -> for (c in accChart) {
                c[0] = buf.short.toInt() and 0xffff
                c[1] = buf.short.toInt() and 0xffff
            }
            4 -> for (c in brakeChart) {
                c[0] = buf.short.toInt() and 0xffff
                c[1] = buf.short.toInt() and 0xffff
            }
            5 -> for (c in clutchChart) {
                c[0] = buf.short.toInt() and 0xffff
                c[1] = buf.short.toInt() and 0xffff
            }
        }
    }

    fun pack(num: Int): ByteArray {
        // Bytes 0 and 1 stay zero, and so does any unused tail. For example, section 2 ends at
        // byte 12, so bytes 13 to 19 are zero.
        val buf = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
        buf.put(2, num.toByte())
        buf.position(3)
        when (num) {
            0, 1 -> {
                val seq = KEY_SEQUENCE[num]
                // Keys missing from keymap are sent as their own code, so an empty keymap packs
                // the identity mapping.
                for (c in seq) buf.put(keymap.get(c, c).toByte())
            }
            2 -> {
                val seq = KEY_SEQUENCE[2]
                for (c in seq) buf.put(keymap.get(c, c).toByte())
                // putShort keeps only the low 16 bits, which matches the 0..65535 range that
                // unpack produces.
                buf.putShort(params[0].toShort())
                for (i in 1 until 6) buf.put(params[i].toByte())
                buf.put(if (ffbReverse) 1.toByte() else 0.toByte())
            }
            3 -> for (c in accChart) {
                buf.putShort(c[0].toShort())
                buf.putShort(c[1].toShort())
            }
            4 -> for (c in brakeChart) {
                buf.putShort(c[0].toShort())
                buf.putShort(c[1].toShort())
            }
            5 -> for (c in clutchChart) {
                buf.putShort(c[0].toShort())
                buf.putShort(c[1].toShort())
            }
        }
        return buf.array()
    }
}
