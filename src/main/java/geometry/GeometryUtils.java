/*
 * Plain double helpers for a Euclidean length and a reduced distance.
 */
package geometry;

public abstract class GeometryUtils {

  public static double hypot(final double x, final double y) {
    return Math.sqrt((x * x) + (y * y));
  }

  /**
   * Calculates 1/sqrt(1/x^2 + 1/y^2)
   */
  public static double reducedDistance(final double x, final double y) {
    final double xSq = x * x;
    final double ySq = y * y;
    // If either value is zero the method returns 0 instead of dividing by zero. Otherwise 3 and 4,
    // for example, give 1/sqrt(1/9 + 1/16) = 2.4.
    if (xSq == 0 || ySq == 0) {
      return 0;
    }
    final Double sum = (1D / xSq) + (1D / ySq);
    if (sum.isInfinite()) {
      return 0;
    }
    return (1D / Math.sqrt(sum));
  }

}
