package model;

/**
 * Selects the excitation or the emission wavelength of the settings.
 */
public enum LightSource {
  /**
   * ImagingSettings.getWavelength treats every value other than EXCITATION as emission.
   */
  EXCITATION,
  EMISSION
}
