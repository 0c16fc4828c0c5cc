/*
 * An immutable pair of lateral and axial optical-unit factors. ResolutionPair.fromOpticalUnits
 * multiplies each axis by its own factor from this pair. The constructor takes the lateral factor
 * first, so swapping the arguments would silently mix up the axes.
 */
package optics.psf;

public class OpticalUnitPair {

  private final double lateralOpticalUnits;
  private final double axialOpticalUnits;

  public OpticalUnitPair(double lateralOpticalUnits, double axialOpticalUnits) {
    this.lateralOpticalUnits = lateralOpticalUnits;
    this.axialOpticalUnits = axialOpticalUnits;
  }

  public double getAxialOpticalUnits() {
    return axialOpticalUnits;
  }

  public double getLateralOpticalUnits() {
    return lateralOpticalUnits;
  }

  @Override
  public String toString() {
    return "OpticalUnitPair{" + "lateralOpticalUnits=" + lateralOpticalUnits + ", axialOpticalUnits=" + axialOpticalUnits + '}';
  }
}
