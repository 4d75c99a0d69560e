/*
 * Holds an optional message string that defaults to empty when not given.
 */
package com.selranex.walia.data.model

class VersionMessage(val message: String? = "")
