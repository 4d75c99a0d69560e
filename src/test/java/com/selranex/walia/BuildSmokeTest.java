package com.selranex.walia;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import com.selranex.walia.data.enums.HardwareType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesLoadAndGatewayHardwareIsMapped() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Walia", context.getString(R.string.app_name));
        assertEquals("v3", HardwareType.Companion.fromString("cm4").getMappedName());
        assertEquals(HardwareType.Unknown.INSTANCE, HardwareType.Companion.fromString("CM4"));
    }
}
