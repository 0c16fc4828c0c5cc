package model;

/**
 * Collects the STED values; a value never set stays absent.
 */
public class StedParamsBuilder {

  /**
   * The fields stay null until set. The setters take primitives, so a value once set can't be made
   * absent again.
   */
  private Integer stedWavelength;
  private Double sted3XPercentage;
  private Double saturationFactor;

  public static StedParamsBuilder create() {
    return new StedParamsBuilder();
  }

  /**
   * The STED beam wavelength in nm.
   */
  public StedParamsBuilder withStedWavelength(final int stedWavelength) {
    this.stedWavelength = stedWavelength;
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

  /**
   * Unset values reach StedParams as null; nothing is checked.
   */
  public StedParams build() {
    return new StedParams(this.stedWavelength, this.sted3XPercentage,
        this.saturationFactor);
  }
}
