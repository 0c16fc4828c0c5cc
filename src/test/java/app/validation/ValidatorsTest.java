/*
 * Checks that the text validators parse first and then apply their rule, rejecting unparsable text
 * as well as values the rule refuses.
 */
package app.validation;

import static matcher.EmptyStringChecker.greaterThan;
import static org.junit.Assert.*;

import matcher.ValidationRule;
import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void wholeNumberAboveZero() {
        // "1.5" fails because it is not a whole number; "0" and "-3" fail because greaterThan(0)
        // needs more than zero.
        ValidationRule rule = IntegerValidator.of(greaterThan(0));
        assertTrue(rule.matches("7"));
        for (String s : new String[] {"abc", "1.5", "0", "-3"}) {
            assertFalse(s, rule.matches(s));
        }
    }

    @Test
    public void numberAboveZero() {
        // The bound is 0.0d, a Double, matching the parsed value's type as compareTo needs.
        ValidationRule rule = DoubleValidator.of(greaterThan(0.0d));
        assertTrue(rule.matches("0.5"));
        for (String s : new String[] {"abc", "0", "-0.5"}) {
            assertFalse(s, rule.matches(s));
        }
    }
}
