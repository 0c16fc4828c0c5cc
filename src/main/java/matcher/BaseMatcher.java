package matcher;

/**
 * Base for rules: the mismatch text is "was " and the value.
 */
public abstract class BaseMatcher implements ValidationRule {
    /**
     * For "abc" this appends: was "abc". Subclasses still supply matches and describeTo.
     */
    @Override
    public void describeMismatch(Object item, Description mismatchDescription) {
        mismatchDescription.append("was ").appendValue(item);
    }
}
