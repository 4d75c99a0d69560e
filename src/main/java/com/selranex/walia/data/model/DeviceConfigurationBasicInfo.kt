/*
 * Carries an installation id and a MAC string, both optional and null by default.
 */
package com.selranex.walia.data.model

class DeviceConfigurationBasicInfo (var installationId: String? = null, var cleanMac: String? = null)
