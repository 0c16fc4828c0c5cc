/*
 * Chooses a ResolutionCalculator for a microscope type and returns a new instance on each call.
 */
package microscope;

import model.MicroscopeType;
import com.google.common.base.Preconditions;

public abstract class CalculatorFactory {

  public static ResolutionCalculator forType(final MicroscopeType microscopeType) {
    Preconditions.checkNotNull(microscopeType, "microscopeType can't be null");
    // WIDEFIELD, CONFOCAL, FOUR_PI and SPINNING_DISK all share WidefieldCalculator. Any unlisted
    // constant throws IllegalArgumentException.
    switch (microscopeType) {
      case WIDEFIELD:
      case CONFOCAL:
      case FOUR_PI:
      case SPINNING_DISK:
        return new WidefieldCalculator();
      case STED:
        return new StedCalculator();
      case SPIM:
        return new SpimCalculator();
      default:
        throw new IllegalArgumentException("Unknown microscope type " + microscopeType);
    }
  }
}
