/*
 * A base for rules that combine several others. It holds them, joins their descriptions around an
 * operator word, and provides one short-circuiting loop over them.
 */
package app.matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.ValidationRule;

abstract class CompositeMatcher extends BaseMatcher {
    private final Iterable matchers;

    public CompositeMatcher(Iterable matchers) {
        this.matchers = matchers;
    }

    public void describeJoined(Description description, String operator) {
        description.appendList("(", " " + operator + " ", ")", matchers);
    }

    /**
     * Returns expectedValue as soon as one rule's result equals it, otherwise its negation. With
     * true this is any-of, and an empty list gives false.
     */
    protected boolean anyMatches(Object item, boolean expectedValue) {
        for (ValidationRule matcher : (Iterable<ValidationRule>)matchers) {
            if (matcher.matches(item) == expectedValue) {
                return expectedValue;
            }
        }
        return !expectedValue;
    }
}
