package app.accessibility;

/** Immutable wrapper around a regular {@code Object}.
 */
public class ValueHolder {

	/**
	 * Holding the reference final fixes the wrapper itself; the wrapped object may still change.
	 */
	private final Object value;

	public ValueHolder(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
