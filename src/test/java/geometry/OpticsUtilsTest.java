/*
 * Checks the optical cutoffs for emission and excitation light, and the reducedDistance and blend
 * helpers, including their infinite, zero and underflow edge cases.
 */
package geometry;

import static org.junit.Assert.assertEquals;

import model.ImagingSettings;
import model.LightSource;
import model.MicroscopeParamsBuilder;
import optics.psf.OpticalUnitPair;
import org.junit.Test;

public class OpticsUtilsTest {

    @Test
    public void computeCutoffs() {
        ImagingSettings s = new MicroscopeParamsBuilder().setNumericalAperture(1.0)
                .setImmersionRefractiveIndex(1.5).setExcitationWavelength(600)
                .setEmissionWavelength(500).build();
        OpticalUnitPair em = OpticsUtils.computeCutoffs(s, LightSource.EMISSION);
        assertEquals(79.577472, em.getLateralOpticalUnits(), 1e-6); // 500/(2pi 1)
        assertEquals(119.366207, em.getAxialOpticalUnits(), 1e-6); // 500/(2pi 1.5 (1/1.5)^2)
        // With the same NA, excitation picks the 600 nm wavelength, so the lateral value scales by
        // 600/500.
        OpticalUnitPair ex = OpticsUtils.computeCutoffs(s, LightSource.EXCITATION);
        assertEquals(95.492966, ex.getLateralOpticalUnits(), 1e-6); // 600/(2pi 1)
    }

    @Test
    public void blendAndReducedDistance() {
        // reducedDistance is 1/sqrt(1/a^2 + 1/b^2).
        assertEquals(2.4, GeometryUtils.reducedDistance(3, 4), 1e-12); // 1/sqrt(1/9 + 1/16)
        assertEquals(2.52, OpticsUtils.blend(3, 4), 1e-6); // 0.8*2.4 + 0.2*3
        // An infinite side drops out of the reduced distance, leaving 4, and the minimum is also
        // 4, so the blend is exactly 4.
        assertEquals(4.0, OpticsUtils.blend(Double.POSITIVE_INFINITY, 4), 0);
        assertEquals(3.0, OpticsUtils.blend(3, Double.POSITIVE_INFINITY), 0);
        // A zero side forces both the reduced distance and the minimum to 0.
        assertEquals(0.0, OpticsUtils.blend(0, 4), 0);
        // 1e-160 squared is nonzero, its reciprocal overflows
        assertEquals(0.0, OpticsUtils.blend(1e-160, 1), 0);
        assertEquals(0.0, GeometryUtils.reducedDistance(0, 4), 0);
    }
}
