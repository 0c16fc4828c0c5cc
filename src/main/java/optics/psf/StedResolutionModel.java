/*
 * Computes the STED resolution factor by finding, for each axis, where a saturation-weighted
 * profile crosses the half level. Negligible saturation yields INFINITE; otherwise each axis
 * builds a profile function and passes it to a Newton-Raphson solver. A missing crossing or a
 * solver failure becomes positive infinity. computeResolution then scales these unitless widths by
 * the excitation cutoffs.
 */
package optics.psf;

import com.google.common.base.Preconditions;
import geometry.OpticsUtils;
import model.ImagingSettings;
import model.LightSource;
import model.StedParams;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableFunction;
import org.apache.commons.math3.analysis.solvers.NewtonRaphsonSolver;
import org.apache.commons.math3.exception.TooManyEvaluationsException;

public class StedResolutionModel implements ResolutionModel {

  public static ResolutionPair stedResolutionPair(StedParams stedParams, int excitationWavelength) {
    int k = stedParams.getStedWavelength();
    double i = stedParams.getSaturationFactor();

    Preconditions.checkArgument(excitationWavelength > 0, "excitationWavelength should be > 0");
    Preconditions.checkArgument(k > 0, "stedExcitationWavelength should be > 0");
    // The ratio of STED to excitation wavelength, so 800/640 gives 1.25; the casts keep integer
    // division from flooring this to 1.
    Double sz = ((double) k) / ((double) excitationWavelength);

    // When C2 = ln2 · saturation is below 0.001, neither profile can reach the half level, so both
    // widths are infinite.
    if (i * Math.log(2.0) < 0.001) {
      return ResolutionPair.INFINITE;
    }
    Double l2 = 1.0 - stedParams.getDepletionFraction();

    Double f_axial = integrateAxial(sz, i, l2);

    Double f_lateral = integrateLateral(sz, i, l2);

    return new ResolutionPair(f_lateral, f_axial);
  }

  /**
   * Returns the radius where ZFunction crosses zero; l2 is one minus the depletion fraction.
   */
  public static double integrateAxial(final Double sz, final Double i, final Double l2) {
    if (l2 > 0.999) {
      return Double.POSITIVE_INFINITY;
    }

    Double C2 = Math.log(2.0) * i;
    Double m = C2 * (1.0 - l2);
    // ZFunction peaks at m − 0.5, because (e/2)·c·e^(−c/2) reaches 1 at c = 2, so for m ≤ 0.5
    // there is no root. For example, saturation 10 and l2 0.5 give m ≈ 3.47.
    if (m <= 0.5) {
      return Double.POSITIVE_INFINITY;
    }
    final double phi = 11.68;
    final Double sr = phi * sz;
    final Double sr2 = sr * sr;
    final ZFunction zFunction = new ZFunction(sr2, l2, C2);
    // Stops once successive Newton steps differ by less than 0.01. Solving with only min and max
    // starts from their midpoint and allows 10 evaluations before throwing.
    final NewtonRaphsonSolver solver = new NewtonRaphsonSolver(0.01);

    Double f_axial;
    try {
      // Searches from 0 to the profile peak at sqrt(2)*sr; if the solver fails the width is treated as infinite.
      f_axial = solver.solve(10, zFunction, 0.0, Math.sqrt(2) * sr);
    } catch (TooManyEvaluationsException ex) {
      f_axial = Double.POSITIVE_INFINITY;
    }
    return f_axial;
  }

  /**
   * Works like integrateAxial for the lateral axis and receives the same wavelength ratio. Two
   * profile terms, scaled by 2.1 and 2.6 times sxy, are summed.
   */
  public static double integrateLateral(final Double sxy, final Double i, final Double l2) {
    final Double xy_sr = 2.1 * sxy;
    final Double z_sr = 2.6 * sxy;
    final Double xy_sr2 = xy_sr * xy_sr;
    final Double z_sr2 = z_sr * z_sr;
    final Double C2 = Math.log(2.0) * i;
    final XYFunction xyFunction = new XYFunction(xy_sr2, z_sr2, l2, C2);
    final NewtonRaphsonSolver solver = new NewtonRaphsonSolver(0.01);

    Double f_lateral;
    // pick the upper bound from whichever term is still above the half level
    Double v1 = xyFunction.evaluateAtRadius(xy_sr * Math.sqrt(2));
    Double v2 = xyFunction.evaluateAtRadius(z_sr * Math.sqrt(2));
    // Each probe evaluates the function at one term's peak radius; if neither is above zero, no
    // search is made.
    if (Math.max(v1, v2) <= 0) {
      return Double.POSITIVE_INFINITY;
    }
    // If v1 > v2, the xy term's peak, √2·2.1·sxy, becomes the upper bound, so Newton starts
    // halfway to it.
    Double xmax = (v1 > v2 ? xy_sr : z_sr) * Math.sqrt(2);

    try {
      f_lateral = solver.solve(10, xyFunction, 0.0, xmax);
    } catch (TooManyEvaluationsException ex) {
      f_lateral = Double.POSITIVE_INFINITY;
    }


    return f_lateral;
  }


