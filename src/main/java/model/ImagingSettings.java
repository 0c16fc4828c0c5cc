/*
 * Immutable bundle of the values one calculation reads: microscope type, optics, wavelengths,
 * photon count, pinhole, and the STED and light-sheet parameter objects. Every field is set once
 * in the constructor and never changed. Each boxed value has two readers. The optional reader
 * wraps it in a NullableValue, which a caller checks with isPresent. The primitive getter unboxes
 * it and so throws NullPointerException when the value is absent. Code that may see an empty field
 * has to test the optional form before calling the primitive getter.
 */
package model;

import com.obsania.nyquistcalculator.util.NullableValue;

/**
 * The values a calculator reads. The boxed values may be null; the primitive getters expect them
 * set.
 */
public class ImagingSettings {

  /**
   * Returned as is and may be null; it has no optional wrapper.
   */
  private final MicroscopeType microscopeType;
  private final Double numericalAperture;
  private final Integer excitationWavelength;
  private final Integer emissionWavelength;
  private final Integer photonCount;
  private final Double immersionRefractiveIndex;
  private final Integer backProjectedPinhole;
  /**
   * Returned as is and may be null, for example when no STED values were given to the builder.
   */
  private final StedParams stedParams;
  /**
   * MicroscopeParamsBuilder.build always passes null here, so only other callers of the
   * constructor supply a value.
   */
  private final SpimParams spimParams;

  public ImagingSettings(final MicroscopeType microscopeType, final Double numericalAperture,
      final Integer excitationWavelength, final Integer emissionWavelength,
      final Integer photonCount, final Double immersionRefractiveIndex,
      final Integer backProjectedPinhole, final StedParams stedParams,
      final SpimParams spimParams) {
    this.microscopeType = microscopeType;
    this.numericalAperture = numericalAperture;
    this.excitationWavelength = excitationWavelength;
    this.emissionWavelength = emissionWavelength;
    this.photonCount = photonCount;
    this.immersionRefractiveIndex = immersionRefractiveIndex;
    this.backProjectedPinhole = backProjectedPinhole;
    this.stedParams = stedParams;
    this.spimParams = spimParams;
  }

  /**
   * Wraps the field without unboxing, so it works when the aperture is null.
   */
  public NullableValue<Double> optionalNumericalAperture() {
    return NullableValue.of(this.numericalAperture);
  }

  /**
   * Excitation wavelength in nm.
   */
  public NullableValue<Integer> optionalExcitationWavelength() {
    return NullableValue.of(this.excitationWavelength);
  }

  /**
   * Emission wavelength in nm.
   */
  public NullableValue<Integer> optionalEmissionWavelength() {
    return NullableValue.of(this.emissionWavelength);
  }

  public NullableValue<Integer> optionalPhotonCount() {
    return NullableValue.of(this.photonCount);
  }

  public NullableValue<Double> optionalImmersionRefractiveIndex() {
    return NullableValue.of(this.immersionRefractiveIndex);
  }

  public NullableValue<Integer> optionalBackProjectedPinhole() {
    return NullableValue.of(this.backProjectedPinhole);
  }

  public MicroscopeType getMicroscopeType() {
    return this.microscopeType;
  }

  /**
   * Unboxing throws NullPointerException if the aperture is absent; check
   * optionalNumericalAperture first.
   */
  public double getNumericalAperture() {
    return this.numericalAperture;
  }

  public double getImmersionRefractiveIndex() {
    return this.immersionRefractiveIndex;
  }

  public int getExcitationWavelength() {
    return this.excitationWavelength;
  }

  public int getEmissionWavelength() {
    return this.emissionWavelength;
  }

  public int getPhotonCount() {
    return this.photonCount;
  }

  public int getBackProjectedPinhole() {
    return this.backProjectedPinhole;
  }

  /**
   * Any source other than EXCITATION, null included, selects the emission wavelength. Either
   * branch unboxes and throws if that wavelength is absent.
   */
  public int getWavelength(final LightSource source) {
    return source == LightSource.EXCITATION ? getExcitationWavelength() : getEmissionWavelength();
  }

  public StedParams getStedParams() {
    return this.stedParams;
  }

  public SpimParams getSpimParams() {
    return this.spimParams;
  }
}
