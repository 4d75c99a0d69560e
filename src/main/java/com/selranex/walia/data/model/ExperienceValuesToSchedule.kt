/*
 * Type built from an id string; it declares no properties or methods.
 */
package com.selranex.walia.data.model

class ExperienceValuesToSchedule(id: String)
