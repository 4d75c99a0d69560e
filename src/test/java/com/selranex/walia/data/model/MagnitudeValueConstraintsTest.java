/*
 * Checks how MagnitudeValueConstraints converts its unit, step, limits and precision when shown in
 * another scale. Worked case: Celsius 5 to 30 with a 0.5 step becomes 41 to 86 Fahrenheit, since
 * 5×9/5+32 = 41 and 30×9/5+32 = 86, while the step widens to 1.0 and precision drops to 0. The
 * second case converts to the scale the constraints already use and expects seconds, the 1.0 step
 * and the 7200 maximum unchanged.
 */
package com.selranex.walia.data.model;

import static org.junit.Assert.assertEquals;

import com.selranex.walia.data.enums.MagnitudeId;
import com.selranex.walia.data.enums.ScaleId;
import com.selranex.walia.data.enums.UnitId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagnitudeValueConstraintsTest {

    @Test
    public void celsiusLimitsShownInFahrenheitGetAWholeDegreeStep() {
        MagnitudeValueConstraints constraints = new MagnitudeValueConstraints(
                MagnitudeId.TEMPERATURE, ScaleId.CELSIUS, UnitId.C, 0.5, 1, 5.0, 30.0);

        constraints.convertConstraints(ScaleId.FAHRENHEIT);

        assertEquals(UnitId.F, constraints.getUnitId());
        assertEquals(1.0, constraints.getResolution(), 1e-9);
        assertEquals(41.0, constraints.getMin(), 1e-9);
        assertEquals(86.0, constraints.getMax(), 1e-9);
        assertEquals(0, constraints.getPrecision());
    }

    @Test
    public void aOneSecondStepStaysInSeconds() {
        MagnitudeValueConstraints constraints = new MagnitudeValueConstraints(
                MagnitudeId.TIME, ScaleId.TIME_STANDARD, UnitId.SEC, 1.0, 0, 0.0, 7200.0);

        constraints.convertConstraints(ScaleId.TIME_STANDARD);

        assertEquals(UnitId.SEC, constraints.getUnitId());
        assertEquals(1.0, constraints.getResolution(), 1e-9);
        assertEquals(7200.0, constraints.getMax(), 1e-9);
    }
}
