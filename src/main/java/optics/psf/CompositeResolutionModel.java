/*
 * Runs two resolution models on the same imaging settings and merges their lateral/axial pairs
 * with a pluggable combiner. The first model's pair is passed as the left operand, which matters
 * for any combiner that is not symmetric. The fields are set once in the constructor.
 */
package optics.psf;

import model.ImagingSettings;

public class CompositeResolutionModel implements ResolutionModel {
  private ResolutionModel first;
  private ResolutionModel second;
  private ResolutionCombiner combiner;

  public CompositeResolutionModel(ResolutionModel first, ResolutionModel second, 
      ResolutionCombiner combiner) {
    this.first = first;
    this.second = second;
    this.combiner = combiner;
  }

  @Override
  public final ResolutionPair computeResolution(ImagingSettings p) {
    ResolutionPair resolutionPair1 = first.computeResolution(p);
    ResolutionPair resolutionPair2 = second.computeResolution(p);
    return combiner.combine(resolutionPair1, resolutionPair2);
  }
}
