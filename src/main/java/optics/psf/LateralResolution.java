/*
 * A lateral resolution value tagged with its criterion. Converting multiplies by the criteria's
 * width factor ratio rather than the radial ratio used for axial values, and scaling keeps the
 * criterion.
 */
package optics.psf;

public class LateralResolution extends Resolution {
  public LateralResolution(double value, ResolutionCriterion resolutionCriterion) {
    super(value, resolutionCriterion);
  }


  @Override
  public LateralResolution convertTo(ResolutionCriterion other) {
    return new LateralResolution(value * criterion.widthRatioTo(other), other);
  }

  public LateralResolution scaleBy(Number factor) {
    return new LateralResolution(value * factor.doubleValue(), criterion);
  }
}
