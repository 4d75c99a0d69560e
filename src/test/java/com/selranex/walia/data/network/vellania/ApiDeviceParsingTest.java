package com.selranex.walia.data.network.vellania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiDeviceParsingTest {

    @Test
    public void gatewayDeviceJsonFillsTheRenamedFields() {
        String json = "{\"id\":\"d1\",\"deviceInfo\":{\"technology\":\"wifi\",\"wifi\":{\"mac\":\"AABBCCDDEEFF\"},"
                + "\"deviceErrors\":[{\"id\":\"e1\",\"priority\":\"high\"}]},"
                + "\"switch\":{\"default\":{\"state\":true},\"umodule\":{\"state\":false}},"
                + "\"multilevel\":{\"default\":{\"state\":true,\"level\":40}}}";

        ApiDevice device = new Gson().fromJson(json, ApiDevice.class);

        assertTrue(device.getSwitchApiDevice().getDefaultSwitch().getState());
        assertFalse(device.getSwitchApiDevice().getMicroModule().getState());
        assertEquals("AABBCCDDEEFF", device.getDeviceInfo().getWifi().getCleanMac());
        assertEquals("high", device.getDeviceInfo().getErrors().get(0).getPriority());
        assertEquals(40, device.getMultilevel().getDefaultValue().getLevel());
        assertNull(device.getThermostat());
    }

    @Test
    public void devicePackageSplitsIntoReferenceHardwareAndVersion() {
        ApiDeviceVersion version = new Gson().fromJson("{\"package\":\"SW100_2_1.4.0\"}", ApiDeviceVersion.class);
        assertEquals("SW100", version.getReference());
        assertEquals("2", version.getHardwareVersion());
        assertEquals("1.4.0", version.getVersion());

        ApiDeviceVersion unknown = new Gson().fromJson("{\"package\":\"SW100_1.4.0\"}", ApiDeviceVersion.class);
        assertNull(unknown.getReference());
        assertNull(unknown.getVersion());
    }
}
