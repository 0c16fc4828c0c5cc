package optics.psf;

/**
 * Merges two pairs through ResolutionPair.quadratureSum, with the left operand first.
 */
public class SumCombiner implements ResolutionCombiner {
  @Override
  public ResolutionPair combine(ResolutionPair lhs, ResolutionPair rhs) {
    return lhs.quadratureSum(rhs);
  }
}
