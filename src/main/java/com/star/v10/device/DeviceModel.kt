/*
 * Named integer model codes held as compile-time constants.
 */
package com.star.v10.device

object DeviceModel {
    const val MODEL_DDM = 0x01
    const val MODEL_FFB = 0x02
}
