/*
 * One string choice: the raw value, an optional translation key, and a name that defaults to
 * empty.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class StringListElement(
    val value: String,
    val translationKey: String? = null,
    val defaultName: String = "",
)
