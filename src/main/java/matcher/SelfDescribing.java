package matcher;

/**
 * Anything that can write a text description of itself.
 */
public interface SelfDescribing {
    /**
     * This appends to the given description instead of returning text, so one description can hold
     * nested parts.
     */
    void describeTo(Description description);
}
