/*
 * Tests how AndMatcher and OrMatcher combine rules, describe themselves in parentheses, and report
 * mismatches, including the empty-list cases.
 */
package app.matchers;

import static matcher.EmptyStringChecker.*;
import static org.junit.Assert.*;

import java.util.Collections;
import matcher.Description;
import matcher.ValidationRule;
import org.junit.Test;

public class MatchersTest {

    @Test
    public void andNamesFirstFailingRule() {
        // Greater than -1 and less than 101 together accept 0 to 100; -1 fails the first rule.
        ValidationRule percent = AndMatcher.allOf(greaterThan(-1), lessThan(101));
        assertEquals("(a value greater than -1 and a value less than 101)",
                new Description().appendDescriptionOf(percent).toString());
        assertTrue(percent.matches(0));
        assertTrue(percent.matches(100));
        assertFalse(percent.matches(-1));
        Description mismatch = new Description();
        // For 101 the first rule passes and lessThan(101) is the first to fail, so only its
        // description is reported, followed by the value. lessThan(50) also fails but is not
        // named.
        AndMatcher.allOf(greaterThan(-1), lessThan(101), lessThan(50))
                .describeMismatch(101, mismatch);
        assertEquals("a value less than 101 was 101", mismatch.toString());
        // With no rules, allOf matches everything, while anyOf further down matches nothing.
        assertTrue(AndMatcher.allOf(Collections.emptyList()).matches("x"));
    }

    @Test
    public void orAndNull() {
        ValidationRule blank = OrMatcher.anyOf(NullMatcher.nullValue(), nothing());
        assertEquals("(null or empty text)",
                new Description().appendDescriptionOf(blank).toString());
        assertTrue(blank.matches(null));
        assertTrue(blank.matches(""));
        assertFalse(blank.matches("x"));
        assertFalse(OrMatcher.anyOf(Collections.emptyList()).matches("x"));
    }
}
