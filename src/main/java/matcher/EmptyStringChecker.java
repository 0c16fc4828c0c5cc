package matcher;

import app.matchers.AndMatcher;

/**
 * Tells empty text apart and makes the rules the forms check their fields with.
 */
public class EmptyStringChecker {
    /**
     * One shared instance; the class holds no state.
     */
    private static final EmptyStringChecker INSTANCE = new EmptyStringChecker();

    public static EmptyStringChecker instance() {
        return INSTANCE;
    }

    /**
     * text must not be null, or this throws NullPointerException.
     */
    public boolean isEmpty(String text) {
        return text.isEmpty();
    }

    /**
     * Matches only the empty text.
     */
    public static ValidationRule nothing() {
        return new BaseMatcher() {
            @Override
            public boolean matches(Object item) {
                // Only the String "" matches; null and non-String values never do.
                return "".equals(item);
            }

            @Override
            public void describeTo(Description description) {
                description.append("empty text");
            }
        };
    }

    /**
     * The value handed in must be comparable with the bound, e.g. an Integer with an Integer.
     */
    public static ValidationRule greaterThan(final Comparable bound) {
        // The bound is strict: greaterThan(0) rejects 0.
        return new BaseMatcher() {
            @Override
            public boolean matches(Object item) {
                // A null item throws NullPointerException. An item of another type than the bound,
                // e.g. an Integer against 0.0d, throws ClassCastException.
                return ((Comparable) item).compareTo(bound) > 0;
            }

            @Override
            public void describeTo(Description description) {
                description.append("a value greater than ").appendValue(bound);
            }
        };
    }

    /**
     * The value handed in must be comparable with the bound, e.g. a Double with a Double.
     */
    public static ValidationRule lessThan(final Comparable bound) {
        return new BaseMatcher() {
            @Override
            public boolean matches(Object item) {
                // Same rules as greaterThan: strict bound, same type, no null.
                return ((Comparable) item).compareTo(bound) < 0;
            }

            @Override
            public void describeTo(Description description) {
                description.append("a value less than ").appendValue(bound);
            }
        };
    }

    public static ValidationRule allOf(ValidationRule... rules) {
        return AndMatcher.allOf(rules);
    }
}
