/*
 * Immutable pair of optional integer ids for a message's title and detail.
 */
package com.selranex.walia.data.model

class InstallationInfoMessage(
    val titleId: Int? = null,
    val detailId: Int? = null
)
