/*
 * A rule for text that must parse as an int. When a constraint is given, the parsed Integer must
 * also satisfy it. The text is parsed twice, once in isInteger and again for the constraint.
 */
package app.validation;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.ValidationRule;

public class IntegerValidator extends BaseMatcher {
    private final ValidationRule constraint;

    private IntegerValidator(ValidationRule constraint) {
        this.constraint = constraint;
    }

    public static ValidationRule of(ValidationRule constraint) {
        return new IntegerValidator(constraint);
    }

    public static boolean isInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean matches(Object param) {
        // A non-String argument throws ClassCastException. A null string fails parseInt, so it
        // does not match.
        String string = (String) param;
        if (!isInteger(string)) return false;
        // With no constraint, any int text matches, such as "-5". "2.5" fails, and so does
        // "3000000000", which is beyond the int range.
        if (constraint == null) return true;
        Integer value = Integer.parseInt(string);
        return constraint.matches(value);
    }

    @Override
    public void describeTo(Description description) {
    }
}
