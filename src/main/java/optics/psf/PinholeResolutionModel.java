/*
 * Estimates the resolution contribution of the back-projected pinhole. The lateral width is
 * proportional to the pinhole size, and the axial width is stretched by the objective's aperture
 * angle.
 */
package optics.psf;

import com.google.common.base.Preconditions;
import model.ImagingSettings;

public class PinholeResolutionModel implements ResolutionModel {

  /**
   * Returns the half-angle in radians as asin(NA/n), and NA must be strictly below n. For example,
   * NA 1.0 with n 1.5 gives about 0.73 rad.
   */
  public static double apertureAngle(double s, double immersionRefractiveIndex) {
    Preconditions.checkArgument(s < immersionRefractiveIndex,
        "numericalAperture should be < immersionRefractiveIndex");
    return Math.asin(s / immersionRefractiveIndex);
  }

  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {
    // The pinhole size arrives as an int and must be positive; zero or a negative value throws
    // IllegalArgumentException.
    int k = p.getBackProjectedPinhole();
    Preconditions.checkArgument(k > 0, "backProjectedPinhole should be > 0");
    final double lateral = k * 0.95;
    // u is the complement of the aperture angle, so tan(u) falls as NA rises. With NA 1.0 and n
    // 1.5, u is about 0.84 rad and tan(u) about 1.12.
    final double u = Math.PI/2 - apertureAngle(p.getNumericalAperture(), p.getImmersionRefractiveIndex());
    // project the pinhole along the optical axis: k' = tan(u) * k
    final double axial = Math.tan(u) * k * 1.1;
    return new ResolutionPair(lateral, axial);
  }

}
