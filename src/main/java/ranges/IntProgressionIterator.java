/*
 * Yields ints from first, adding step each time, until the value equal to last has been returned.
 * An empty progression starts with hasNext false.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    private final int step;

    private int next;

    private final int finalElement;
    private boolean inProgress;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean notEmpty = true;
        // The progression is empty when first lies past last in the step's direction, for example
        // first 5, last 1, step 1.
        if (step > 0 ? first > last : first < last) {
            notEmpty = false;
        }
        this.inProgress = notEmpty;
        this.next = !notEmpty ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.inProgress;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Returning last ends the iteration, and any further call throws. For example, first 1,
        // last 3 and step 1 yield 1, 2, 3.
        if (value == this.finalElement) {
            if (this.inProgress) {
                this.inProgress = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return value;
    }
}
