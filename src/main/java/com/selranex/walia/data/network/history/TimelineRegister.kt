/*
 * Plain data holder for one timeline entry: device, icon, room, date, state and level.
 */
package com.selranex.walia.data.network.history

data class TimelineRegister(
    var id: String?="",
    var deviceName: String?="",
    var iconId: String?="",
    var roomName:String?="",
    var date:String?="",
    var state:Int?=0,
    var level:Int?=0
)
