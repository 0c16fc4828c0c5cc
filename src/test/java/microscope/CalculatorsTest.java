package microscope;

import static model.MicroscopeType.*;
import static org.junit.Assert.*;

import model.ImagingSettings;
import model.MicroscopeParamsBuilder;
import model.MicroscopeType;
import model.SpimParams;
import model.StedParamsBuilder;
import org.junit.Test;

// NA 1.2, n 1.5 (sin a = 0.8, cos a = 0.6), excitation 488 nm, emission 520 nm
public class CalculatorsTest {

    private static MicroscopeParamsBuilder params(MicroscopeType type, int photons) {
        return new MicroscopeParamsBuilder().setType(type).setNumericalAperture(1.2)
                .setExcitationWavelength(488).setEmissionWavelength(520).setPhotonCount(photons)
                .setImmersionRefractiveIndex(1.5);
    }

    private static MicroscopeParamsBuilder sted(int stedNm, double fraction, double saturation) {
        return params(STED, 1).withBackProjectedPinhole(200).withStedParams(
                StedParamsBuilder.create().withStedWavelength(stedNm)
                .withSted3XPercentage(fraction).withSaturationFactor(saturation).build());
    }

    /**
     * Dispatches on the settings' microscope type, so each test also covers the factory mapping.
     */
    private static NyquistRate calc(ImagingSettings s) {
        return CalculatorFactory.forType(s.getMicroscopeType()).calculate(s);
    }

    /**
     * X and Y are always expected to be equal, and one tolerance covers all three axes.
     */
    private static void check(double xy, double z, double delta, ImagingSettings s) {
        NyquistRate r = calc(s);
        assertEquals(xy, r.getX(), delta);
        assertEquals(xy, r.getY(), delta);
        assertEquals(z, r.getZ(), delta);
    }

    /**
     * Any RuntimeException passes, but its message must match exactly, so the wording is checked
     * too.
     */
    private static void fails(String message, ImagingSettings s) {
        assertEquals(message, assertThrows(RuntimeException.class, () -> calc(s)).getMessage());
    }

    /**
     * Only the NA and the fill factor vary; 1.25 is the index the expected values use.
     */
    private static ImagingSettings spim(double na, double fill) {
        return new ImagingSettings(SPIM, na, 488, 520, 1, 1.25, null, null,
                new SpimParams(fill, 0.125));
    }

    @Test
    public void widefieldOneAndMultiPhoton() {
        // xy = lambda/(4 NA p), z = lambda/(2n(1 - cos a) p); one photon takes the emission
        check(108.333333, 433.333333, 1e-6, params(WIDEFIELD, 1).build()); // 520/4.8, 520/1.2
        check(50.833333, 203.333333, 1e-6, params(WIDEFIELD, 2).build()); // 488/9.6, 488/2.4
    }

    @Test
    public void confocalAndFourPiCountPlusOne() {
        // excitation, p + 1 = 3: 488/(4*1.2*3), 488/(2*1.5*0.4*3)
        check(33.888889, 135.555556, 1e-6, params(CONFOCAL, 2).build());
        // Spinning disk is expected to give exactly the confocal result.
        check(33.888889, 135.555556, 1e-6, params(SPINNING_DISK, 2).build());
        // 4Pi z = 1/(2 * 2n/lambda * (p + 1)) = 488/(4*1.5*2)
        check(50.833333, 40.666667, 1e-6, params(FOUR_PI, 1).build());
    }

    @Test
    public void spimFillFactor() {
        // xy = 1/(2(n(1 - cos f)/488 + 2NA/520)), z = 1/(2(n(1 - cos b)/520 + 2n sin(f)/488)),
        // sin b = 0.75/1.25, f = asin(0.125/1.25) * (c sqrt2 when c < 1/sqrt2)
        check(172.948272, 592.894946, 1e-6, spim(0.75, 0.5));
        // A fill of 1 is above 1/sqrt2, so f is not scaled; xy barely moves between the fills
        // while z drops.
        check(172.565237, 503.492063, 1e-6, spim(0.75, 1.0));
    }

