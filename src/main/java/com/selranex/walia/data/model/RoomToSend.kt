package com.selranex.walia.data.model

/**
 * A room as sent to create or edit one. Fields left null are not sent.
 */
class RoomToSend(
    var name: String? = null,
    var type: String? = null
)
