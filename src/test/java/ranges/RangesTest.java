/*
 * Checks that IntRange iterates over inclusive bounds and gives all empty ranges the same equality
 * and hash, and that the helper functions work. Also checks that IntProgressionIterator steps up
 * or down to an inclusive last value.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class RangesTest {

    @Test
    public void intRange() {
        List<Integer> items = new ArrayList<>();
        // Both bounds are included, so 2..5 yields four values.
        for (int i : new IntRange(2, 5)) {
            items.add(i);
        }
        assertEquals(Arrays.asList(2, 3, 4, 5), items);
        assertEquals("2..5", new IntRange(2, 5).toString());
        // A start above the end makes both ranges empty, and they compare equal despite having
        // different bounds.
        assertEquals(new IntRange(3, 1), new IntRange(9, 0));
        assertEquals(new IntRange(3, 1).hashCode(), new IntRange(9, 0).hashCode());
        assertNotEquals(new IntRange(2, 5), new IntRange(2, 6));
    }

    @Test
    public void rangesKt() {
        assertEquals(7, RangesKt.maxOf(3, 7));
        assertEquals(3, RangesKt.minOf(3, 7));
        assertEquals(new IntRange(2, 5), RangesKt.rangeTo(2, 5));
    }

    @Test
    public void progressionIterator() {
        // A step of 3 from 1 lands exactly on 7. Once that value is returned, hasNext is false and
        // nextInt throws.
        IntProgressionIterator it = new IntProgressionIterator(1, 7, 3);
        assertEquals(1, it.nextInt());
        assertEquals(4, it.nextInt());
        assertEquals(7, it.nextInt());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
        // A negative step counts down from 5 to 3, and 3 is included.
        it = new IntProgressionIterator(5, 3, -2);
        assertEquals(5, it.nextInt());
        assertEquals(3, it.nextInt());
        assertFalse(it.hasNext());
        // A step that points away from the last value gives an empty iterator.
        assertFalse(new IntProgressionIterator(3, 1, 1).hasNext());
        assertFalse(new IntProgressionIterator(1, 3, -1).hasNext());
    }
}
