/*
 * Immutable value holding three per-axis rates, with equality, hashing and text form based on all
 * three.
 */
package microscope;

public class SimpleNyquistRate implements NyquistRate {

  protected final double xRate;
  protected final double yRate;
  protected final double zRate;

  public SimpleNyquistRate(final double xRate, final double yRate, final double zRate) {
    this.xRate = xRate;
    this.yRate = yRate;
    this.zRate = zRate;
  }

  @Override
  public double getZ() {
    return this.zRate;
  }

  @Override
  public double getX() {
    return this.xRate;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final SimpleNyquistRate that = (SimpleNyquistRate) o;

    // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches the bit-based
    // hashCode below.
    if (Double.compare(that.xRate, this.xRate) != 0) {
      return false;
    }
    if (Double.compare(that.yRate, this.yRate) != 0) {
      return false;
    }
    if (Double.compare(that.zRate, this.zRate) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public double getY() {
    return this.yRate;
  }

  @Override
  public int hashCode() {
    long temp;
    temp = Double.doubleToLongBits(this.xRate);
    // Folds each double's 64 bits into an int and combines them with the usual 31 multiplier, so
    // equal objects hash equally.
    int result = (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(this.yRate);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(this.zRate);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Output looks like SimpleNyquistRate{x=1.0, y=1.0, z=2.0}.
    return "SimpleNyquistRate{" +
        "x=" + this.xRate +
        ", y=" + this.yRate +
        ", z=" + this.zRate +
        '}';
  }
}
