/*
 * Wraps an iterator so that each element comes out as a ValueDescription. hasNext and remove pass
 * straight through to the wrapped iterator.
 */
package app.reflect;

import java.util.Iterator;

import matcher.SelfDescribing;

public class ValueDescriptionIterator implements Iterator {

	private Iterator iterator;

	public ValueDescriptionIterator(Iterator iterator) {
		this.iterator = iterator;
	}

	public SelfDescribing next() {
		return new ValueDescription(iterator.next());
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public void remove() {
		iterator.remove();
	}
}
