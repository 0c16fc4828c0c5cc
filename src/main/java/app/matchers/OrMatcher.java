/*
 * A rule that matches when at least one wrapped rule matches. It stops at the first match through
 * anyMatches(o, true), so an empty list never matches. describeTo joins the rules' descriptions
 * with "or" inside parentheses.
 */
package app.matchers;

import java.util.Arrays;

import matcher.Description;
import matcher.ValidationRule;

public class OrMatcher extends CompositeMatcher {
    public OrMatcher(Iterable matchers) {
        super(matchers);
    }

    public static OrMatcher anyOf(Iterable matchers) {
        return new OrMatcher(matchers);
    }

    public static OrMatcher anyOf(ValidationRule... rules) {
        return anyOf(Arrays.asList(rules));
    }

    @Override
    public boolean matches(Object o) {
        return anyMatches(o, true);
    }

    @Override
    public void describeTo(Description description) {
        describeJoined(description, "or");
    }
}
