/*
 * Tests MethodFinder's search for a method's parameter type through a class and its superclass,
 * and ArrayIterator's walk over a primitive array.
 */
package app.reflect;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectTest {

    static class Base implements Comparable<String> {
        public int compareTo(String s) {
            return 0;
        }

        public void set(String s) {
        }
    }

    /**
     * Sub declares set(Integer) and inherits set(String). The expected result is Integer, the type
     * from Sub's own declaration.
     */
    static class Sub extends Base {
        public void set(Integer i) {
        }
    }

    @Test
    public void methodFinder() {
        // the superclass is searched, without its bridge compareTo(Object)
        assertEquals(String.class,
                new MethodFinder("compareTo", 1, 0).findParameterType(Sub.class));
        assertEquals(Integer.class, new MethodFinder("set", 1, 0).findParameterType(Sub.class));
        // With 2 in place of 1 as the second argument, no method fits. The failure is an Error,
        // not an exception, and it carries the method name in its message.
        assertEquals("Cannot determine correct type for set() method.", assertThrows(Error.class,
                () -> new MethodFinder("set", 2, 0).findParameterType(Sub.class)).getMessage());
    }

    @Test
    public void arrayIterator() {
        // The int elements come back boxed, so next yields 4 and then 5. A third call runs past
        // the end and throws the array index exception rather than NoSuchElementException.
        ArrayIterator it = new ArrayIterator(new int[] {4, 5});
        assertEquals(4, it.next());
        assertEquals(5, it.next());
        assertFalse(it.hasNext());
        assertThrows(ArrayIndexOutOfBoundsException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals("not an array", assertThrows(IllegalArgumentException.class,
                () -> new ArrayIterator("x")).getMessage());
    }
}
