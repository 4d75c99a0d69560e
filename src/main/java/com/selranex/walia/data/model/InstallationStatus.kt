/*
 * Plain holder of a single status string, which defaults to "unknown".
 */
package com.selranex.walia.data.model

class InstallationStatus(val status: String = "unknown")
