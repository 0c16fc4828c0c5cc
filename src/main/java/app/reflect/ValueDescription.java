/*
 * Wraps one value so it can be written into a Description through appendValue, wherever a
 * SelfDescribing is expected.
 */
package app.reflect;

import matcher.Description;
import matcher.SelfDescribing;

public class ValueDescription implements SelfDescribing {

	private Object value;

	public ValueDescription(Object value) {
		this.value = value;
	}

	public void describeTo(Description description) {
		description.appendValue(value);
	}
}
