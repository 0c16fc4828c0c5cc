/*
 * An axial resolution value tagged with its criterion. Converting rescales by the criteria's
 * radial factor ratio, and scaling keeps the criterion; both return a new object.
 */
package optics.psf;

public class AxialResolution extends Resolution {
  public AxialResolution(double value, ResolutionCriterion resolutionCriterion) {
    super(value, resolutionCriterion);
  }

  @Override
  public AxialResolution convertTo(ResolutionCriterion other) {
    return new AxialResolution(value * criterion.radialRatioTo(other), other);
  }


  public AxialResolution scaleBy(Number factor) {
    return new AxialResolution(value * factor.doubleValue(), criterion);
  }
}
