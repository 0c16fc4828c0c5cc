/*
 * Mutable collector that the form fills one field at a time. Each setter stores its value, null
 * included, and returns this so calls can be chained. build copies the current values into a new
 * ImagingSettings, so later setter calls do not change settings that were already built. Fields
 * never set stay null and show up as absent in the result.
 */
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
  /**
   * StedParams is Serializable as well, which lets a builder holding one be serialized whole.
   */
  private StedParams stedParams;

  public MicroscopeParamsBuilder setNumericalAperture(final Double numericalAperture) {
    this.numericalAperture = numericalAperture;
    return this;
  }

  /**
   * Excitation wavelength in nm.
   */
  public MicroscopeParamsBuilder setExcitationWavelength(final Integer excitationWavelength) {
    this.excitationWavelength = excitationWavelength;
    return this;
  }

  /**
   * Emission wavelength in nm.
   */
  public MicroscopeParamsBuilder setEmissionWavelength(final Integer emissionWavelength) {
    this.emissionWavelength = emissionWavelength;
    return this;
  }

  public MicroscopeParamsBuilder setPhotonCount(final Integer photonCount) {
    this.photonCount = photonCount;
    return this;
  }

  public MicroscopeParamsBuilder setImmersionRefractiveIndex(
      final Double immersionRefractiveIndex) {
    this.immersionRefractiveIndex = immersionRefractiveIndex;
    return this;
  }

  /**
   * Passing null leaves the type unset, and getMicroscopeType on the built settings then returns
   * null.
   */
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

  /**
   * The light-sheet parameters are always null in the result, since this builder has no field for
   * them. The values are handed over by reference, but they are boxes, an enum and the immutable
   * StedParams.
   */
  public ImagingSettings build() {
    return new ImagingSettings(this.microscopeType, this.numericalAperture,
        this.excitationWavelength, this.emissionWavelength, this.photonCount,
        this.immersionRefractiveIndex, this.backProjectedPinhole, this.stedParams, null);
  }
}
