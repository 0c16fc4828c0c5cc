/*
 * Checks the conversions between sigma, FWHM and Rayleigh widths, using one set of factors for
 * lateral and another for axial resolutions.
 */
package optics.psf;

import static optics.psf.ResolutionCriterion.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResolutionCriterionTest {

    @Test
    public void convertsLateralByWidthAndAxialByRadialFactor() {
        LateralResolution fwhm = new LateralResolution(1, SIGMA).convertTo(FWHM);
        assertEquals(2.354820, fwhm.getValue(), 1e-6); // 2 sqrt(2 ln2)
        // toSigmaValue undoes the FWHM conversion and returns the original sigma of 1.
        assertEquals(1.0, Resolution.toSigmaValue(fwhm), 1e-12);
        // sigma 1 as Rayleigh: sqrt(2 ln2) 3.83171 / 1.61634
        assertEquals(2.791176, fwhm.convertTo(RAYLEIGH).getValue(), 1e-6);
        // The axial sigma-to-FWHM factor, 2.331107, differs from the lateral one.
        assertEquals(2.331107, new AxialResolution(1, SIGMA).convertTo(FWHM).getValue(), 1e-6);
        // 2.755665 / 2.331107
        assertEquals(1.182127,
                new AxialResolution(1, FWHM).convertTo(RAYLEIGH).getValue(), 1e-6);
        // 2.755665 is the axial Rayleigh width of sigma 1, so it converts back to 1.
        assertEquals(1.0, Resolution.toSigmaValue(new AxialResolution(2.755665, RAYLEIGH)), 1e-6);
    }
}
