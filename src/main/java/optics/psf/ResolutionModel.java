/*
 * Turns imaging settings into a lateral and axial resolution pair.
 */
package optics.psf;

import model.ImagingSettings;

public interface ResolutionModel {
  public ResolutionPair computeResolution(ImagingSettings p);
  
}
