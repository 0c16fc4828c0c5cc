/*
 * Computes emission-side resolution by running the emission PSF model and the pinhole model on the
 * same settings. The two pairs are added in quadrature through SumCombiner, so both terms widen
 * the result.
 */
package optics.psf;

import model.ImagingSettings;
import model.LightSource;

public class EmissionResolutionModel implements ResolutionModel {

  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {
    ResolutionModel emissionPsf = new PsfResolutionModel(LightSource.EMISSION);
    ResolutionModel pinhole = new PinholeResolutionModel();
    CompositeResolutionModel resolutionModel = new CompositeResolutionModel(emissionPsf, pinhole,
        new SumCombiner());
    return resolutionModel.computeResolution(p);
  }
}
