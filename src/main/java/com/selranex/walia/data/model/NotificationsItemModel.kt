/*
 * Open notification setting row with an id, name, explanation text and enabled flag.
 */
package com.selranex.walia.data.model

open class NotificationsItemModel(
    open var id: String,
    open var name: String,
    open var explanation: String,
    open var enabled: Boolean
)
