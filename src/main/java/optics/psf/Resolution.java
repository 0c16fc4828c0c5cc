/*
 * The base for a single-axis resolution: an immutable value plus the criterion it is expressed in.
 * Each subclass defines how convertTo rescales between criteria. The static helpers convert to
 * sigma and return the number, which is how combiners bring both operands into one criterion.
 */
package optics.psf;

public abstract class Resolution {
  protected final double value;
  protected final ResolutionCriterion criterion;

  public Resolution(double value, ResolutionCriterion criterion) {
    this.value = value;
    this.criterion = criterion;
  }

  /**
   * Both helpers convert to SIGMA and return the raw value. A SIGMA input keeps its value, because
   * the ratio for the same criterion is exactly 1.0.
   */
  public static double toSigmaValue(Resolution r) {
    return r.convertTo(ResolutionCriterion.SIGMA).getValue();
  }

  public static double sigmaValue(Resolution resolution) {
    return resolution.convertTo(ResolutionCriterion.SIGMA).getValue();
  }

  public abstract Resolution convertTo(ResolutionCriterion other);

  public final double getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Resolution that = (Resolution) o;

    if (Double.compare(that.value, value) != 0) return false;
    if (criterion != that.criterion) return false;

    return true;
  }

  @Override
  public int hashCode() {
    long temp = Double.doubleToLongBits(value);
    int result = (int) (temp ^ (temp >>> 32));
    result = 31 * result + criterion.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Resolution{" + "value=" + value + ", resolutionCriterion=" + criterion + '}';
  }
}
