/*
 * Immutable pair of doubles, fixed at construction. Because both are primitives, neither value can
 * be absent, unlike the boxed settings fields.
 */
package model;

/**
 * Light-sheet values read by SpimCalculator.
 */
public class SpimParams {

  private final double fillFactor;
  private final double planeNumericalAperture;

  public SpimParams(final double fillFactor, final double planeNumericalAperture) {
    this.fillFactor = fillFactor;
    this.planeNumericalAperture = planeNumericalAperture;
  }

  public double getFillFactor() {
    return this.fillFactor;
  }

  public double getPlaneNumericalAperture() {
    return this.planeNumericalAperture;
  }
}
