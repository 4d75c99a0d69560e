/*
 * Serializable summary of a scheduler: id, name, type string, enabled flag and property type.
 */
package com.selranex.walia.data.model.scheduler

import java.io.Serializable

open class SchedulerInfo(
    val id: String? = null,
    val name: String? = String(),
    val type: String = String(),
    val enabled: Boolean = true,
    val propertyType: String? = String()
) : Serializable
