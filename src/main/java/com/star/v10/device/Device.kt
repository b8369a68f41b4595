/*
 * Base device class that keeps an integer model code for subclasses.
 */
package com.star.v10.device

open class Device(protected val model: Int) {

}
