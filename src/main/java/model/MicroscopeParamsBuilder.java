package model;

import java.io.Serializable;

/**
 * Holds the form values; an empty field is null. It is serializable so it can travel in a Bundle
 * and be saved between sessions.
 */
public class MicroscopeParamsBuilder implements Serializable {

  private Double numericalAperture;
  private Integer excitationWavelength;
  private Integer emissionWavelength;
  private Integer photonCount;
  private Double immersionRefractiveIndex;
  private MicroscopeType microscopeType;
  private Integer backProjectedPinhole;
  private StedParams stedParams;

  /**
   * Numerical aperture.
   */
  public MicroscopeParamsBuilder setPrimary(final Double numericalAperture) {
    this.numericalAperture = numericalAperture;
    return this;
  }

  /**
   * Excitation wavelength in nm.
   */
  public MicroscopeParamsBuilder setSecondary(final Integer excitationWavelength) {
    this.excitationWavelength = excitationWavelength;
    return this;
  }

  /**
   * Emission wavelength in nm.
   */
  public MicroscopeParamsBuilder setTertiary(final Integer emissionWavelength) {
    this.emissionWavelength = emissionWavelength;
    return this;
  }

  /**
   * Photon count.
   */
  public MicroscopeParamsBuilder setQuaternary(final Integer photonCount) {
    this.photonCount = photonCount;
    return this;
  }

  /**
   * Immersion refractive index.
   */
  public MicroscopeParamsBuilder setQuinary(final Double immersionRefractiveIndex) {
    this.immersionRefractiveIndex = immersionRefractiveIndex;
    return this;
  }

  public MicroscopeParamsBuilder setType(final MicroscopeType microscopeType) {
    this.microscopeType = microscopeType;
    return this;
  }

  public MicroscopeParamsBuilder withBackProjectedPinhole(final Integer backProjectedPinhole) {
    this.backProjectedPinhole = backProjectedPinhole;
    return this;
  }

  public MicroscopeParamsBuilder withStedParams(final StedParams stedParams) {
    this.stedParams = stedParams;
    return this;
  }

  public ImagingSettings build() {
    return new ImagingSettings(this.microscopeType, this.numericalAperture,
        this.excitationWavelength, this.emissionWavelength, this.photonCount,
        this.immersionRefractiveIndex, this.backProjectedPinhole, this.stedParams, null);
  }
}
