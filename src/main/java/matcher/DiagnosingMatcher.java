package matcher;

/**
 * A rule that checks a value and explains a mismatch in the same step.
 */
public abstract class DiagnosingMatcher extends BaseMatcher {
    @Override
    public boolean matches(Object item) {
        // The reason goes into a throwaway Description; only the boolean counts.
        return diagnoseMismatch(item, new Description());
    }

    @Override
    public void describeMismatch(Object item, Description mismatchDescription) {
        // This runs the check again, so diagnoseMismatch may run twice per item and must give the
        // same answer each time.
        diagnoseMismatch(item, mismatchDescription);
    }

    /**
     * Returns whether the item matches; on a mismatch the reason is appended.
     */
    public abstract boolean diagnoseMismatch(Object item, Description mismatchDescription);
}
