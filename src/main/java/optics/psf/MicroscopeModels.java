/*
 * Maps a microscope type to its resolution model. Only STED is handled; any other type throws
 * IllegalArgumentException, and null fails in the switch.
 */
package optics.psf;

import model.MicroscopeType;

public abstract class MicroscopeModels {
  public static ResolutionModel forMicroscope(MicroscopeType microscopeType) {
    switch(microscopeType) {
      case STED:
        return new DepletionCompositeModel();
      default:
        throw new IllegalArgumentException("Unimplemented microscope type "+microscopeType);
    }
  }
}
