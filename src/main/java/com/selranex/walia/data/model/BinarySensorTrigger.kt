/*
 * Adds a boolean value to the fields SensorTrigger already has, and nothing else.
 */
package com.selranex.walia.data.model

/**
 * Fires on a binary sensor's state; the value starts false until assigned.
 */
class BinarySensorTrigger: SensorTrigger() {
    var value = false
}
