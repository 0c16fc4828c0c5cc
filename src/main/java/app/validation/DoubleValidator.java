package app.validation;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.ValidationRule;

/* Match a string that should be parseable as a double.  Optionally also match the value of that
   double against another ValidationRule and combine the results.
 */
public class DoubleValidator extends BaseMatcher {
    private final ValidationRule constraint;

    private DoubleValidator(ValidationRule constraint) {
        this.constraint = constraint;
    }

    public static ValidationRule of(ValidationRule constraint) {
        return new DoubleValidator(constraint);
    }

    /**
     * Double.parseDouble accepts surrounding whitespace, "NaN", "Infinity" and suffixes such as
     * "2d", so all of these pass. A null string throws NullPointerException instead of returning
     * false.
     */
    public static boolean isDouble(String string) {
        try {
            Double.parseDouble(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean matches(Object param) {
        // The input must be a String. A null constraint accepts any parseable text; otherwise the
        // constraint receives the boxed Double.
        String string = (String) param;
        if (!isDouble(string)) return false;
        if (constraint == null) return true;
        Double value = Double.parseDouble(string);
        return constraint.matches(value);
    }

    /**
     * Appends nothing, so descriptions that include this rule show no text for it.
     */
    @Override
    public void describeTo(Description description) {
    }
}
