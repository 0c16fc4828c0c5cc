/*
 * Strategy that turns imaging settings into per-axis Nyquist sampling rates.
 */
package microscope;

import model.ImagingSettings;

public interface ResolutionCalculator {

  NyquistRate calculate(ImagingSettings settings);
}
