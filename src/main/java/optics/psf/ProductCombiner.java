/*
 * Merges two pairs through ResolutionPair.productWith, with the left operand first.
 */
package optics.psf;

public class ProductCombiner implements ResolutionCombiner {
  @Override
  public ResolutionPair combine(ResolutionPair lhs, ResolutionPair rhs) {
    return lhs.productWith(rhs);
  }
}
