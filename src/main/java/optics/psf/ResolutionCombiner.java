/*
 * Merges two resolution pairs; CompositeResolutionModel passes its first model's result as lhs.
 */
package optics.psf;

public interface ResolutionCombiner {
  ResolutionPair combine(ResolutionPair lhs, ResolutionPair rhs);
}
