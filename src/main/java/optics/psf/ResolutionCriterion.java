/*
 * Named criteria, each carrying a width factor used for lateral values and a radial factor used
 * for axial values, both relative to SIGMA. Converting from this criterion to another multiplies
 * by the other's factor over this one's.
 */
package optics.psf;

public enum ResolutionCriterion {
  SIGMA(1.0, 1.0, "Gaussian Sigma"),
  FWHM(ResolutionConstants.fwhmFactor, 2.3311067841930146, "Full Width at Half Maximum"),
  RAYLEIGH(ResolutionConstants.rayleighFactor, 2.755664531747604, "Rayleigh");
  private double widthFactor;
  private double radialFactor;
  private String label;

  ResolutionCriterion(double widthFactor, double radialFactor, String label) {
    this.widthFactor = widthFactor;
    this.radialFactor = radialFactor;
    this.label = label;
  }

  /**
   * For example, SIGMA to FWHM multiplies by 2.3311/1.0, and FWHM back to SIGMA divides by the
   * same amount.
   */
  public double radialRatioTo(ResolutionCriterion other) {
    if (this == other) {
      return 1.0;
    }
    return other.radialFactor / radialFactor;
  }

  public double widthRatioTo(ResolutionCriterion other) {
    if (this == other) {
      return 1.0;
    }
    return other.widthFactor / widthFactor;
  }

  @Override
  public String toString() {
    return label;
  }
}
