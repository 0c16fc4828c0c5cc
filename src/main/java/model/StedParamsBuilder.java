package model;

/**
 * Collects the STED values; a value never set stays absent.
 */
public class StedParamsBuilder {

  private Integer excitationWavelength;
  private Double sted3XPercentage;
  private Double saturationFactor;

  public static StedParamsBuilder create() {
    return new StedParamsBuilder();
  }

  /**
   * The STED beam wavelength in nm.
   */
  public StedParamsBuilder withExcitationWavelength(final int excitationWavelength) {
    this.excitationWavelength = excitationWavelength;
    return this;
  }

  /**
   * The 3D-STED share as a fraction, e.g. 0.3.
   */
  public StedParamsBuilder withSted3XPercentage(final double sted3XPercentage) {
    this.sted3XPercentage = sted3XPercentage;
    return this;
  }

  public StedParamsBuilder withSaturationFactor(final double saturationFactor) {
    this.saturationFactor = saturationFactor;
    return this;
  }

  public StedParams build() {
    return new StedParams(this.excitationWavelength, this.sted3XPercentage,
        this.saturationFactor);
  }
}
