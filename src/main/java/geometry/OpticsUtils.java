package geometry;

import model.ImagingSettings;
import model.LightSource;
import optics.psf.OpticalUnitPair;
import com.google.common.base.Preconditions;

public abstract class OpticsUtils {

  /**
   * @param settings the imaging settings
   * @param source the light source whose wavelength is used
   * @return the corresponding cutoff frequencies in normalized units
   */
  public static OpticalUnitPair computeCutoffs(final ImagingSettings settings,
      final LightSource source) {
    final int emissionWavelength = settings.getWavelength(source);
    final double numericalAperture = settings.getNumericalAperture();
    final double immersionRefractiveIndex = settings.getImmersionRefractiveIndex();

    Preconditions.checkArgument(emissionWavelength > 0, "lambda should be > 0");
    Preconditions.checkArgument(numericalAperture > 0, "numericalAperture should be > 0");
    Preconditions.checkArgument(immersionRefractiveIndex > 0,
        "immersionRefractiveIndex should be > 0");

    final double a = numericalAperture / immersionRefractiveIndex;

    // Lateral value is lambda / (2*pi*NA). Axial is lambda / (2*pi*n*(NA/n)^2); e.g. lambda 500,
    // NA 1, n 1.5 gives about 119.4 for the axial value.
    return new OpticalUnitPair(emissionWavelength / (numericalAperture * 2D * Math.PI),
        emissionWavelength / (immersionRefractiveIndex * 2 * Math.PI * (a * a)));
  }

  // Weighted mix of the reduced distance and the smaller of the two values
  public static double blend(final double xc, final double yc) {
    // An infinite input leaves the other value standing alone. If both are infinite, xc's infinity
    // is returned as yc.
    if (Double.isInfinite(xc)) {
      return yc;
    } else if (Double.isInfinite(yc)) {
      return xc;
    }
    final Double rd = GeometryUtils.reducedDistance(xc, yc);
    // reducedDistance returns 0 when either input is zero or its reciprocals overflow. Passing
    // that through skips the blend.
    if (rd == 0) {
      return 0;
    }
    // The weights are float literals, so 0.8f is widened to double and is not exactly 0.8.
    // Example: xc = yc = 1 gives about 0.8*0.7071 + 0.2*1 = 0.7657.
    return 0.8f * rd + (1 - 0.8f) * Math.min(xc, yc);
  }

}
