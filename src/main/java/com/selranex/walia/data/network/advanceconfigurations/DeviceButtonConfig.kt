/*
 * Holds a button's display name, optional translation key, post action and value.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class DeviceButtonConfig(
    val defaultName: String = "",
    val translationKey: String? = null,
    val postAction: String? = null,
    val value: String = ""
)
