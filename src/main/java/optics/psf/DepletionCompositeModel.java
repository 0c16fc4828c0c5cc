/*
 * Produces the STED resolution by merging the excitation model, which already includes depletion,
 * with the emission model through ProductCombiner. The model tree is rebuilt on every call.
 */
package optics.psf;

import model.ImagingSettings;

public class DepletionCompositeModel implements ResolutionModel {

  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {

    ResolutionModel excitationModel = new ExcitationResolutionModel();
    ResolutionModel emissionModel = new EmissionResolutionModel();
    CompositeResolutionModel resolutionModel = new CompositeResolutionModel(excitationModel, emissionModel, new ProductCombiner());
    return resolutionModel.computeResolution(p);
  }
}
