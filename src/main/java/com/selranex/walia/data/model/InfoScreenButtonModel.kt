/*
 * Serializable button holding a title id and a nullable step action index that defaults to 0.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class InfoScreenButtonModel(var titleId: Int, var stepActionIndex: Int? = 0): Serializable
