package matcher;

/**
 * A rule a value either matches or not, and that can say why a value did not match.
 */
public interface ValidationRule extends SelfDescribing {
    boolean matches(Object item);

    /**
     * Appends to mismatchDescription; it does not replace text already there.
     */
    void describeMismatch(Object item, Description mismatchDescription);
}
