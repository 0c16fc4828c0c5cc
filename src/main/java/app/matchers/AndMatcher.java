/*
 * A rule that holds only when every wrapped rule matches, tried in iteration order.
 * diagnoseMismatch stops at the first rule that fails. It writes that rule's description and its
 * own mismatch text into the supplied Description.
 */
package app.matchers;

import java.util.Arrays;

import matcher.Description;
import matcher.DiagnosingMatcher;
import matcher.ValidationRule;

public class AndMatcher extends DiagnosingMatcher {
    private final Iterable matchers;

    public AndMatcher(Iterable matchers) {
        this.matchers = matchers;
    }

    public static ValidationRule allOf(Iterable matchers) {
        return new AndMatcher(matchers);
    }

    public static ValidationRule allOf(ValidationRule... rules) {
        return allOf(Arrays.asList(rules));
    }

    @Override
    public void describeTo(Description description) {
        description.appendList("(", " and ", ")", matchers);
    }

    @Override
    public boolean diagnoseMismatch(Object o, Description mismatch) {
        // Later rules are not evaluated once one fails, and an empty iterable matches.
        for (ValidationRule matcher : (Iterable<ValidationRule>)matchers) {
            if (!matcher.matches(o)) {
                mismatch.appendDescriptionOf(matcher).append(" ");
                matcher.describeMismatch(o, mismatch);
                return false;
            }
        }
        return true;
    }
}
