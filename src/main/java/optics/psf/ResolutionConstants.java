/*
 * Width factors for the FWHM and Rayleigh criteria, relative to sigma's 1.0; FWHM is about 2.355.
 */
package optics.psf;

abstract class ResolutionConstants {
  public static final double fwhmFactor = Math.sqrt(Math.log(2.0) * 2.0) * 2.0;
  public static final double rayleighFactor = Math.sqrt(Math.log(2.0) * 2.0) * 3.83170597020751 / 1.6163399484;
}
