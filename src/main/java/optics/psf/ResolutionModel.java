package optics.psf;

import microscope.ImagingSettings;

public interface ResolutionModel {
  public ResolutionPair computeResolution(ImagingSettings p);
  
}
