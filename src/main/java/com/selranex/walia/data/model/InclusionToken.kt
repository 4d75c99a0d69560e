/*
 * Holds an inclusion token string and a nullable flag that defaults to false.
 */
package com.selranex.walia.data.model

class InclusionToken(
      val inclusionToken: String = "",
      val missedConfigs: Boolean? = false
)
