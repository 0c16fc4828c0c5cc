/*
 * Computes Nyquist sampling rates for WIDEFIELD, CONFOCAL, SPINNING_DISK and FOUR_PI from
 * aperture, refractive index, wavelengths and photon count. After validation it picks a wavelength
 * and derives a z term and an xy term from the half-angle. It then adjusts both per type and
 * returns rates of 1/(2·term).
 */
package microscope;

import java.util.EnumSet;
import model.ImagingSettings;
import model.MicroscopeType;
import com.google.common.base.Preconditions;

public class WidefieldCalculator implements ResolutionCalculator {

  @Override
  public NyquistRate calculate(final ImagingSettings settings) {
    final MicroscopeType microscopeType = settings.getMicroscopeType();
    final double numericalAperture = settings.getNumericalAperture();
    final double mediumRefractiveIndex = settings.getImmersionRefractiveIndex();
    final int excitationWavelength = settings.getExcitationWavelength();
    final int emissionWavelength = settings.getEmissionWavelength();
    int photonCount = settings.getPhotonCount();

    Preconditions.checkNotNull(microscopeType, "microscopeType can't be null");
    Preconditions.checkArgument(getSupportedTypes().contains(microscopeType),
        "MicroscopeType.%s not supported by this calculator", microscopeType.name());

    Preconditions.checkArgument(numericalAperture > 0, "numericalAperture should be > 0");
    Preconditions.checkArgument(mediumRefractiveIndex > 0, "mediumRefractiveIndex should be > 0");
    // Requiring 0 < NA < index keeps the asin argument below 1.
    Preconditions.checkArgument(numericalAperture < mediumRefractiveIndex,
        "total internal reflection; numericalAperture should be < mediumRefractiveIndex");

    Preconditions.checkArgument(excitationWavelength > 0, "excitationWavelength should be > 0");
    Preconditions.checkArgument(emissionWavelength > 0, "emissionWavelength should be > 0");
    Preconditions.checkArgument(photonCount > 0, "photonCount should be > 0");
    // Emission is used only for single-photon WIDEFIELD. For example, emission 520 and excitation
    // 488 give 520 with photonCount 1 but 488 with photonCount 2.
    final int lambda = (microscopeType == MicroscopeType.WIDEFIELD && photonCount == 1)
        ? emissionWavelength : excitationWavelength;

    final double alpha = Math.asin(numericalAperture / mediumRefractiveIndex);
    double s = 1 / (double) lambda;
    double v = 2 / (double) lambda;
    double rx = s * mediumRefractiveIndex * (1 - Math.cos(alpha));
    double ry = v * mediumRefractiveIndex * Math.sin(alpha);

    // FOUR_PI replaces the (1−cos) term with 2n/λ before the photon scaling below.
    if (microscopeType == MicroscopeType.FOUR_PI) {
      rx = v * mediumRefractiveIndex;
    }
    switch (microscopeType) {
      case WIDEFIELD:
        rx *= photonCount;
        ry *= photonCount;
        break;
      case CONFOCAL:
      case SPINNING_DISK:
      case FOUR_PI:
        // The pre-increment makes both terms scale by photonCount + 1, whereas WIDEFIELD scales by
        // photonCount itself.
        rx *= ++photonCount;
        ry *= photonCount;
        break;
    }

    final double rx2 = rx * 2;
    final double ry2 = ry * 2;
    // For example, WIDEFIELD with λ 500, n 1.5, NA 1.2 and one photon has sin 0.8 and cos 0.6.
    // That gives ry 0.0048 and rx 0.0012, so x = y ≈ 104.2 and z ≈ 416.7.
    return new SimpleNyquistRate(1 / ry2, 1 / ry2, 1 / rx2);
  }

  public EnumSet getSupportedTypes() {
    return EnumSet.of(MicroscopeType.FOUR_PI, MicroscopeType.SPINNING_DISK, MicroscopeType.CONFOCAL,
        MicroscopeType.WIDEFIELD);
  }
}