  @Override
  public ResolutionPair computeResolution(ImagingSettings p) {
    // The unitless sigma widths are multiplied by the excitation cutoffs; infinite widths stay
    // infinite for positive factors.
    return stedResolutionPair(p.getStedParams(), p.getExcitationWavelength()).fromOpticalUnits(
        OpticsUtils.computeCutoffs(p, LightSource.EXCITATION));
  }



  /**
   * The axial profile minus 0.5, with c = z²/S, so its root is the half-level radius.
   */
  static class ZFunction implements UnivariateDifferentiableFunction {
    private final double S;
    private final double weight;
    private final double C2;

    public ZFunction(double S, double l2, double C2) {
      this.S = S;
      this.weight = 1.0 - l2;
      this.C2 = C2;
    }

    @Override
    public DerivativeStructure value(DerivativeStructure z) {
      DerivativeStructure zz = z.multiply(z);
      DerivativeStructure c = zz.divide(S);
      // 1.3591409142295225 is e / 2
      return DerivativeStructure.pow(Math.E, c.divide(-2.0)).multiply(c).multiply(1.3591409142295225)
          .multiply(weight).multiply(C2).subtract(0.5);
    }

    @Override
    public double value(double z) {
      double c = z * z / S;
      return Math.pow(Math.E, c / -2.0) * c * 1.3591409142295225 * weight * C2 - 0.5;
    }
  }

  /**
   * The lateral profile minus 0.5, mixing an l2-weighted term of width S2 with a z0-weighted term
   * of width S2_prime, where z0 = 0.24·(1 − l2).
   */
  static class XYFunction implements UnivariateDifferentiableFunction {
    private final double S2;
    private final double S2_prime;
    private final double l2;
    private final double w;
    private final double z0;
    private final double C2;

    public XYFunction(double S2, double S2_prime, double l2, double C2) {
      this.S2 = S2;
      this.l2 = l2;
      w = 0.24;
      z0 = w * (1.0 - l2);
      this.S2_prime = S2_prime;
      this.C2 = C2;
    }

    @Override
    public DerivativeStructure value(DerivativeStructure z) {
      DerivativeStructure zz = z.multiply(z);
      DerivativeStructure zzS2 = zz.divide(S2);
      DerivativeStructure zzS2_prime = zz.divide(S2_prime);
      DerivativeStructure e_zzS2 =
        DerivativeStructure.pow(Math.E, zzS2.divide(-2.0)).multiply(zzS2).multiply(
                             1.3591409142295225);
      DerivativeStructure e_zzS2_prime =
        DerivativeStructure.pow(Math.E, zzS2_prime.divide(-2.0)).multiply(zzS2_prime).multiply(
                                                1.3591409142295225);
      return e_zzS2.multiply(l2).add(e_zzS2_prime.multiply(z0)).multiply(
          C2).subtract(0.5);
    }

    @Override
    public double value(double z) {
      return evaluateAtRadius(z);
    }

    /**
     * Takes a radius and squares it here, unlike value(DerivativeStructure), which receives z and squares it itself.
     */
    public double evaluateAtRadius(double zz) {
      zz = zz*zz;
      Double e_zzS2 = zz/S2;
      Double e_zzS2_prime = zz/S2_prime;
      e_zzS2 =
          Math.exp(-e_zzS2/2.0);
      e_zzS2_prime =
              Math.exp(-e_zzS2_prime/2.0);
      e_zzS2 = e_zzS2 * (zz/S2 * 1.3591409142295225);
      e_zzS2_prime = e_zzS2_prime * (zz/S2_prime * 1.3591409142295225);
      // Same expression as value(DerivativeStructure), as a plain double, to test the sign before searching.
      return C2 * (l2 * e_zzS2 + z0 * e_zzS2_prime) - 0.5;
    }
  }
}
