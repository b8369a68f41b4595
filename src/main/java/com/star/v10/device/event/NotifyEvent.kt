/*
 * Carries a report number, a command number and the raw source bytes, with no logic of its own.
 */
package com.star.v10.device.event

class NotifyEvent(val report: Int,val cmd: Int,val source: ByteArray){
}
