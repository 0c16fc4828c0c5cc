package model;

import com.obsania.nyquistcalculator.util.NullableValue;
import java.io.Serializable;

/**
 * STED beam values. Each one may be absent (null) while the form is incomplete.
 */
public class StedParams implements Serializable {

  private final Integer stedWavelength;
  private final Double sted3XPercentage;
  private final Double saturationFactor;

  /**
   * Package-private: outside the model package, instances come from StedParamsBuilder.
   */
  StedParams(final Integer stedWavelength, final Double sted3XPercentage,
      final Double saturationFactor) {
    this.stedWavelength = stedWavelength;
    this.sted3XPercentage = sted3XPercentage;
    this.saturationFactor = saturationFactor;
  }

  /**
   * The STED beam wavelength in nm.
   */
  public int getStedWavelength() {
    return this.stedWavelength;
  }

  public double getSaturationFactor() {
    return this.saturationFactor;
  }

  /**
   * The 3D-STED share as a fraction, e.g. 0.3.
   */
  public double getDepletionFraction() {
    return this.sted3XPercentage;
  }

  public NullableValue<Integer> optionalStedWavelength() {
    return NullableValue.of(this.stedWavelength);
  }

  public NullableValue<Double> optionalSted3XPercentage() {
    return NullableValue.of(this.sted3XPercentage);
  }

  public NullableValue<Double> optionalSaturationFactor() {
    return NullableValue.of(this.saturationFactor);
  }
}
