/*
 * Wraps one excluded-tech string, with a default for construction without arguments.
 */
package com.selranex.walia.data.model

class ExcludedTech(val excludedTech: String = "")
