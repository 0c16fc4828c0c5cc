/*
 * A rule that matches only a null reference and describes itself as the text "null"; nullValue
 * creates one.
 */
package app.matchers;

import matcher.BaseMatcher;
import matcher.Description;
import matcher.ValidationRule;

public class NullMatcher extends BaseMatcher {
    public static ValidationRule nullValue() {
        return new NullMatcher();
    }

    @Override
    public boolean matches(Object o) {
        return o == null;
    }

    @Override
    public void describeTo(Description description) {
        description.append("null");
    }
}
