/*
 * An immutable lateral/axial resolution pair passed between the models. The scaling methods
 * multiply the stored values and keep each axis's criterion. Quadrature sums and products first
 * convert both operands to sigma and return sigma-tagged results. fromOpticalUnits is scaling with
 * factors taken from an OpticalUnitPair.
 */
package optics.psf;

import geometry.GeometryUtils;
import geometry.OpticsUtils;

public class ResolutionPair {
  /**
   * Returned by the STED model when the saturation is negligible; both axes are sigma-tagged
   * infinity.
   */
  public final static ResolutionPair INFINITE = new ResolutionPair(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

  private final LateralResolution lateral;
  private final AxialResolution axial;

  /**
   * Plain doubles are taken as sigma values for both axes.
   */
  public ResolutionPair(double lateral, double axial) {
    this(new LateralResolution(lateral, ResolutionCriterion.SIGMA), new AxialResolution(axial, ResolutionCriterion.SIGMA));

  }
  
  public ResolutionPair(LateralResolution lateral, AxialResolution axial) {
    this.lateral = lateral;
    this.axial = axial;
  }

  /**
   * Each axis is the hypot of the two sigma values, so lateral sigmas of 3 and 4 give 5. The
   * operands' criteria need not match.
   */
  public ResolutionPair quadratureSum(ResolutionPair rhs) {
    double hypot1 = GeometryUtils.hypot(Resolution.sigmaValue(getLateral()), Resolution.sigmaValue(rhs.getLateral()));
    double hypot2 = GeometryUtils.hypot(Resolution.sigmaValue(getAxial()), Resolution.sigmaValue(rhs.getAxial()));
    return new ResolutionPair(new LateralResolution(hypot1, ResolutionCriterion.SIGMA), new AxialResolution(hypot2, ResolutionCriterion.SIGMA));
  }

  public AxialResolution getAxial() {
    return axial;
  }

  public LateralResolution getLateral() {
    return lateral;
  }

  public ResolutionPair scaleBy(Number factor) {
    return scaleSeparately(factor, factor);
  }

  /**
   * The factors are Numbers, each read as a double, and each axis keeps its criterion, so a
   * Rayleigh value stays Rayleigh after scaling.
   */
  public ResolutionPair scaleSeparately(Number lateralFactor, Number axialFactor) {
    return new ResolutionPair(lateral.scaleBy(lateralFactor), axial.scaleBy(axialFactor));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ResolutionPair that = (ResolutionPair) o;

    if (!axial.equals(that.axial)) return false;
    if (!lateral.equals(that.lateral)) return false;

    return true;
  }

  public ResolutionPair fromOpticalUnits(OpticalUnitPair opticalUnitPair) {
    return new ResolutionPair(lateral.scaleBy(opticalUnitPair.getLateralOpticalUnits()), axial.scaleBy(opticalUnitPair.getAxialOpticalUnits()));

  }

  /**
   * Both sides are converted to sigma before OpticsUtils.blend merges each axis, and the result is
   * tagged sigma.
   */
  public ResolutionPair productWith(ResolutionPair rhs) {
    double calculatedLateral=OpticsUtils.blend(Resolution.sigmaValue(getLateral()), Resolution.sigmaValue(rhs.getLateral()));
    double calculatedAxial=OpticsUtils.blend(Resolution.sigmaValue(getAxial()), Resolution.sigmaValue(rhs.getAxial()));
    return new ResolutionPair(new LateralResolution(calculatedLateral, ResolutionCriterion.SIGMA), new AxialResolution(calculatedAxial, ResolutionCriterion.SIGMA));
  }

  @Override
  public int hashCode() {
    int result = lateral.hashCode();
    result = 31 * result + axial.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ResolutionPair{" + "lateralResolution=" + lateral + ", axialResolution=" + axial + '}';
  }
}