    /**
     * Saturation 0.001 stays below the depletion threshold, so these cases exercise only the
     * pinhole and 3D STED terms.
     */
    @Test
    public void stedAxialFactorAndWeakSaturation() {
        // 0.001 ln2 < 0.001: no depletion, the PSF widths in sigma, excitation
        // xy 1.61634/sqrt(2ln2) 488/(2pi 1.2)(1 + 0.0774*0.64), z 4.77561 488/(2pi 1.5*0.64)
        // (1 - 0.307*0.64), emission (520) in quadrature with the pinhole 0.95*200 and
        // 1.1*200*0.6/0.8, merged by 0.8 rd + 0.2 min; rate 0.8267 sigma, 3D STED z 0.5236 sigma
        check(71.977636, 208.569607, 1e-6, sted(592, 0, 0.001).build());
        // The 3D STED fraction leaves xy unchanged and only shortens z.
        check(71.977636, 132.094085, 1e-6, sted(592, 0.3, 0.001).build());
        // two-photon excitation: the excitation widths are divided by sqrt(2)
        check(52.587862, 161.135267, 1e-6, sted(592, 0, 0.001).setPhotonCount(2).build());
    }

    @Test
    public void stedDepletion() {
        // roots of 10 ln2 (0.7 g(r^2/(2.1 s)^2) + 0.072 g(r^2/(2.6 s)^2)) = 0.5, r = 0.691403 and
        // 3 ln2 g(r^2/(11.68 s)^2) = 0.5, r = 6.257483, g(c) = c e^(1 - c/2)/2, s = 592/488,
        // times 488/(2pi 1.2) and 488/(2pi 1.5*0.64), merged with the weak case's widths;
        // Newton stops within 0.01 of a root: +-0.40 and +-0.03 here
        check(33.592351, 120.839554, 0.5, sted(592, 0.3, 10).build());
        // the axial root below the peak at sqrt(2) 11.68 s: 0.9 ln2 g(...) = 0.5 (peak 0.62),
        // r = 13.786354, where the lateral terms peak below 0.5 (xy as the weak case's); and
        // s = 780/340 with 0.75 ln2 g(...) = 0.5, r = 32.734764
        check(71.977636, 129.399265, 0.05, sted(592, 1.0, 0.9).build());
        // Overrides the 488 nm excitation after the STED params are set, so s becomes 780/340.
        check(50.189900, 100.410418, 0.05,
                sted(780, 0.5, 1.5).setExcitationWavelength(340).build());
    }

    @Test
    public void argumentChecks() {
        // An NA equal to the index is rejected, so the check is strict.
        fails("total internal reflection; numericalAperture should be < mediumRefractiveIndex",
                params(WIDEFIELD, 1).setNumericalAperture(1.5).build());
        // Zero wavelengths and zero photon counts fail, so these bounds are strict as well.
        fails("excitationWavelength should be > 0",
                params(CONFOCAL, 1).setExcitationWavelength(0).build());
        fails("photonCount should be > 0", params(FOUR_PI, 0).build());
        // Building without STED params succeeds; the error only comes from the calculation.
        fails("stedParams can't be null", params(STED, 1).build());
        fails("stedExcitationWavelength should be > 0", sted(0, 0, 10).build());
        fails("backProjectedPinhole should be > 0",
                sted(592, 0, 10).withBackProjectedPinhole(0).build());
        fails("spimParams can't be null", params(SPIM, 1).build());
        // For SPIM the limit is the lens immersion index, so the message names that field.
        fails("total internal reflection; numericalAperture should be < "
                + "lensImmersionRefractiveIndex", spim(1.25, 0.5));
        ImagingSettings confocal = params(CONFOCAL, 1).build();
        // A calculator given a type it does not handle throws instead of computing.
        assertEquals("MicroscopeType.CONFOCAL not supported by this calculator", assertThrows(
                IllegalArgumentException.class, () -> new StedCalculator().calculate(confocal))
                .getMessage());
    }
}
