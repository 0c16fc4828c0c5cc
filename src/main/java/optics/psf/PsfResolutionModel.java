/*
 * Builds a resolution pair for either the excitation or the emission stage. It starts from fixed
 * reference widths in optical units and converts them with that stage's cutoffs. Excitation widths
 * are then shrunk by photon count, and a final aperture-dependent factor is applied to each axis.
 * Each step returns a new pair.
 */
package optics.psf;

import com.google.common.base.Preconditions;
import geometry.OpticsUtils;
import model.ImagingSettings;
import model.LightSource;

public class PsfResolutionModel implements ResolutionModel {

  /**
   * Chooses which cutoffs are used; only EXCITATION also gets photon-count scaling.
   */
  private final LightSource stage;

  public PsfResolutionModel(LightSource stage) {
    this.stage = stage;
  }

  private static ResolutionPair scaleByAperture(ResolutionPair resolution, double numericalAperture, double immersionRefractiveIndex) {
    Preconditions.checkArgument(numericalAperture < immersionRefractiveIndex,
                   "numericalAperture should be < immersionRefractiveIndex");
    double ratio = numericalAperture / immersionRefractiveIndex;
    double ratioSquared = ratio * ratio;
    // Lateral grows and axial shrinks with (NA/n)^2. At NA/n = 0.8, the squared ratio 0.64 gives
    // lateral ×1.0495 and axial ×0.8035.
    return resolution.scaleSeparately(ratioSquared * 0.0774 + 1.0, ratioSquared * -0.307 + 1.0);
  }

  private static ResolutionPair scaleByPhotonCount(ResolutionPair resolution, int photonCount) {
    Preconditions.checkArgument(photonCount > 0, "photonCount should be > 0");

    // a single photon needs no scaling
    if (photonCount == 1) {
      return resolution;
    }
    double photonSqrt = Math.sqrt(photonCount);
    // Every axis is divided by sqrt(photonCount), e.g. 4 photons halves each width.
    return resolution.scaleBy(1.0 / photonSqrt);
  }


  private static AxialResolution referenceAxialResolution() {
    return new AxialResolution(4.7756109252, ResolutionCriterion.SIGMA);
  }

  private static LateralResolution referenceLateralResolution() {
    return new LateralResolution(3.83170597020751, ResolutionCriterion.RAYLEIGH);
  }


  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {
    // The references carry different criteria, lateral Rayleigh and axial sigma. Scaling keeps
    // those tags, so the conversion to sigma happens only when a combiner reads them.
    ResolutionPair resolution = new ResolutionPair(referenceLateralResolution(), referenceAxialResolution());
    resolution = resolution.fromOpticalUnits(OpticsUtils.computeCutoffs(p, stage));
    if (stage == LightSource.EXCITATION) {
      resolution = scaleByPhotonCount(resolution, p.getPhotonCount());
    }
    resolution = scaleByAperture(resolution, p.getNumericalAperture(), p.getImmersionRefractiveIndex());
    return resolution;
  }

}
