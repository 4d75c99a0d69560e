/*
 * Names a flow control and its value; defaultName alone has no default.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class DeviceFlowConfig(
    val defaultName: String,
    val translationKey: String? = null,
    val value: String = "",
)
