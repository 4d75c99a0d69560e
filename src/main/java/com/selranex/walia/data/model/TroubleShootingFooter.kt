/*
 * Serializable footer holding fixed text and a nullable integer URL id.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class TroubleShootingFooter(val footerString: String,
                            val footerUrlId: Int?): Serializable
