/*
 * Derives STED sampling rates from the lateral and axial resolutions supplied by MicroscopeModels.
 * Each is converted with Resolution.toSigmaValue and scaled by a fixed factor.
 */
package microscope;

import model.ImagingSettings;
import model.MicroscopeType;
import model.StedParams;
import optics.psf.MicroscopeModels;
import optics.psf.Resolution;
import optics.psf.ResolutionPair;
import com.google.common.base.Preconditions;

public class StedCalculator implements ResolutionCalculator {

  @Override
  public NyquistRate calculate(final ImagingSettings settings) {
    final MicroscopeType microscopeType = settings.getMicroscopeType();
    final StedParams stedParams = settings.getStedParams();

    Preconditions.checkNotNull(microscopeType, "microscopeType can't be null");
    Preconditions.checkArgument(microscopeType == MicroscopeType.STED,
        "MicroscopeType.%s not supported by this calculator", microscopeType.name());
    // Checked up front because the depletion fraction is read only after the resolution is
    // computed.
    Preconditions.checkNotNull(stedParams, "stedParams can't be null");

    final ResolutionPair res = MicroscopeModels.forMicroscope(microscopeType)
        .computeResolution(settings);
    final double xy = 0.8267349088394192 * Resolution.toSigmaValue(res.getLateral());
    // When 1 − depletionFraction is below 0.999, z uses the first factor. For example, fraction
    // 0.5 gives 0.5 < 0.999, while fraction 0 gives 1, so z falls back to the lateral factor.
    final double z =
        ((1 - stedParams.getDepletionFraction()) < 0.999)
            ? 0.5235987755982988 * Resolution.toSigmaValue(res.getAxial())
            : 0.8267349088394192 * Resolution.toSigmaValue(res.getAxial());
    return new SimpleNyquistRate(xy, xy, z);
  }
}
