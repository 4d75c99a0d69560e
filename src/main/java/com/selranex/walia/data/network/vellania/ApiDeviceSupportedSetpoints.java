package com.selranex.walia.data.network.vellania;

/**
 * ApiDeviceSupportedSetpoints
 * <p>
 * Model the setpoints from a devices from the API
 */

public final class ApiDeviceSupportedSetpoints {

}
