/*
 * Saves a MicroscopeParamsBuilder through ParamsSerializer into the app's storage, loads it back
 * and builds it. Values that were set must return, and values never set must stay absent.
 */
package app.validation;

import static org.junit.Assert.*;

import android.content.Context;
import model.ImagingSettings;
import model.MicroscopeParamsBuilder;
import model.MicroscopeType;
import model.StedParamsBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParamsSerializerTest {

    @Test
    public void roundTripAndMissingFile() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the type, aperture, excitation wavelength and STED 3X share are set. Emission and
        // saturation stay null so the round trip can show that absence survives.
        ParamsSerializer.save(context, new MicroscopeParamsBuilder().setType(MicroscopeType.STED)
                .setNumericalAperture(1.2).setExcitationWavelength(488)
                .withStedParams(StedParamsBuilder.create()
                .withSted3XPercentage(0.3).build()), "p.ser");
        // load returns Object, hence the cast; building the loaded builder gives settings whose
        // getters are checked.
        ImagingSettings s = ((MicroscopeParamsBuilder) ParamsSerializer.load(context, "p.ser"))
                .build();
        assertEquals(MicroscopeType.STED, s.getMicroscopeType());
        assertEquals(1.2, s.getNumericalAperture(), 0);
        assertEquals(488, s.getExcitationWavelength());
        assertFalse(s.optionalEmissionWavelength().isPresent());
        assertEquals(0.3, s.getStedParams().getDepletionFraction(), 0);
        assertFalse(s.getStedParams().optionalSaturationFactor().isPresent());
        // A file that was never saved loads as null instead of throwing.
        assertNull(ParamsSerializer.load(context, "missing.ser"));
    }
}
