/*
 * Computes Nyquist sampling rates for the SPIM type from the objective aperture and the plane
 * aperture in SpimParams. It validates the settings and parameters, then derives an emission
 * half-angle from numericalAperture and an excitation half-angle from the plane aperture. From
 * these it builds two frequency sums and turns each into a rate of 1/(2·sum).
 */
package microscope;

import java.util.EnumSet;
import model.ImagingSettings;
import model.MicroscopeType;
import model.SpimParams;
import com.google.common.base.Preconditions;

public class SpimCalculator implements ResolutionCalculator {

  @Override
  public NyquistRate calculate(final ImagingSettings settings) {
    final MicroscopeType microscopeType = settings.getMicroscopeType();
    final double numericalAperture = settings.getNumericalAperture();
    final double lensImmersionRefractiveIndex = settings.getImmersionRefractiveIndex();
    final int excitationWavelength = settings.getExcitationWavelength();
    final int emissionWavelength = settings.getEmissionWavelength();
    final int photonCount = settings.getPhotonCount();
    final SpimParams params = settings.getSpimParams();

    // Checked before any SpimParams getter runs, so missing parameters fail with this message.
    Preconditions.checkNotNull(params, "spimParams can't be null");

    final double correction = params.getFillFactor();
    final double planeNumericalAperture = params.getPlaneNumericalAperture();

    Preconditions.checkNotNull(microscopeType, "microscopeType can't be null");
    Preconditions.checkArgument(getSupportedTypes().contains(microscopeType),
        "MicroscopeType.%s not supported by this calculator", microscopeType.name());

    // Both apertures must be above zero and below the refractive index, so each asin argument lies
    // strictly between 0 and 1.
    Preconditions.checkArgument(lensImmersionRefractiveIndex > 0,
        "lensImmersionRefractiveIndex should be > 0");
    Preconditions.checkArgument(planeNumericalAperture < lensImmersionRefractiveIndex,
        "total internal reflection; planeNumericalAperture should be "
            + "< lensImmersionRefractiveIndex");
    Preconditions.checkArgument(excitationWavelength > 0, "excitationWavelength should be > 0");
    Preconditions.checkArgument(emissionWavelength > 0, "emissionWavelength should be > 0");
    Preconditions.checkArgument(photonCount > 0, "photonCount should be > 0");
    Preconditions.checkArgument(correction > 0, "fillFactor should be > 0");
    Preconditions.checkArgument(planeNumericalAperture > 0,
        "planeNumericalAperture should be > 0");
    Preconditions.checkArgument(numericalAperture > 0, "numericalAperture should be > 0");
    Preconditions.checkArgument(numericalAperture < lensImmersionRefractiveIndex,
        "total internal reflection; numericalAperture should be "
            + "< lensImmersionRefractiveIndex");

    // the plane angle is reduced when the fill factor is below 1/sqrt(2)
    final double alpha = Math.asin(planeNumericalAperture / lensImmersionRefractiveIndex);
    // For example, fillFactor 0.5 makes the factor about 0.707, so filledAlpha ≈ 0.707·alpha. A
    // fillFactor of 1.0 gives about 1.414, which is not below 1, so alpha is kept.
    final double filledAlpha = (Math.sqrt(2D) * correction < 1D) ? (alpha * (correction
        * Math.sqrt(2D))) : alpha;
    final double beta = Math.asin(numericalAperture / lensImmersionRefractiveIndex);
    // vi and si use the emission wavelength and beta, as 2n·sin/λ and n·(1−cos)/λ. vp and sp apply
    // the same forms to the excitation wavelength and filledAlpha.
    final double vi = 2D / emissionWavelength * lensImmersionRefractiveIndex * Math.sin(beta);
    final double si = 1D / emissionWavelength * lensImmersionRefractiveIndex * (1D - Math.cos(beta));
    final double vp = 2D / excitationWavelength * lensImmersionRefractiveIndex
        * Math.sin(filledAlpha);
    final double sp =
        1D / excitationWavelength * lensImmersionRefractiveIndex * (1D - Math.cos(filledAlpha));
    // Each sum pairs one (1−cos) term with the sin term from the other wavelength. rx feeds the z
    // rate, and ry feeds both x and y.
    final double rx = si + vp;
    final double ry = sp + vi;
    return new SimpleNyquistRate(1 / (2 * ry), 1 / (2 * ry), 1 / (2 * rx));
  }

  /**
   * Only SPIM is accepted. The set is returned as a raw EnumSet and checked with contains in
   * calculate.
   */
  public EnumSet getSupportedTypes() {
    return EnumSet.of(MicroscopeType.SPIM);
  }
}
