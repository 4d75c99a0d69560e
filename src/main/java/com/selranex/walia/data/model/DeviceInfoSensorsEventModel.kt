package com.selranex.walia.data.model

/**
 * Only seen == false raises an alarm in alarmIssues; null never does.
 */
class DeviceInfoSensorsEventModel(
    override var id: String,
    override var type: String,
    var seen: Boolean?
) : DeviceSensorModel(id, type, SensorFormat.EVENT)
