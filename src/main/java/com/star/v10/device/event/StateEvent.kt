/*
 * Carries a single integer model value as an event object, with no logic of its own.
 */
package com.star.v10.device.event

class StateEvent(val model: Int) {
}
