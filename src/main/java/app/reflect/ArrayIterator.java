/*
 * Iterates over any Java array, primitive arrays included, through java.lang.reflect.Array, which
 * boxes each element it returns. The constructor rejects anything that is not an array.
 */
package app.reflect;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator {

	private final Object array;
	private int index = 0;

	public ArrayIterator(Object array) {
		if (!array.getClass().isArray()) {
			throw new IllegalArgumentException("not an array");
		}
		this.array = array;
	}

	public boolean hasNext() {
		return index < Array.getLength(array);
	}

	public Object next() {
		return Array.get(array, index++);
	}

	public void remove() {
		throw new UnsupportedOperationException("cannot remove items from an array");
	}
}
