/*
 * Serializable type built from an id string; it declares no members.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class ExperienceValuesChanges(id: String) : Serializable
