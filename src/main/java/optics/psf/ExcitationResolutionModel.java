/*
 * Computes excitation-side resolution by pairing the excitation PSF model with the STED depletion
 * model and merging them through ProductCombiner. A fresh composite is built on every call, so no
 * state carries over between calls.
 */
package optics.psf;

import model.ImagingSettings;
import model.LightSource;

public class ExcitationResolutionModel implements ResolutionModel {
  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {
    ResolutionModel excitationPsf = new PsfResolutionModel(LightSource.EXCITATION);
    ResolutionModel stedModel = new StedResolutionModel();
    CompositeResolutionModel resolutionModel = new CompositeResolutionModel(excitationPsf, stedModel, new ProductCombiner());
    return resolutionModel.computeResolution(p);
  }
}
